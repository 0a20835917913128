/*
 * Binds the item_bonus_history_skeleton layout, whose root is a ShimmerFrameLayout from the
 * Facebook Shimmer library holding two plain Views, bottomLeftSkeleton and topLeftSkeleton.
 * inflate builds the tree and delegates to bind. bind requires both views and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemBonusHistorySkeletonBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout so that getRoot hands callers the shimmer container directly,
   * without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View bottomLeftSkeleton;

  @NonNull
  public final View topLeftSkeleton;

  private ItemBonusHistorySkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View bottomLeftSkeleton, @NonNull View topLeftSkeleton) {
    this.rootView = rootView;
    this.bottomLeftSkeleton = bottomLeftSkeleton;
    this.topLeftSkeleton = topLeftSkeleton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusHistorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusHistorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below does the attaching when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus_history_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusHistorySkeletonBinding bind(@NonNull View rootView) {
    int id;
    // bottomLeftSkeleton is checked first, so if both views are absent the message names
    // R.id.bottomLeftSkeleton.
    missingId: {
      id = R.id.bottomLeftSkeleton;
      View bottomLeftSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftSkeleton == null) {
        break missingId;
      }

      id = R.id.topLeftSkeleton;
      View topLeftSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (topLeftSkeleton == null) {
        break missingId;
      }

      // rootView must be a ShimmerFrameLayout or this cast throws.
      return new ItemBonusHistorySkeletonBinding((ShimmerFrameLayout) rootView, bottomLeftSkeleton,
          topLeftSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
