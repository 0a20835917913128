/*
 * Binds the booking-rating element: a ConstraintLayout root with a brand image and two text views,
 * one for the rating and one for the reviews. inflate creates
 * R.layout.element_hot_tours_listing_v2_hotel_booking_rating and defers to bind. bind can also be
 * called directly on any view tree that already contains these IDs. The three lookups run in a
 * fixed order and the first missing one stops the search, so the error names only that ID even if
 * later ones are missing too.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ElementHotToursListingV2HotelBookingRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBookingBrand;

  @NonNull
  public final AppCompatTextView tvBookingRating;

  @NonNull
  public final AppCompatTextView tvBookingReviews;

  /**
   * The constructor is private so that every instance comes through bind, which has already
   * checked that each view is non-null.
   */
  private ElementHotToursListingV2HotelBookingRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBookingBrand, @NonNull AppCompatTextView tvBookingRating,
      @NonNull AppCompatTextView tvBookingReviews) {
    this.rootView = rootView;
    this.ivBookingBrand = ivBookingBrand;
    this.tvBookingRating = tvBookingRating;
    this.tvBookingReviews = tvBookingReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHotToursListingV2HotelBookingRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotToursListingV2HotelBookingRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_hot_tours_listing_v2_hotel_booking_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotToursListingV2HotelBookingRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_booking_brand;
      AppCompatImageView ivBookingBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingBrand == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the code after the block report the right ID. If
      // tv_booking_rating is missing, id still holds it when the break happens.
      id = R.id.tv_booking_rating;
      AppCompatTextView tvBookingRating = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRating == null) {
        break missingId;
      }

      id = R.id.tv_booking_reviews;
      AppCompatTextView tvBookingReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingReviews == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ElementHotToursListingV2HotelBookingRatingBinding((ConstraintLayout) rootView,
          ivBookingBrand, tvBookingRating, tvBookingReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
