/*
 * Wraps the root view of a divider layout that has no child views to look up, so bind only checks
 * its argument before wrapping it.
 */
package kz.dalbera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.common.R;

/**
 * Holds the views of R.layout.part_divider_line, a one-line divider; its root is the whole layout.
 */
public final class PartDividerLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PartDividerLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and the view is
    // added below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.part_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDividerLineBinding bind(@NonNull View rootView) {
    // Guards Java callers that pass null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartDividerLineBinding(rootView);
  }
}
