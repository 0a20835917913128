/*
 * Binds the authorization screen's layout to typed fields. inflate builds the layout's
 * LinearLayout root, adds it to a parent when asked, and hands it to bind, which looks up the
 * container and then the toolbar under that root by id; the first one not found stops the search
 * and is named in the exception.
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
 * Holds the views of R.layout.activity_authorization, the authorization screen: toolbar and the
 * container of the authorization fragment.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerAuthorization;

  @NonNull
  public final GravityToolbar tbAuthorization;

  private ActivityAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerAuthorization, @NonNull GravityToolbar tbAuthorization) {
    this.rootView = rootView;
    this.flContainerAuthorization = flContainerAuthorization;
    this.tbAuthorization = tbAuthorization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of by the inflater, so the view passed to bind is
    // always the layout's own root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and falls through to the exception with id set to the
    // view that was not found.
    missingId: {
      id = R.id.flContainerAuthorization;
      FrameLayout flContainerAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAuthorization == null) {
        break missingId;
      }

      id = R.id.tbAuthorization;
      GravityToolbar tbAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tbAuthorization == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout, the root type of this layout; any
      // other view makes it throw ClassCastException.
      return new ActivityAuthorizationBinding((LinearLayout) rootView, flContainerAuthorization,
          tbAuthorization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
