/*
 * Binds the element_hotels_listing_booking_rating layout, a ConstraintLayout root with a brand
 * image and two text views for rating and review count, into final fields. Callers get an instance
 * either from inflate, which creates the views and forwards the root, or from bind on an existing
 * root. bind resolves iv_booking_brand, tv_booking_rating and tv_booking_reviews in that order and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * with the first missing resource name.
 */
package kz.dalbera.databinding;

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

import kz.dalbera.R;

/**
 * All fields are final and non-null once construction succeeds, so the same views can be reused
 * across repeated updates without further lookups.
 */
public final class ElementHotelsListingBookingRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBookingBrand;

  @NonNull
  public final AppCompatTextView tvBookingRating;

  @NonNull
  public final AppCompatTextView tvBookingReviews;

  private ElementHotelsListingBookingRatingBinding(@NonNull ConstraintLayout rootView,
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
  public static ElementHotelsListingBookingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotelsListingBookingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachment so that bind always receives the freshly inflated root. With
    // attachToParent true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.element_hotels_listing_booking_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotelsListingBookingRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Order matters for the error only. If the brand image is missing, the two text views are
    // never searched and the message names iv_booking_brand.
    missingId: {
      id = R.id.iv_booking_brand;
      AppCompatImageView ivBookingBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingBrand == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast fails after every lookup has passed.
      return new ElementHotelsListingBookingRatingBinding((ConstraintLayout) rootView, ivBookingBrand,
          tvBookingRating, tvBookingReviews);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
