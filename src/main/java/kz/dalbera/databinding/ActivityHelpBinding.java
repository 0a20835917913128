/*
 * Binds the activity_help layout, whose root is a FrameLayout that is also its only exposed view.
 * Because nothing is looked up by id, bind cannot fail on a missing child; it fails only on a null
 * or non-FrameLayout root.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerHelp;

  private ActivityHelpBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerHelp) {
    this.rootView = rootView;
    this.flContainerHelp = flContainerHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // An explicit null check gives a plain NullPointerException instead of a failure later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainerHelp is the root itself, so it and getRoot return the same FrameLayout.
    FrameLayout flContainerHelp = (FrameLayout) rootView;

    return new ActivityHelpBinding((FrameLayout) rootView, flContainerHelp);
  }
}
