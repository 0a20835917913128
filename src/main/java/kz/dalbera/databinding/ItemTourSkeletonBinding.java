/*
 * Wraps the item_tour_skeleton layout, whose root is a ShimmerFrameLayout and whose binding holds
 * nothing else: inflate builds the tree, bind only checks and casts the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.item_tour_skeleton, the placeholder row of a tour while tours load.
 */
public final class ItemTourSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemTourSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind casts; the parent, if given,
    // still shapes the root's layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.item_tour_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourSkeletonBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here if the root is not a ShimmerFrameLayout.
    return new ItemTourSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
