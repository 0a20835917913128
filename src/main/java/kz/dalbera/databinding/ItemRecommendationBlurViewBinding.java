/*
 * Exposes the views of the item_recommendation_blur_view layout as typed final fields, so callers
 * reach them without repeated id lookups. The inflate overloads inflate that layout and pass the
 * result to bind. bind looks up each required child by id and then builds the binding through the
 * private constructor, or throws if a child is absent. The root is a BlurView2 and is stored
 * twice: as the private root that getRoot returns and as the public blurViewRecommendBlock field.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.ui.blur.BlurView2;

/**
 * Every public field is non-null once bind returns, because bind refuses to construct an instance
 * while any required child is missing.
 */
public final class ItemRecommendationBlurViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same object as blurViewRecommendBlock.
   */
  @NonNull
  private final BlurView2 rootView;

  @NonNull
  public final BlurView2 blurViewRecommendBlock;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivRecommendClose;

  @NonNull
  public final LinearLayout llRatingBlock;

  @NonNull
  public final LinearLayout llReviewTours;

  @NonNull
  public final LinearLayout llSoldTours;

  @NonNull
  public final TextView tvRecommendDescription;

  @NonNull
  public final TextView tvRecommendRatingCount;

  @NonNull
  public final TextView tvRecommendRatingText;

  @NonNull
  public final TextView tvRecommendReviewCount;

  @NonNull
  public final TextView tvRecommendReviewText;

  @NonNull
  public final TextView tvRecommendSoldCount;

  @NonNull
  public final TextView tvRecommendSoldText;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private ItemRecommendationBlurViewBinding(@NonNull BlurView2 rootView,
      @NonNull BlurView2 blurViewRecommendBlock, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView ivRecommendClose, @NonNull LinearLayout llRatingBlock,
      @NonNull LinearLayout llReviewTours, @NonNull LinearLayout llSoldTours,
      @NonNull TextView tvRecommendDescription, @NonNull TextView tvRecommendRatingCount,
      @NonNull TextView tvRecommendRatingText, @NonNull TextView tvRecommendReviewCount,
      @NonNull TextView tvRecommendReviewText, @NonNull TextView tvRecommendSoldCount,
      @NonNull TextView tvRecommendSoldText, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.blurViewRecommendBlock = blurViewRecommendBlock;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivRecommendClose = ivRecommendClose;
    this.llRatingBlock = llRatingBlock;
    this.llReviewTours = llReviewTours;
    this.llSoldTours = llSoldTours;
    this.tvRecommendDescription = tvRecommendDescription;
    this.tvRecommendRatingCount = tvRecommendRatingCount;
    this.tvRecommendRatingText = tvRecommendRatingText;
    this.tvRecommendReviewCount = tvRecommendReviewCount;
    this.tvRecommendReviewText = tvRecommendReviewText;
    this.tvRecommendSoldCount = tvRecommendSoldCount;
    this.tvRecommendSoldText = tvRecommendSoldText;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to BlurView2, so callers need no cast.
   */
  @Override
  @NonNull
  public BlurView2 getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemRecommendationBlurViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout parameters resolve against it; the
   * inflater's own attach flag is always false, and attaching is done separately below.
   */
  @NonNull
  public static ItemRecommendationBlurViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommendation_blur_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so the lookups search only this layout's
    // view tree.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a recycled list item; if the root
   * is not a BlurView2, the cast throws ClassCastException.
   */
  @NonNull
  public static ItemRecommendationBlurViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing child
    // and the message below names that child. For example, if divider1 is found and divider2 is
    // absent, id holds R.id.divider2 when control leaves this block.
    missingId: {
      // The root itself serves as the blur block, so no lookup is needed and this entry can never
      // be reported missing.
      BlurView2 blurViewRecommendBlock = (BlurView2) rootView;

      id = R.id.divider1;
      // findChildViewById searches the descendants of rootView, so a child nested at any depth
      // inside this layout is found.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivRecommendClose;
      ImageView ivRecommendClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendClose == null) {
        break missingId;
      }

      id = R.id.llRatingBlock;
      LinearLayout llRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBlock == null) {
        break missingId;
      }

      id = R.id.llReviewTours;
      LinearLayout llReviewTours = ViewBindings.findChildViewById(rootView, id);
      if (llReviewTours == null) {
        break missingId;
      }

      id = R.id.llSoldTours;
      LinearLayout llSoldTours = ViewBindings.findChildViewById(rootView, id);
      if (llSoldTours == null) {
        break missingId;
      }

      id = R.id.tvRecommendDescription;
      TextView tvRecommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDescription == null) {
        break missingId;
      }

      id = R.id.tvRecommendRatingCount;
      TextView tvRecommendRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRatingCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendRatingText;
      TextView tvRecommendRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRatingText == null) {
        break missingId;
      }

      id = R.id.tvRecommendReviewCount;
      TextView tvRecommendReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendReviewCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendReviewText;
      TextView tvRecommendReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendReviewText == null) {
        break missingId;
      }

      id = R.id.tvRecommendSoldCount;
      TextView tvRecommendSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSoldCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendSoldText;
      TextView tvRecommendSoldText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSoldText == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // rootView fills both the root slot and blurViewRecommendBlock, so getRoot() and
      // blurViewRecommendBlock refer to the same object.
      return new ItemRecommendationBlurViewBinding((BlurView2) rootView, blurViewRecommendBlock,
          divider1, divider2, ivRecommendClose, llRatingBlock, llReviewTours, llSoldTours,
          tvRecommendDescription, tvRecommendRatingCount, tvRecommendRatingText,
          tvRecommendReviewCount, tvRecommendReviewText, tvRecommendSoldCount, tvRecommendSoldText,
          tvRecommendTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so code that catches a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
