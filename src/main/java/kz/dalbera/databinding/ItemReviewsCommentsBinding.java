/*
 * Exposes seven child views of the item_reviews_comments layout on a RelativeLayout root: two
 * FrameLayout containers and five TextViews. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the children in field order; it builds the binding only when all
 * seven are present, and otherwise throws naming the first one missing.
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

/**
 * Holds only references to views; it keeps no text or state of its own, so filling the views with
 * data is left to the caller.
 */
public final class ItemReviewsCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout moreDetailsBlock;

  @NonNull
  public final TextView moreDetailsBtn;

  @NonNull
  public final FrameLayout tourDescriptionWrapper;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDateComment;

  @NonNull
  public final TextView tvNameComment;

  @NonNull
  public final TextView tvRatingComment;

  private ItemReviewsCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout moreDetailsBlock, @NonNull TextView moreDetailsBtn,
      @NonNull FrameLayout tourDescriptionWrapper, @NonNull TextView tvComment,
      @NonNull TextView tvDateComment, @NonNull TextView tvNameComment,
      @NonNull TextView tvRatingComment) {
    this.rootView = rootView;
    this.moreDetailsBlock = moreDetailsBlock;
    this.moreDetailsBtn = moreDetailsBtn;
    this.tourDescriptionWrapper = tourDescriptionWrapper;
    this.tvComment = tvComment;
    this.tvDateComment = tvDateComment;
    this.tvNameComment = tvNameComment;
    this.tvRatingComment = tvRatingComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false; attaching is done below only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_reviews_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so the break on a missing child leaves id on
    // that child. For example, if the first four children are found and tvDateComment is absent,
    // the message names tvDateComment and the two later children are never looked up.
    missingId: {
      id = R.id.moreDetailsBlock;
      FrameLayout moreDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsBlock == null) {
        break missingId;
      }

      id = R.id.moreDetailsBtn;
      TextView moreDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.tourDescriptionWrapper;
      FrameLayout tourDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tourDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateComment;
      TextView tvDateComment = ViewBindings.findChildViewById(rootView, id);
      if (tvDateComment == null) {
        break missingId;
      }

      id = R.id.tvNameComment;
      TextView tvNameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNameComment == null) {
        break missingId;
      }

      id = R.id.tvRatingComment;
      TextView tvRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingComment == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ItemReviewsCommentsBinding((RelativeLayout) rootView, moreDetailsBlock,
          moreDetailsBtn, tourDescriptionWrapper, tvComment, tvDateComment, tvNameComment,
          tvRatingComment);
    }
    // Reached only by a break; getResourceName gives the "package:id/name" form of the missing
    // child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
