/*
 * Binds template_view_unfolded_2: a ConstraintLayout root with thirteen required children, which
 * are two ConstraintLayouts, two ImageViews, a LinearLayout and eight TextViews. The inflate
 * overloads create the root and pass it to bind. bind resolves the children one by one in the
 * order of its lookups and stops at the first absent one with a NullPointerException that names
 * it. Only when all thirteen are found does the private constructor receive them, so every public
 * field refers to a view inside the root.
 */
package kz.dalbera.view_animations_overlay_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.view_animations_overlay_tool.R;

public final class TemplateViewUnfolded2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cLOverlayRatingBlock and clOverlayButton are separate ids whose names differ in letter case.
   * Each is looked up on its own.
   */
  @NonNull
  public final ConstraintLayout cLOverlayRatingBlock;

  @NonNull
  public final ConstraintLayout clOverlayButton;

  @NonNull
  public final ImageView ivOverlayBookingLogo;

  @NonNull
  public final ImageView ivOverlayBookingLogoBottom;

  @NonNull
  public final LinearLayout llOverlayPricesBlock;

  @NonNull
  public final TextView tvOverlayDescription;

  @NonNull
  public final TextView tvOverlayDiscount;

  @NonNull
  public final TextView tvOverlayOldPrice;

  @NonNull
  public final TextView tvOverlayPrice;

  @NonNull
  public final TextView tvOverlayRating;

  @NonNull
  public final TextView tvOverlayReviewsCount;

  @NonNull
  public final TextView tvOverlayTitle;

  @NonNull
  public final TextView tvPriceUpdateTime;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. The constructor is
   * private, so bind is the only way to obtain an instance.
   */
  private TemplateViewUnfolded2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLOverlayRatingBlock, @NonNull ConstraintLayout clOverlayButton,
      @NonNull ImageView ivOverlayBookingLogo, @NonNull ImageView ivOverlayBookingLogoBottom,
      @NonNull LinearLayout llOverlayPricesBlock, @NonNull TextView tvOverlayDescription,
      @NonNull TextView tvOverlayDiscount, @NonNull TextView tvOverlayOldPrice,
      @NonNull TextView tvOverlayPrice, @NonNull TextView tvOverlayRating,
      @NonNull TextView tvOverlayReviewsCount, @NonNull TextView tvOverlayTitle,
      @NonNull TextView tvPriceUpdateTime) {
    this.rootView = rootView;
    this.cLOverlayRatingBlock = cLOverlayRatingBlock;
    this.clOverlayButton = clOverlayButton;
    this.ivOverlayBookingLogo = ivOverlayBookingLogo;
    this.ivOverlayBookingLogoBottom = ivOverlayBookingLogoBottom;
    this.llOverlayPricesBlock = llOverlayPricesBlock;
    this.tvOverlayDescription = tvOverlayDescription;
    this.tvOverlayDiscount = tvOverlayDiscount;
    this.tvOverlayOldPrice = tvOverlayOldPrice;
    this.tvOverlayPrice = tvOverlayPrice;
    this.tvOverlayRating = tvOverlayRating;
    this.tvOverlayReviewsCount = tvOverlayReviewsCount;
    this.tvOverlayTitle = tvOverlayTitle;
    this.tvPriceUpdateTime = tvPriceUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateViewUnfolded2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateViewUnfolded2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // template_view_unfolded_2 is inflated without attaching, so parent only supplies layout
    // params. When attachToParent is true, the view is then added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_view_unfolded_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateViewUnfolded2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any break skips the constructor call at its end and
    // lands on the throw after the block.
    missingId: {
      id = R.id.cLOverlayRatingBlock;
      ConstraintLayout cLOverlayRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (cLOverlayRatingBlock == null) {
        break missingId;
      }

      id = R.id.clOverlayButton;
      ConstraintLayout clOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (clOverlayButton == null) {
        break missingId;
      }

      id = R.id.ivOverlayBookingLogo;
      // The ImageView cast happens at this assignment, so an id present on a view of another type
      // throws ClassCastException, not the missing-view error.
      ImageView ivOverlayBookingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlayBookingLogo == null) {
        break missingId;
      }

      id = R.id.ivOverlayBookingLogoBottom;
      ImageView ivOverlayBookingLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlayBookingLogoBottom == null) {
        break missingId;
      }

      id = R.id.llOverlayPricesBlock;
      LinearLayout llOverlayPricesBlock = ViewBindings.findChildViewById(rootView, id);
      if (llOverlayPricesBlock == null) {
        break missingId;
      }

      id = R.id.tvOverlayDescription;
      TextView tvOverlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDescription == null) {
        break missingId;
      }

      id = R.id.tvOverlayDiscount;
      TextView tvOverlayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDiscount == null) {
        break missingId;
      }

      id = R.id.tvOverlayOldPrice;
      TextView tvOverlayOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOverlayPrice;
      TextView tvOverlayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayPrice == null) {
        break missingId;
      }

      id = R.id.tvOverlayRating;
      TextView tvOverlayRating = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayRating == null) {
        break missingId;
      }

      id = R.id.tvOverlayReviewsCount;
      TextView tvOverlayReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayReviewsCount == null) {
        break missingId;
      }

      id = R.id.tvOverlayTitle;
      TextView tvOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceUpdateTime;
      TextView tvPriceUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUpdateTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast to ConstraintLayout
      // here, which fails with ClassCastException for another root type.
      return new TemplateViewUnfolded2Binding((ConstraintLayout) rootView, cLOverlayRatingBlock,
          clOverlayButton, ivOverlayBookingLogo, ivOverlayBookingLogoBottom, llOverlayPricesBlock,
          tvOverlayDescription, tvOverlayDiscount, tvOverlayOldPrice, tvOverlayPrice, tvOverlayRating,
          tvOverlayReviewsCount, tvOverlayTitle, tvPriceUpdateTime);
    }
    // Example: a layout lacking only tvOverlayRating passes the first nine lookups and breaks at
    // the tenth with id set to R.id.tvOverlayRating, so the message names that resource.
    // tvOverlayReviewsCount, tvOverlayTitle and tvPriceUpdateTime are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
