/*
 * Wraps the part_progress_bar layout, which is used only through its RelativeLayout root, with no
 * child fields. Both inflate overloads inflate the layout and end in bind, which checks for null
 * and casts the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class PartProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PartProgressBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. The parent is used only for
    // layout params until addView attaches it below.
    View root = inflater.inflate(R.layout.part_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartProgressBarBinding bind(@NonNull View rootView) {
    // Annotations do not stop null at runtime. This check fails with the message "rootView" before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a RelativeLayout, otherwise it throws
    // ClassCastException.
    return new PartProgressBarBinding((RelativeLayout) rootView);
  }
}
