/*
 * Binds template_view_unfolded_3: a ConstraintLayout root with seventeen required children, which
 * are three ConstraintLayouts, three ImageViews, a LinearLayout, a HorizontalRatingView and nine
 * TextViews. inflate builds the root and passes it to bind. bind looks the children up in a fixed
 * order and gives up at the first missing one, throwing a NullPointerException that carries that
 * view's resource name. Otherwise it passes all of them to the private constructor, so the fields
 * are final, non-null views living under the returned root.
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
import kz.dalbera.view_animations_overlay_tool.presentation.view.HorizontalRatingView;

public final class TemplateViewUnfolded3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is set once in the constructor and is non-null, since bind throws instead of
   * passing a null.
   */
  @NonNull
  public final ConstraintLayout cLOverlayRatingBlock;

  @NonNull
  public final ConstraintLayout clOverlayButton;

  @NonNull
  public final ConstraintLayout clOverlayTitleBlock;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivOverlayBookingLogo;

  @NonNull
  public final ImageView ivOverlayBookingLogoBottom;

  @NonNull
  public final LinearLayout llOverlayPricesBlock;

  /**
   * Typed as HorizontalRatingView, so the view with id llStarsBlock in the layout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final HorizontalRatingView llStarsBlock;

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
  public final TextView tvOverlaySubtitle;

  @NonNull
  public final TextView tvOverlayTitle;

  @NonNull
  public final TextView tvPriceUpdateTime;

  /**
   * Takes eighteen parameters: the root first, then the children in bind's lookup order. Swapping
   * two arguments of the same type would still compile but wire the wrong view, so keep this order
   * in step with the call in bind.
   */
  private TemplateViewUnfolded3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLOverlayRatingBlock, @NonNull ConstraintLayout clOverlayButton,
      @NonNull ConstraintLayout clOverlayTitleBlock, @NonNull ImageView ivCountryFlag,
      @NonNull ImageView ivOverlayBookingLogo, @NonNull ImageView ivOverlayBookingLogoBottom,
      @NonNull LinearLayout llOverlayPricesBlock, @NonNull HorizontalRatingView llStarsBlock,
      @NonNull TextView tvOverlayDescription, @NonNull TextView tvOverlayDiscount,
      @NonNull TextView tvOverlayOldPrice, @NonNull TextView tvOverlayPrice,
      @NonNull TextView tvOverlayRating, @NonNull TextView tvOverlayReviewsCount,
      @NonNull TextView tvOverlaySubtitle, @NonNull TextView tvOverlayTitle,
      @NonNull TextView tvPriceUpdateTime) {
    this.rootView = rootView;
    this.cLOverlayRatingBlock = cLOverlayRatingBlock;
    this.clOverlayButton = clOverlayButton;
    this.clOverlayTitleBlock = clOverlayTitleBlock;
    this.ivCountryFlag = ivCountryFlag;
    this.ivOverlayBookingLogo = ivOverlayBookingLogo;
    this.ivOverlayBookingLogoBottom = ivOverlayBookingLogoBottom;
    this.llOverlayPricesBlock = llOverlayPricesBlock;
    this.llStarsBlock = llStarsBlock;
    this.tvOverlayDescription = tvOverlayDescription;
    this.tvOverlayDiscount = tvOverlayDiscount;
    this.tvOverlayOldPrice = tvOverlayOldPrice;
    this.tvOverlayPrice = tvOverlayPrice;
    this.tvOverlayRating = tvOverlayRating;
    this.tvOverlayReviewsCount = tvOverlayReviewsCount;
    this.tvOverlaySubtitle = tvOverlaySubtitle;
    this.tvOverlayTitle = tvOverlayTitle;
    this.tvPriceUpdateTime = tvPriceUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static TemplateViewUnfolded3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false: the returned root is detached, and its
    // layout attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateViewUnfolded3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The view is added with addView afterwards, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.template_view_unfolded_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateViewUnfolded3Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out, so the views after it are not examined and only
    // one missing id is ever reported.
    missingId: {
      id = R.id.cLOverlayRatingBlock;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, which is what each check tests.
      ConstraintLayout cLOverlayRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (cLOverlayRatingBlock == null) {
        break missingId;
      }

      id = R.id.clOverlayButton;
      ConstraintLayout clOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (clOverlayButton == null) {
        break missingId;
      }

      id = R.id.clOverlayTitleBlock;
      ConstraintLayout clOverlayTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (clOverlayTitleBlock == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivOverlayBookingLogo;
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

      id = R.id.llStarsBlock;
      HorizontalRatingView llStarsBlock = ViewBindings.findChildViewById(rootView, id);
      if (llStarsBlock == null) {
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

      id = R.id.tvOverlaySubtitle;
      TextView tvOverlaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlaySubtitle == null) {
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

      // Reached only after all seventeen lookups succeed. Casting rootView assumes the layout root
      // is a ConstraintLayout.
      return new TemplateViewUnfolded3Binding((ConstraintLayout) rootView, cLOverlayRatingBlock,
          clOverlayButton, clOverlayTitleBlock, ivCountryFlag, ivOverlayBookingLogo,
          ivOverlayBookingLogoBottom, llOverlayPricesBlock, llStarsBlock, tvOverlayDescription,
          tvOverlayDiscount, tvOverlayOldPrice, tvOverlayPrice, tvOverlayRating,
          tvOverlayReviewsCount, tvOverlaySubtitle, tvOverlayTitle, tvPriceUpdateTime);
    }
    // Example: if the layout has every view but ivCountryFlag, the first three lookups pass and
    // the fourth breaks with id equal to R.id.ivCountryFlag. The thrown message then ends with
    // id/ivCountryFlag, and llStarsBlock and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers catching only other exception types will
    // not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
