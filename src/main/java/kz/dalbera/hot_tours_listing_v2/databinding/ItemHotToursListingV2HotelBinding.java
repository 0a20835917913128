/*
 * Holds direct references to the views of the hotel card layout, whose root is a CardView, so
 * callers read fields instead of searching by id. Either call inflate, which builds the layout and
 * hands the new root to bind, or pass an already inflated root straight to bind. bind looks up
 * each required view in a fixed order and wraps the two included sub-layouts in their own binding
 * objects. It fails with a NullPointerException naming the first id it cannot find.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.ui.view.CompoundRatingBar;
import kz.dalbera.hot_tours_listing_v2.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemHotToursListingV2HotelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is made by casting the view given to
   * bind, so a root that is not a CardView fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View alignHelper;

  @NonNull
  public final ConstraintLayout containerHotelInfo;

  @NonNull
  public final ScrollingPagerIndicator dotsIndicator;

  /**
   * Binding for an included sub-layout, built by that type's own bind on the view found under
   * element_hotel_booking_rating. The sub-layout's children are reached through this object, not
   * as fields here.
   */
  @NonNull
  public final ElementHotToursListingV2HotelBookingRatingBinding elementHotelBookingRating;

  @NonNull
  public final ElementHotToursListingV2HotelFeaturesBinding elementHotelFeatures;

  @NonNull
  public final AppCompatImageView ivFeaturePhotosCount;

  @NonNull
  public final CompoundRatingBar ivHotelStars;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RecyclerView rvHotelHotToursList;

  @NonNull
  public final RecyclerView rvHotelPhotoList;

  @NonNull
  public final AppCompatTextView tvFeaturePhotosCount;

  @NonNull
  public final AppCompatTextView tvHotelCountryRegion;

  @NonNull
  public final AppCompatTextView tvHotelName;

  @NonNull
  public final AppCompatTextView tvHotelStarsSpecial;

  /**
   * Private, so instances come only from bind, and bind has already checked that every argument is
   * non-null.
   */
  private ItemHotToursListingV2HotelBinding(@NonNull CardView rootView, @NonNull View alignHelper,
      @NonNull ConstraintLayout containerHotelInfo, @NonNull ScrollingPagerIndicator dotsIndicator,
      @NonNull ElementHotToursListingV2HotelBookingRatingBinding elementHotelBookingRating,
      @NonNull ElementHotToursListingV2HotelFeaturesBinding elementHotelFeatures,
      @NonNull AppCompatImageView ivFeaturePhotosCount,
      @NonNull CompoundRatingBar ivHotelStars, @NonNull ConstraintLayout mainContainer,
      @NonNull RecyclerView rvHotelHotToursList, @NonNull RecyclerView rvHotelPhotoList,
      @NonNull AppCompatTextView tvFeaturePhotosCount,
      @NonNull AppCompatTextView tvHotelCountryRegion, @NonNull AppCompatTextView tvHotelName,
      @NonNull AppCompatTextView tvHotelStarsSpecial) {
    this.rootView = rootView;
    this.alignHelper = alignHelper;
    this.containerHotelInfo = containerHotelInfo;
    this.dotsIndicator = dotsIndicator;
    this.elementHotelBookingRating = elementHotelBookingRating;
    this.elementHotelFeatures = elementHotelFeatures;
    this.ivFeaturePhotosCount = ivFeaturePhotosCount;
    this.ivHotelStars = ivHotelStars;
    this.mainContainer = mainContainer;
    this.rvHotelHotToursList = rvHotelHotToursList;
    this.rvHotelPhotoList = rvHotelPhotoList;
    this.tvFeaturePhotosCount = tvFeaturePhotosCount;
    this.tvHotelCountryRegion = tvHotelCountryRegion;
    this.tvHotelName = tvHotelName;
    this.tvHotelStarsSpecial = tvHotelStarsSpecial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2HotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2HotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below. The parent, if given,
    // still supplies the root's layout params, but the inflater returns the new root instead of
    // the parent.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_hotel, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, so attaching
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2HotelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so the resource lookup and throw after it
    // run only after a break.
    missingId: {
      id = R.id.align_helper;
      // findChildViewById searches the root's descendants, not the root itself. Views are checked
      // in this fixed order, so when several are missing the message names only the earliest. For
      // example, if container_hotel_info and dots_indicator were both absent, it would report
      // container_hotel_info.
      View alignHelper = ViewBindings.findChildViewById(rootView, id);
      if (alignHelper == null) {
        break missingId;
      }

      id = R.id.container_hotel_info;
      ConstraintLayout containerHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerHotelInfo == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      ScrollingPagerIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.element_hotel_booking_rating;
      View elementHotelBookingRating = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelBookingRating == null) {
        break missingId;
      }
      // The included view is bound right away. If one of its own required children is missing,
      // that nested bind throws its own exception before any later id here is checked.
      ElementHotToursListingV2HotelBookingRatingBinding binding_elementHotelBookingRating = ElementHotToursListingV2HotelBookingRatingBinding.bind(elementHotelBookingRating);

      id = R.id.element_hotel_features;
      View elementHotelFeatures = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelFeatures == null) {
        break missingId;
      }
      ElementHotToursListingV2HotelFeaturesBinding binding_elementHotelFeatures = ElementHotToursListingV2HotelFeaturesBinding.bind(elementHotelFeatures);

      id = R.id.iv_feature_photos_count;
      AppCompatImageView ivFeaturePhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturePhotosCount == null) {
        break missingId;
      }

      id = R.id.iv_hotel_stars;
      CompoundRatingBar ivHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelStars == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rv_hotel_hot_tours_list;
      RecyclerView rvHotelHotToursList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelHotToursList == null) {
        break missingId;
      }

      id = R.id.rv_hotel_photo_list;
      RecyclerView rvHotelPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_feature_photos_count;
      AppCompatTextView tvFeaturePhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturePhotosCount == null) {
        break missingId;
      }

      id = R.id.tv_hotel_country_region;
      AppCompatTextView tvHotelCountryRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelCountryRegion == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_stars_special;
      AppCompatTextView tvHotelStarsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelStarsSpecial == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView, matching the rootView field. Every lookup
      // has passed at this point, so no argument is null.
      return new ItemHotToursListingV2HotelBinding((CardView) rootView, alignHelper,
          containerHotelInfo, dotsIndicator, binding_elementHotelBookingRating,
          binding_elementHotelFeatures, ivFeaturePhotosCount, ivHotelStars, mainContainer,
          rvHotelHotToursList, rvHotelPhotoList, tvFeaturePhotosCount, tvHotelCountryRegion,
          tvHotelName, tvHotelStarsSpecial);
    }
    // getResourceName turns the numeric id saved before the failing lookup into its resource name.
    // The message then ends in, for example, id/tv_hotel_name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
