/*
 * Binds the placeholder version of the hotel card, a CardView holding plain placeholder views for
 * photo, name, features and price. It also holds two AppCompatTextViews named as size correctors,
 * a guideline, a region view and two nested divider bindings. Inflation goes through bind, which
 * looks up each id in a fixed order and throws naming the first missing one; otherwise it hands
 * every found view to the private constructor. Most placeholders are typed as View, so callers get
 * only generic View operations on them.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class ElementHotelsListingRecommendedHotelsHotelSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PartDividerLineBinding dividerOne;

  @NonNull
  public final PartDividerLineVerticalBinding dividerTwo;

  /**
   * Typed as plain View, so bind accepts any widget under this id, and callers cannot reach
   * type-specific methods without a cast.
   */
  @NonNull
  public final View elementHotelFeaturesSkeleton;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final View ivHotelPhotoSkeleton;

  /**
   * Shares the tv_hotel_country_and_region id with the full card but is typed View here; the
   * lookup is scoped to this binding's root, so it resolves within the skeleton layout.
   */
  @NonNull
  public final View tvHotelCountryAndRegion;

  @NonNull
  public final View tvHotelNameSkeleton;

  /**
   * Kept as AppCompatTextView, unlike the other placeholders, so its text-view API is available
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView tvPriceSizeCorrector;

  @NonNull
  public final View tvPriceSkeleton;

  @NonNull
  public final AppCompatTextView tvTouristsCountSizeCorrector;

  private ElementHotelsListingRecommendedHotelsHotelSkeletonBinding(@NonNull CardView rootView,
      @NonNull PartDividerLineBinding dividerOne, @NonNull PartDividerLineVerticalBinding dividerTwo,
      @NonNull View elementHotelFeaturesSkeleton, @NonNull Guideline guidelineOne,
      @NonNull View ivHotelPhotoSkeleton, @NonNull View tvHotelCountryAndRegion,
      @NonNull View tvHotelNameSkeleton, @NonNull AppCompatTextView tvPriceSizeCorrector,
      @NonNull View tvPriceSkeleton, @NonNull AppCompatTextView tvTouristsCountSizeCorrector) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.elementHotelFeaturesSkeleton = elementHotelFeaturesSkeleton;
    this.guidelineOne = guidelineOne;
    this.ivHotelPhotoSkeleton = ivHotelPhotoSkeleton;
    this.tvHotelCountryAndRegion = tvHotelCountryAndRegion;
    this.tvHotelNameSkeleton = tvHotelNameSkeleton;
    this.tvPriceSizeCorrector = tvPriceSizeCorrector;
    this.tvPriceSkeleton = tvPriceSkeleton;
    this.tvTouristsCountSizeCorrector = tvTouristsCountSizeCorrector;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHotelsListingRecommendedHotelsHotelSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotelsListingRecommendedHotelsHotelSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the CardView itself; attaching to parent, when
    // asked, happens afterwards.
    View root = inflater.inflate(R.layout.element_hotels_listing_recommended_hotels_hotel_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotelsListingRecommendedHotelsHotelSkeletonBinding bind(
      @NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of the block leaves id naming the view
    // that was not found; views are checked in field order and the first gap is the one reported.
    missingId: {
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }
      // Nested divider bindings are resolved on the spot from the found view, and fail inside
      // their own bind if their children are missing.
      PartDividerLineBinding binding_dividerOne = PartDividerLineBinding.bind(dividerOne);

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }
      PartDividerLineVerticalBinding binding_dividerTwo = PartDividerLineVerticalBinding.bind(dividerTwo);

      id = R.id.element_hotel_features_skeleton;
      View elementHotelFeaturesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelFeaturesSkeleton == null) {
        break missingId;
      }

      id = R.id.guideline_one;
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.iv_hotel_photo_skeleton;
      View ivHotelPhotoSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelPhotoSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_hotel_country_and_region;
      View tvHotelCountryAndRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelCountryAndRegion == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_skeleton;
      View tvHotelNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNameSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_price_size_corrector;
      AppCompatTextView tvPriceSizeCorrector = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSizeCorrector == null) {
        break missingId;
      }

      id = R.id.tv_price_skeleton;
      View tvPriceSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_tourists_count_size_corrector;
      AppCompatTextView tvTouristsCountSizeCorrector = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsCountSizeCorrector == null) {
        break missingId;
      }

      // The root is cast to CardView only after all ten child lookups pass, so a wrong root type
      // shows up as ClassCastException only when every child is present.
      return new ElementHotelsListingRecommendedHotelsHotelSkeletonBinding((CardView) rootView,
          binding_dividerOne, binding_dividerTwo, elementHotelFeaturesSkeleton, guidelineOne,
          ivHotelPhotoSkeleton, tvHotelCountryAndRegion, tvHotelNameSkeleton,
          tvPriceSizeCorrector, tvPriceSkeleton, tvTouristsCountSizeCorrector);
    }
    // The message names the id by its resource name rather than its number, so the failing view
    // can be located in the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
