/*
 * Binds the item_other_hotels_list layout: a CardView with a button, a photo, a rating bar, a
 * rating row, seven text views and a viewMargin view. inflate builds the views and always finishes
 * in bind. bind checks twelve child IDs one after another and stops at the first missing one,
 * raising a NullPointerException with its resource name. Otherwise it hands all twelve to the
 * private constructor. Every field is final, so one binding stays tied to one inflated card.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOtherHotelsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnTourMap;

  @NonNull
  public final ImageView ivPhotoTourMap;

  @NonNull
  public final LinearLayout llRatingBookingHotelList;

  @NonNull
  public final RatingBar rtbTourMap;

  @NonNull
  public final TextView tvCommentsRatingBookingTour;

  @NonNull
  public final TextView tvCommentsRatingTourMap;

  @NonNull
  public final TextView tvDiscountTourMap;

  @NonNull
  public final TextView tvInfoTourMap;

  @NonNull
  public final TextView tvIsCombineTourMap;

  @NonNull
  public final TextView tvNameTourMap;

  @NonNull
  public final TextView tvTourMapStars;

  /**
   * Kept as a plain View, so the lookup does not require any particular widget class for this ID.
   */
  @NonNull
  public final View viewMargin;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ItemOtherHotelsListBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnTourMap, @NonNull ImageView ivPhotoTourMap,
      @NonNull LinearLayout llRatingBookingHotelList, @NonNull RatingBar rtbTourMap,
      @NonNull TextView tvCommentsRatingBookingTour, @NonNull TextView tvCommentsRatingTourMap,
      @NonNull TextView tvDiscountTourMap, @NonNull TextView tvInfoTourMap,
      @NonNull TextView tvIsCombineTourMap, @NonNull TextView tvNameTourMap,
      @NonNull TextView tvTourMapStars, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btnTourMap = btnTourMap;
    this.ivPhotoTourMap = ivPhotoTourMap;
    this.llRatingBookingHotelList = llRatingBookingHotelList;
    this.rtbTourMap = rtbTourMap;
    this.tvCommentsRatingBookingTour = tvCommentsRatingBookingTour;
    this.tvCommentsRatingTourMap = tvCommentsRatingTourMap;
    this.tvDiscountTourMap = tvDiscountTourMap;
    this.tvInfoTourMap = tvInfoTourMap;
    this.tvIsCombineTourMap = tvIsCombineTourMap;
    this.tvNameTourMap = tvNameTourMap;
    this.tvTourMapStars = tvTourMapStars;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherHotelsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's layout_width and layout_height produce no LayoutParams, and
    // the card is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherHotelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams. Attaching is the separate
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_other_hotels_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherHotelsListBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both btnTourMap and viewMargin were missing, only
      // btnTourMap would be reported.
      id = R.id.btnTourMap;
      AppCompatButton btnTourMap = ViewBindings.findChildViewById(rootView, id);
      if (btnTourMap == null) {
        break missingId;
      }

      id = R.id.ivPhotoTourMap;
      ImageView ivPhotoTourMap = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTourMap == null) {
        break missingId;
      }

      id = R.id.llRatingBookingHotelList;
      LinearLayout llRatingBookingHotelList = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBookingHotelList == null) {
        break missingId;
      }

      id = R.id.rtbTourMap;
      // findChildViewById is generic, so if the view with this ID is not a RatingBar, the
      // assignment throws ClassCastException rather than taking the null branch.
      RatingBar rtbTourMap = ViewBindings.findChildViewById(rootView, id);
      if (rtbTourMap == null) {
        break missingId;
      }

      id = R.id.tvCommentsRatingBookingTour;
      TextView tvCommentsRatingBookingTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsRatingBookingTour == null) {
        break missingId;
      }

      id = R.id.tvCommentsRatingTourMap;
      TextView tvCommentsRatingTourMap = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsRatingTourMap == null) {
        break missingId;
      }

      id = R.id.tvDiscountTourMap;
      TextView tvDiscountTourMap = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTourMap == null) {
        break missingId;
      }

      id = R.id.tvInfoTourMap;
      TextView tvInfoTourMap = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTourMap == null) {
        break missingId;
      }

      id = R.id.tvIsCombineTourMap;
      TextView tvIsCombineTourMap = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCombineTourMap == null) {
        break missingId;
      }

      id = R.id.tvNameTourMap;
      TextView tvNameTourMap = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTourMap == null) {
        break missingId;
      }

      id = R.id.tvTourMapStars;
      TextView tvTourMapStars = ViewBindings.findChildViewById(rootView, id);
      if (tvTourMapStars == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException here,
      // after all twelve lookups have passed.
      return new ItemOtherHotelsListBinding((CardView) rootView, btnTourMap, ivPhotoTourMap,
          llRatingBookingHotelList, rtbTourMap, tvCommentsRatingBookingTour,
          tvCommentsRatingTourMap, tvDiscountTourMap, tvInfoTourMap, tvIsCombineTourMap,
          tvNameTourMap, tvTourMapStars, viewMargin);
    }
    // Example: if the first eleven views are found but viewMargin is absent, id holds
    // R.id.viewMargin, and the message ends with a name of the form package:id/viewMargin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
