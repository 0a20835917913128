/*
 * Binds the compact hotel summary layout, rooted in a ConstraintLayout. It exposes photo, name and
 * region views, a ProgressBar, and nested bindings for the booking rating and the star row, the
 * same two sub-layouts the full hotel card uses. inflate always inflates detached and then calls
 * bind, which looks up the six ids in order and either builds the binding or throws for the first
 * one absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.dalbera.R;

public final class ElementMainSearchMiniHotelInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by calling ElementHotelsListingBookingRatingBinding.bind on the view found under
   * element_hotel_booking_rating, so that view must contain the rating layout's own required ids.
   */
  @NonNull
  public final ElementHotelsListingBookingRatingBinding elementHotelBookingRating;

  @NonNull
  public final ElementCompoundHotelStarsBinding elementHotelStars;

  @NonNull
  public final ShapeableImageView ivHotelPhoto;

  /**
   * The generic lookup result is cast to ProgressBar on assignment, so a different widget under
   * progress_bar fails in bind with ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvHotelCountryAndRegion;

  @NonNull
  public final AppCompatTextView tvHotelName;

  /**
   * Private: instances come only from bind, after every required view has been found.
   */
  private ElementMainSearchMiniHotelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementHotelsListingBookingRatingBinding elementHotelBookingRating,
      @NonNull ElementCompoundHotelStarsBinding elementHotelStars,
      @NonNull ShapeableImageView ivHotelPhoto, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvHotelCountryAndRegion, @NonNull AppCompatTextView tvHotelName) {
    this.rootView = rootView;
    this.elementHotelBookingRating = elementHotelBookingRating;
    this.elementHotelStars = elementHotelStars;
    this.ivHotelPhoto = ivHotelPhoto;
    this.progressBar = progressBar;
    this.tvHotelCountryAndRegion = tvHotelCountryAndRegion;
    this.tvHotelName = tvHotelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementMainSearchMiniHotelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMainSearchMiniHotelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent governs the addView
    // that follows.
    View root = inflater.inflate(R.layout.element_main_search_mini_hotel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMainSearchMiniHotelInfoBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup control leaves this block with id still naming that view, and the code
    // after the block turns it into an exception message. With all six found, the method returns
    // from inside the block.
    missingId: {
      id = R.id.element_hotel_booking_rating;
      View elementHotelBookingRating = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelBookingRating == null) {
        break missingId;
      }
      ElementHotelsListingBookingRatingBinding binding_elementHotelBookingRating = ElementHotelsListingBookingRatingBinding.bind(elementHotelBookingRating);

      id = R.id.element_hotel_stars;
      View elementHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelStars == null) {
        break missingId;
      }
      ElementCompoundHotelStarsBinding binding_elementHotelStars = ElementCompoundHotelStarsBinding.bind(elementHotelStars);

      id = R.id.iv_hotel_photo;
      ShapeableImageView ivHotelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Casting the root to ConstraintLayout is the last check.
      return new ElementMainSearchMiniHotelInfoBinding((ConstraintLayout) rootView,
          binding_elementHotelBookingRating, binding_elementHotelStars, ivHotelPhoto, progressBar,
          tvHotelCountryAndRegion, tvHotelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
