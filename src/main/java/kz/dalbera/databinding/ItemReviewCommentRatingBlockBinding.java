/*
 * Exposes the views of the item_review_comment_rating_block layout on a FrameLayout root. One
 * child is an included divider, which is exposed as its own PartDividerLineBinding rather than as
 * a plain view. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the children in field order and either builds the binding or throws naming the first missing
 * child.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class ItemReviewCommentRatingBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included divider layout, built by PartDividerLineBinding.bind from
   * the view that carries the ignoreDivider1 id.
   */
  @NonNull
  public final PartDividerLineBinding ignoreDivider1;

  @NonNull
  public final RelativeLayout rlToolbarReview;

  @NonNull
  public final TextView tvRatingReview;

  @NonNull
  public final TextView tvRatingSubTextReview;

  @NonNull
  public final TextView tvRatingTextReview;

  private ItemReviewCommentRatingBlockBinding(@NonNull FrameLayout rootView,
      @NonNull PartDividerLineBinding ignoreDivider1, @NonNull RelativeLayout rlToolbarReview,
      @NonNull TextView tvRatingReview, @NonNull TextView tvRatingSubTextReview,
      @NonNull TextView tvRatingTextReview) {
    this.rootView = rootView;
    this.ignoreDivider1 = ignoreDivider1;
    this.rlToolbarReview = rlToolbarReview;
    this.tvRatingReview = tvRatingReview;
    this.tvRatingSubTextReview = tvRatingSubTextReview;
    this.tvRatingTextReview = tvRatingTextReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCommentRatingBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCommentRatingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; it is added to parent below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_review_comment_rating_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCommentRatingBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so any break leaves it on the child that was not found, which
    // the code after the block turns into a message.
    missingId: {
      id = R.id.ignoreDivider1;
      View ignoreDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider1 == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, before the remaining lookups, so a failure
      // inside the nested bind surfaces even when later children would also be missing.
      PartDividerLineBinding binding_ignoreDivider1 = PartDividerLineBinding.bind(ignoreDivider1);

      id = R.id.rlToolbarReview;
      RelativeLayout rlToolbarReview = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarReview == null) {
        break missingId;
      }

      id = R.id.tvRatingReview;
      TextView tvRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingReview == null) {
        break missingId;
      }

      id = R.id.tvRatingSubTextReview;
      TextView tvRatingSubTextReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSubTextReview == null) {
        break missingId;
      }

      id = R.id.tvRatingTextReview;
      TextView tvRatingTextReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTextReview == null) {
        break missingId;
      }

      // The stored divider is the nested binding, not the raw included view; callers reach the
      // included view through that binding.
      return new ItemReviewCommentRatingBlockBinding((FrameLayout) rootView,
          binding_ignoreDivider1, rlToolbarReview, tvRatingReview, tvRatingSubTextReview,
          tvRatingTextReview);
    }
    // Reached only by a break; getResourceName converts the stored id into a readable name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
