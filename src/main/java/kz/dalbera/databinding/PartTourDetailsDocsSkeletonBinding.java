/*
 * Wraps the part_tour_details_docs_skeleton layout, whose root is a ShimmerFrameLayout with no
 * child fields. bind therefore only checks and casts the root, and the inflate overloads build the
 * tree and pass its root to bind.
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

public final class PartTourDetailsDocsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private PartTourDetailsDocsSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourDetailsDocsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourDetailsDocsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the new root, and attaching is done by hand next.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.part_tour_details_docs_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourDetailsDocsSkeletonBinding bind(@NonNull View rootView) {
    // This null check gives the exception the message "rootView". A non-null root that is not a
    // ShimmerFrameLayout fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartTourDetailsDocsSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
