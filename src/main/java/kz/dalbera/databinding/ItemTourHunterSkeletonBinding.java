/*
 * Binds a shimmer placeholder layout rooted in a ShimmerFrameLayout with five plain Views,
 * skeletonDivider and skeletonView1 to skeletonView4, exposed as public final fields. Both inflate
 * overloads delegate to bind, which checks the five ids in a fixed order and builds the instance
 * only after all are found. The first missing one stops it with an exception that names it.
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

public final class ItemTourHunterSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View skeletonDivider;

  @NonNull
  public final View skeletonView1;

  @NonNull
  public final View skeletonView2;

  @NonNull
  public final View skeletonView3;

  @NonNull
  public final View skeletonView4;

  private ItemTourHunterSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeletonDivider, @NonNull View skeletonView1, @NonNull View skeletonView2,
      @NonNull View skeletonView3, @NonNull View skeletonView4) {
    this.rootView = rootView;
    this.skeletonDivider = skeletonDivider;
    this.skeletonView1 = skeletonView1;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
    this.skeletonView4 = skeletonView4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourHunterSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourHunterSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tour_hunter_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourHunterSkeletonBinding bind(@NonNull View rootView) {

    int id;
    // Order matters for reporting: skeletonDivider is checked first, so if both it and
    // skeletonView4 are absent the message names skeletonDivider.
    missingId: {
      id = R.id.skeletonDivider;
      View skeletonDivider = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDivider == null) {
        break missingId;
      }

      id = R.id.skeletonView1;
      View skeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView1 == null) {
        break missingId;
      }

      id = R.id.skeletonView2;
      View skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = R.id.skeletonView3;
      View skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      id = R.id.skeletonView4;
      View skeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView4 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShimmerFrameLayout; the children stay typed as
      // plain View, and bind checks only that each one exists.
      return new ItemTourHunterSkeletonBinding((ShimmerFrameLayout) rootView, skeletonDivider,
          skeletonView1, skeletonView2, skeletonView3, skeletonView4);
    }
    // The exception carries the resource name from getResourceName rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
