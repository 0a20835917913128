/*
 * Wraps the part_tour_details_docs_skeleton_v2 layout, whose root is a ShimmerFrameLayout with no
 * child fields. The inflate overloads build the tree and pass its root to bind, which only checks
 * and casts that root.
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

public final class PartTourDetailsDocsSkeletonV2Binding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private PartTourDetailsDocsSkeletonV2Binding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourDetailsDocsSkeletonV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourDetailsDocsSkeletonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate derive layout parameters, and false keeps the returned view the
    // new root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.part_tour_details_docs_skeleton_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourDetailsDocsSkeletonV2Binding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView". A root of another type passes this
    // check and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartTourDetailsDocsSkeletonV2Binding((ShimmerFrameLayout) rootView);
  }
}
