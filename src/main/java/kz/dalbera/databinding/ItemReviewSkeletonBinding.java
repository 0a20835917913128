/*
 * Wraps the item_review_skeleton layout, whose root is a ShimmerFrameLayout from the Facebook
 * Shimmer library and is the only view exposed. The inflate overloads inflate the layout and pass
 * the root to bind, which checks it for null and casts it without any child lookups.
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

public final class ItemReviewSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemReviewSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSkeletonBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into an error naming
    // rootView instead of an error at a later step.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout throws ClassCastException here.
    return new ItemReviewSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
