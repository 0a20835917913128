/*
 * Inflates or wraps the edit-profile layout and exposes its LinearLayout root, the toolbar and the
 * FrameLayout that hosts the edit fragment. inflate creates the tree and delegates to bind. bind
 * looks up the container and then the toolbar, and throws naming the first one it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * Holds the views of R.layout.activity_edit_profile, the edit-profile screen: toolbar and the
 * container of the edit fragment.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerEditProfile;

  @NonNull
  public final GravityToolbar tbEditProfile;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerEditProfile, @NonNull GravityToolbar tbEditProfile) {
    this.rootView = rootView;
    this.flContainerEditProfile = flContainerEditProfile;
    this.tbEditProfile = tbEditProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so root stays the layout root rather than
    // parent. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and reaches the throw with id still set. For example, a
    // layout without tbEditProfile passes the first check and fails the second, so the message
    // names tbEditProfile.
    missingId: {
      id = R.id.flContainerEditProfile;
      FrameLayout flContainerEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (flContainerEditProfile == null) {
        break missingId;
      }

      id = R.id.tbEditProfile;
      GravityToolbar tbEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tbEditProfile == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type raises ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, flContainerEditProfile,
          tbEditProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
