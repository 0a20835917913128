/*
 * Binds the hotel card layout, whose root is a CardView, to typed references: photo, name, region,
 * price and tourists-count views, a guideline, and six nested bindings for included sub-layouts,
 * one of them a skeleton copy of the card. Both inflate overloads lead into bind. bind resolves
 * each child by id in a fixed order and either returns a fully populated binding or throws, naming
 * the first id it could not find. Every field is final and non-null once built, so callers read
 * views straight off the binding with no lookups of their own.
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

import com.google.android.material.imageview.ShapeableImageView;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class ElementHotelsListingRecommendedHotelsHotelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to CardView, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding over the included divider layout; its own bind runs against the view found
   * under divider_one, so that view must itself hold the children PartDividerLineBinding requires.
   */
  @NonNull
  public final PartDividerLineBinding dividerOne;

  @NonNull
  public final PartDividerLineVerticalBinding dividerTwo;

  @NonNull
  public final ElementHotelsListingBookingRatingBinding elementHotelBookingRating;

  @NonNull
  public final ElementHotelsListingRecommendedHotelsFeaturesBinding elementHotelFeatures;

  @NonNull
  public final ElementCompoundHotelStarsBinding elementHotelStars;

  /**
   * Resolved like the other nested bindings, from the view found under element_skeleton, so the
   * skeleton's placeholder views are reachable through this card's binding.
   */
  @NonNull
  public final ElementHotelsListingRecommendedHotelsHotelSkeletonBinding elementSkeleton;

  /**
   * A Guideline has no binding of its own, so bind only checks that it exists.
   */
  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final ShapeableImageView ivHotelPhoto;

  @NonNull
  public final AppCompatTextView tvHotelCountryAndRegion;

  @NonNull
  public final AppCompatTextView tvHotelName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTouristsCount;

  /**
   * Private, so instances come only from bind, which has already found every argument in the view
   * tree.
   */
  private ElementHotelsListingRecommendedHotelsHotelBinding(@NonNull CardView rootView,
      @NonNull PartDividerLineBinding dividerOne, @NonNull PartDividerLineVerticalBinding dividerTwo,
      @NonNull ElementHotelsListingBookingRatingBinding elementHotelBookingRating,
      @NonNull ElementHotelsListingRecommendedHotelsFeaturesBinding elementHotelFeatures,
      @NonNull ElementCompoundHotelStarsBinding elementHotelStars,
      @NonNull ElementHotelsListingRecommendedHotelsHotelSkeletonBinding elementSkeleton,
      @NonNull Guideline guidelineOne, @NonNull ShapeableImageView ivHotelPhoto,
      @NonNull AppCompatTextView tvHotelCountryAndRegion, @NonNull AppCompatTextView tvHotelName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTouristsCount) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.elementHotelBookingRating = elementHotelBookingRating;
    this.elementHotelFeatures = elementHotelFeatures;
    this.elementHotelStars = elementHotelStars;
    this.elementSkeleton = elementSkeleton;
    this.guidelineOne = guidelineOne;
    this.ivHotelPhoto = ivHotelPhoto;
    this.tvHotelCountryAndRegion = tvHotelCountryAndRegion;
    this.tvHotelName = tvHotelName;
    this.tvPrice = tvPrice;
    this.tvTouristsCount = tvTouristsCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the layout gets no parent layout params and is never attached.
   */
  @NonNull
  public static ElementHotelsListingRecommendedHotelsHotelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotelsListingRecommendedHotelsHotelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; the
    // parent still supplies layout params, and attaching happens separately below when requested.
    View root = inflater.inflate(R.layout.element_hotels_listing_recommended_hotels_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shared by both inflate overloads and callable directly on a view inflated elsewhere.
   */
  @NonNull
  public static ElementHotelsListingRecommendedHotelsHotelBinding bind(@NonNull View rootView) {
    int id;
    // Control breaks out of this labeled block as soon as a lookup returns null; since id is
    // assigned just before each lookup, it still holds the missing id on the error path below. If
    // divider_one and tv_price are both absent, only divider_one is reported, because ids are
    // checked in this fixed order.
    missingId: {
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so a missing child inside
      // the included layout throws from that binding's bind before later ids here are checked.
      PartDividerLineBinding binding_dividerOne = PartDividerLineBinding.bind(dividerOne);

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }
      PartDividerLineVerticalBinding binding_dividerTwo = PartDividerLineVerticalBinding.bind(dividerTwo);

      id = R.id.element_hotel_booking_rating;
      View elementHotelBookingRating = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelBookingRating == null) {
        break missingId;
      }
      ElementHotelsListingBookingRatingBinding binding_elementHotelBookingRating = ElementHotelsListingBookingRatingBinding.bind(elementHotelBookingRating);

      id = R.id.element_hotel_features;
      View elementHotelFeatures = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelFeatures == null) {
        break missingId;
      }
      ElementHotelsListingRecommendedHotelsFeaturesBinding binding_elementHotelFeatures = ElementHotelsListingRecommendedHotelsFeaturesBinding.bind(elementHotelFeatures);

      id = R.id.element_hotel_stars;
      View elementHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelStars == null) {
        break missingId;
      }
      ElementCompoundHotelStarsBinding binding_elementHotelStars = ElementCompoundHotelStarsBinding.bind(elementHotelStars);

      id = R.id.element_skeleton;
      View elementSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (elementSkeleton == null) {
        break missingId;
      }
      ElementHotelsListingRecommendedHotelsHotelSkeletonBinding binding_elementSkeleton = ElementHotelsListingRecommendedHotelsHotelSkeletonBinding.bind(elementSkeleton);

      id = R.id.guideline_one;
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.iv_hotel_photo;
      ShapeableImageView ivHotelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelPhoto == null) {
        break missingId;
      }

      id = R.id.tv_hotel_country_and_region;
      AppCompatTextView tvHotelCountryAndRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelCountryAndRegion == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tourists_count;
      AppCompatTextView tvTouristsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ElementHotelsListingRecommendedHotelsHotelBinding((CardView) rootView,
          binding_dividerOne, binding_dividerTwo, binding_elementHotelBookingRating,
          binding_elementHotelFeatures, binding_elementHotelStars, binding_elementSkeleton,
          guidelineOne, ivHotelPhoto, tvHotelCountryAndRegion, tvHotelName, tvPrice,
          tvTouristsCount);
    }
    // getResourceName yields the package:type/entry form. For example, a missing tv_price is
    // reported as kz.dalbera:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null field, so a layout edit
    // that drops or renames an id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
