/*
 * Binds one short-preview tile: a ConstraintLayout root with sixteen required children, among them
 * two FrameLayouts, four Space views, a CompoundRatingBar, an image view, a Media3 PlayerView and
 * seven text views. inflate creates the layout and hands it to bind; bind can also be called on a
 * tile already inside a larger layout, as ItemHotelsListingShortsBinding does four times. Each
 * lookup is scoped to the given root, so several tiles sharing the same child ids on one screen
 * still resolve to their own views. The object is built only after every child is found.
 */
package kz.dalbera.hotels_listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.ui.view.CompoundRatingBar;
import kz.dalbera.hotels_listing.R;

/**
 * Holds only view references set once in the constructor; it keeps no other state.
 */
public final class ElementHotelsListingShortsImageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clickAreaShort;

  @NonNull
  public final FrameLayout containerShortHotelStars;

  /**
   * The four Space views are required like every other child; a layout without any of them makes
   * bind throw.
   */
  @NonNull
  public final Space guidelineBottom;

  @NonNull
  public final Space guidelineEnd;

  @NonNull
  public final Space guidelineStart;

  @NonNull
  public final Space guidelineTop;

  @NonNull
  public final CompoundRatingBar ivHotelStars;

  @NonNull
  public final AppCompatImageView ivShort;

  /**
   * This class only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView pvShortVideo;

  @NonNull
  public final AppCompatTextView tvShortCountry;

  @NonNull
  public final AppCompatTextView tvShortDiscountPercent;

  @NonNull
  public final AppCompatTextView tvShortFilters;

  @NonNull
  public final AppCompatTextView tvShortHotelName;

  @NonNull
  public final AppCompatTextView tvShortIsHotIndicator;

  @NonNull
  public final AppCompatTextView tvShortPrice;

  @NonNull
  public final AppCompatTextView tvShortViewsNumber;

  private ElementHotelsListingShortsImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clickAreaShort, @NonNull FrameLayout containerShortHotelStars,
      @NonNull Space guidelineBottom, @NonNull Space guidelineEnd, @NonNull Space guidelineStart,
      @NonNull Space guidelineTop, @NonNull CompoundRatingBar ivHotelStars,
      @NonNull AppCompatImageView ivShort, @NonNull PlayerView pvShortVideo,
      @NonNull AppCompatTextView tvShortCountry, @NonNull AppCompatTextView tvShortDiscountPercent,
      @NonNull AppCompatTextView tvShortFilters, @NonNull AppCompatTextView tvShortHotelName,
      @NonNull AppCompatTextView tvShortIsHotIndicator, @NonNull AppCompatTextView tvShortPrice,
      @NonNull AppCompatTextView tvShortViewsNumber) {
    this.rootView = rootView;
    this.clickAreaShort = clickAreaShort;
    this.containerShortHotelStars = containerShortHotelStars;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivHotelStars = ivHotelStars;
    this.ivShort = ivShort;
    this.pvShortVideo = pvShortVideo;
    this.tvShortCountry = tvShortCountry;
    this.tvShortDiscountPercent = tvShortDiscountPercent;
    this.tvShortFilters = tvShortFilters;
    this.tvShortHotelName = tvShortHotelName;
    this.tvShortIsHotIndicator = tvShortIsHotIndicator;
    this.tvShortPrice = tvShortPrice;
    this.tvShortViewsNumber = tvShortViewsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's own layout_ attributes are not turned into layout params;
   * pass a parent through the other overload when those matter.
   */
  @NonNull
  public static ElementHotelsListingShortsImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotelsListingShortsImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate matching layout params; false keeps the
    // return value as the tile root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.element_hotels_listing_shorts_image_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotelsListingShortsImageHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go from click_area_short first to tv_short_views_number last; if only
      // tv_short_price is missing, fourteen lookups succeed, the break fires at the fifteenth and
      // id equals R.id.tv_short_price.
      id = R.id.click_area_short;
      FrameLayout clickAreaShort = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaShort == null) {
        break missingId;
      }

      id = R.id.container_short_hotel_stars;
      FrameLayout containerShortHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (containerShortHotelStars == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Space guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Space guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Space guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Space guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_hotel_stars;
      // The result is cast to the local's declared type; a view found under this id but of another
      // class throws ClassCastException rather than reaching the missing-view path.
      CompoundRatingBar ivHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelStars == null) {
        break missingId;
      }

      id = R.id.iv_short;
      AppCompatImageView ivShort = ViewBindings.findChildViewById(rootView, id);
      if (ivShort == null) {
        break missingId;
      }

      id = R.id.pv_short_video;
      PlayerView pvShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (pvShortVideo == null) {
        break missingId;
      }

      id = R.id.tv_short_country;
      AppCompatTextView tvShortCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCountry == null) {
        break missingId;
      }

      id = R.id.tv_short_discount_percent;
      AppCompatTextView tvShortDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_short_filters;
      AppCompatTextView tvShortFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvShortFilters == null) {
        break missingId;
      }

      id = R.id.tv_short_hotel_name;
      AppCompatTextView tvShortHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortHotelName == null) {
        break missingId;
      }

      id = R.id.tv_short_is_hot_indicator;
      AppCompatTextView tvShortIsHotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvShortIsHotIndicator == null) {
        break missingId;
      }

      id = R.id.tv_short_price;
      AppCompatTextView tvShortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShortPrice == null) {
        break missingId;
      }

      id = R.id.tv_short_views_number;
      AppCompatTextView tvShortViewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShortViewsNumber == null) {
        break missingId;
      }

      // Every local is non-null here, which is what lets the fields carry @NonNull; the root cast
      // requires the tile layout to start with a ConstraintLayout.
      return new ElementHotelsListingShortsImageHolderBinding((ConstraintLayout) rootView,
          clickAreaShort, containerShortHotelStars, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, ivHotelStars, ivShort, pvShortVideo, tvShortCountry, tvShortDiscountPercent,
          tvShortFilters, tvShortHotelName, tvShortIsHotIndicator, tvShortPrice, tvShortViewsNumber);
    }
    // Builds the report from id as left by the failing step, giving a name ending in
    // id/tv_short_price for the trace above; the unchecked NullPointerException propagates to
    // whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
