/*
 * Binds the part_my_tour_skeleton layout, whose root is a ShimmerFrameLayout wrapping the
 * RecyclerView rvMyTourSkeletonList. inflate creates the tree and calls bind. bind requires that
 * one list to exist, and getRoot returns the root typed as ShimmerFrameLayout.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class PartMyTourSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final RecyclerView rvMyTourSkeletonList;

  private PartMyTourSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull RecyclerView rvMyTourSkeletonList) {
    this.rootView = rootView;
    this.rvMyTourSkeletonList = rvMyTourSkeletonList;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartMyTourSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartMyTourSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters at this point; attachment, if requested, is
    // done with addView afterwards.
    View root = inflater.inflate(R.layout.part_my_tour_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartMyTourSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMyTourSkeletonList;
      RecyclerView rvMyTourSkeletonList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTourSkeletonList == null) {
        break missingId;
      }

      // A missing list was already reported above; here a root that is not a ShimmerFrameLayout
      // fails on this cast with ClassCastException.
      return new PartMyTourSkeletonBinding((ShimmerFrameLayout) rootView, rvMyTourSkeletonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
