/*
 * Wraps the part_hunter_chart_skeleton layout, whose root is a ShimmerFrameLayout, and exposes its
 * single child view skeletonView4. The inflate overloads create the tree and pass it to bind. bind
 * requires that child to exist and casts the root, so a layout whose root is not a
 * ShimmerFrameLayout fails with ClassCastException.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class PartHunterChartSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View skeletonView4;

  private PartHunterChartSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeletonView4) {
    this.rootView = rootView;
    this.skeletonView4 = skeletonView4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHunterChartSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHunterChartSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.part_hunter_chart_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHunterChartSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skeletonView4;
      View skeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView4 == null) {
        break missingId;
      }

      return new PartHunterChartSkeletonBinding((ShimmerFrameLayout) rootView, skeletonView4);
    }
    // Turns the missing id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
