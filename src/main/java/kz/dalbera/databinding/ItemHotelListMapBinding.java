/*
 * Holds typed, final references to the views of layout R.layout.item_hotel_list_map. inflate
 * builds the layout and passes its root to bind. bind finds each required child by id in a fixed
 * order and gives them to the private constructor. The first missing id ends the search and is
 * reported by name in a NullPointerException. The root must be a CardView, returned by getRoot.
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

public final class ItemHotelListMapBinding implements ViewBinding {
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
   * Looked up as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View viewMargin;

  private ItemHotelListMapBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnTourMap,
      @NonNull ImageView ivPhotoTourMap, @NonNull LinearLayout llRatingBookingHotelList,
      @NonNull RatingBar rtbTourMap, @NonNull TextView tvCommentsRatingBookingTour,
      @NonNull TextView tvCommentsRatingTourMap, @NonNull TextView tvDiscountTourMap,
      @NonNull TextView tvInfoTourMap, @NonNull TextView tvIsCombineTourMap,
      @NonNull TextView tvNameTourMap, @NonNull TextView tvTourMapStars, @NonNull View viewMargin) {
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
  public static ItemHotelListMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it. Attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hotel_list_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelListMapBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Twelve lookups run in order, and id always holds the one being tried. Example: a missing
    // tvDiscountTourMap, the seventh, exits the block with id at R.id.tvDiscountTourMap and skips
    // the last five lookups.
    missingId: {
      id = R.id.btnTourMap;
      // A view with this id that is not an AppCompatButton throws ClassCastException at this
      // assignment rather than breaking out.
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

      // The root is cast only here, after every lookup, so a root that is not a CardView throws
      // ClassCastException only once all twelve ids are found.
      return new ItemHotelListMapBinding((CardView) rootView, btnTourMap, ivPhotoTourMap,
          llRatingBookingHotelList, rtbTourMap, tvCommentsRatingBookingTour,
          tvCommentsRatingTourMap, tvDiscountTourMap, tvInfoTourMap, tvIsCombineTourMap,
          tvNameTourMap, tvTourMapStars, viewMargin);
    }
    // The id is converted to its resource name so the exception reports a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
