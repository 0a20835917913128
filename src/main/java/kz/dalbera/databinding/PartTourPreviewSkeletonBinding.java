/*
 * Wraps the root LinearLayout of the part_tour_preview_skeleton layout and exposes no child views,
 * so the binding only returns that root for placing on screen.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class PartTourPreviewSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PartTourPreviewSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourPreviewSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourPreviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, so the inflated root is what gets returned; when attachToParent
    // is true, it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.part_tour_preview_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourPreviewSkeletonBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the argument. Otherwise the cast throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartTourPreviewSkeletonBinding((LinearLayout) rootView);
  }
}
