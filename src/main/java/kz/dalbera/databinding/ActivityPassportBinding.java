/*
 * Binds the activity_passport layout, whose LinearLayout root must contain a FrameLayout
 * flContainerPassport and a GravityToolbar tbPassport, to typed final fields. Both inflate
 * overloads end in bind, and bind can also take a root that was inflated elsewhere. bind looks up
 * each child by id and throws as soon as one is absent, so a returned instance has every field
 * set.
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

public final class ActivityPassportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerPassport;

  @NonNull
  public final GravityToolbar tbPassport;

  /**
   * Private, so the only instances are the ones bind builds after both children have been found.
   */
  private ActivityPassportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerPassport, @NonNull GravityToolbar tbPassport) {
    this.rootView = rootView;
    this.flContainerPassport = flContainerPassport;
    this.tbPassport = tbPassport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies layout params, and addView below does
    // the attaching, so bind still receives the layout's root rather than the parent. For that
    // reason, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its resource name.
    int id;
    missingId: {
      id = R.id.flContainerPassport;
      FrameLayout flContainerPassport = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPassport == null) {
        break missingId;
      }

      id = R.id.tbPassport;
      GravityToolbar tbPassport = ViewBindings.findChildViewById(rootView, id);
      if (tbPassport == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children are present.
      return new ActivityPassportBinding((LinearLayout) rootView, flContainerPassport, tbPassport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
