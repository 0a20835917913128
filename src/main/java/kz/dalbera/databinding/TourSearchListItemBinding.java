/*
 * Holds typed references to the views of the tour_search_list_item layout, whose root is a
 * CardView. Either inflate overload builds the tree and passes its root to bind. bind finds each
 * required child and builds the object only when all are present. The root is also exposed as the
 * rootCard field, so rootCard and getRoot return the same object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class TourSearchListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbHotelsSelection;

  @NonNull
  public final RatingBar hotelRating;

  @NonNull
  public final FrameLayout hotelRatingBlock;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView regionText;

  /**
   * The root view itself, assigned in bind from a cast of rootView rather than found by ID, so it
   * is always the same object getRoot returns.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView starAnalogText;

  @NonNull
  public final View viewClickableZone;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as rootCard.
   */
  private TourSearchListItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbHotelsSelection, @NonNull RatingBar hotelRating,
      @NonNull FrameLayout hotelRatingBlock, @NonNull ImageView itemImage,
      @NonNull TextView itemNameText, @NonNull TextView regionText, @NonNull CardView rootCard,
      @NonNull TextView starAnalogText, @NonNull View viewClickableZone) {
    this.rootView = rootView;
    this.cbHotelsSelection = cbHotelsSelection;
    this.hotelRating = hotelRating;
    this.hotelRatingBlock = hotelRatingBlock;
    this.itemImage = itemImage;
    this.itemNameText = itemNameText;
    this.regionText = regionText;
    this.rootCard = rootCard;
    this.starAnalogText = starAnalogText;
    this.viewClickableZone = viewClickableZone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below, and parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tour_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourSearchListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the first ID that was not found.
    int id;
    missingId: {
      id = R.id.cbHotelsSelection;
      // The result is cast to AppCompatCheckBox, so a plain CheckBox or another class under this
      // ID throws ClassCastException.
      AppCompatCheckBox cbHotelsSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbHotelsSelection == null) {
        break missingId;
      }

      id = R.id.hotelRating;
      RatingBar hotelRating = ViewBindings.findChildViewById(rootView, id);
      if (hotelRating == null) {
        break missingId;
      }

      id = R.id.hotelRatingBlock;
      FrameLayout hotelRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (hotelRatingBlock == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemNameText;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.regionText;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      // This cast runs after the six lookups above, so a tree with a non-CardView root and a
      // missing earlier view reports the missing view, while one with all of those present throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.starAnalogText;
      TextView starAnalogText = ViewBindings.findChildViewById(rootView, id);
      if (starAnalogText == null) {
        break missingId;
      }

      id = R.id.viewClickableZone;
      View viewClickableZone = ViewBindings.findChildViewById(rootView, id);
      if (viewClickableZone == null) {
        break missingId;
      }

      // cardView and the cast rootView are the same object, so rootCard and the root are
      // identical.
      return new TourSearchListItemBinding((CardView) rootView, cbHotelsSelection, hotelRating,
          hotelRatingBlock, itemImage, itemNameText, regionText, cardView, starAnalogText,
          viewClickableZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking only starAnalogText passes the first six lookups and the cast,
    // then fails with a message naming starAnalogText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
