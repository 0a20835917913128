/*
 * Wraps the activity_passport_list layout, whose root is a single FrameLayout that serves both as
 * the binding's root and as flContainerPassportList. inflate builds the view tree and hands it to
 * bind, which does no child lookup and only checks and casts the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ActivityPassportListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerPassportList;

  private ActivityPassportListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerPassportList) {
    this.rootView = rootView;
    this.flContainerPassportList = flContainerPassportList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_passport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same FrameLayout, and a root of any other type throws
    // ClassCastException.
    FrameLayout flContainerPassportList = (FrameLayout) rootView;

    return new ActivityPassportListBinding((FrameLayout) rootView, flContainerPassportList);
  }
}
