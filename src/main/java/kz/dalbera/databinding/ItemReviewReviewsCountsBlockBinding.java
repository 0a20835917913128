/*
 * Exposes a RecyclerView and a TextView from the item_review_reviews_counts_block layout on a
 * LinearLayout root. The inflate overloads inflate the layout and call bind, which finds both
 * children by id and builds the binding, or throws naming whichever one is missing first.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemReviewReviewsCountsBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held here; the adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvProgressReview;

  @NonNull
  public final TextView tvReviews;

  private ItemReviewReviewsCountsBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProgressReview, @NonNull TextView tvReviews) {
    this.rootView = rootView;
    this.rvProgressReview = rvProgressReview;
    this.tvReviews = tvReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewReviewsCountsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewReviewsCountsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false; the root is added to parent separately when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_review_reviews_counts_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewReviewsCountsBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvProgressReview is checked before tvReviews, so if both are absent, only rvProgressReview
    // appears in the message.
    missingId: {
      id = R.id.rvProgressReview;
      RecyclerView rvProgressReview = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressReview == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a different root type
      // throws ClassCastException at this point.
      return new ItemReviewReviewsCountsBlockBinding((LinearLayout) rootView, rvProgressReview,
          tvReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
