/*
 * Binds the element_compound_hotel_stars layout, a FrameLayout root holding a CompoundRatingBar
 * and an AppCompatTextView, into two final fields. inflate creates the views and hands the root to
 * bind, which finds both children in order. If either is missing, bind throws a
 * NullPointerException naming the first absent id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.ui.view.CompoundRatingBar;

public final class ElementCompoundHotelStarsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field names are camelCase while the layout ids are snake_case, as in iv_hotel_stars. Error
   * messages therefore show the snake_case resource name.
   */
  @NonNull
  public final CompoundRatingBar ivHotelStars;

  @NonNull
  public final AppCompatTextView tvHotelStarsSpecial;

  private ElementCompoundHotelStarsBinding(@NonNull FrameLayout rootView,
      @NonNull CompoundRatingBar ivHotelStars, @NonNull AppCompatTextView tvHotelStarsSpecial) {
    this.rootView = rootView;
    this.ivHotelStars = ivHotelStars;
    this.tvHotelStarsSpecial = tvHotelStarsSpecial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCompoundHotelStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementCompoundHotelStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done separately below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.element_compound_hotel_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCompoundHotelStarsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A missing child breaks to the throw with id still set. If iv_hotel_stars is absent,
    // tv_hotel_stars_special is never looked up.
    missingId: {
      id = R.id.iv_hotel_stars;
      CompoundRatingBar ivHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelStars == null) {
        break missingId;
      }

      id = R.id.tv_hotel_stars_special;
      AppCompatTextView tvHotelStarsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelStarsSpecial == null) {
        break missingId;
      }

      // A non-FrameLayout root fails this cast with ClassCastException.
      return new ElementCompoundHotelStarsBinding((FrameLayout) rootView, ivHotelStars,
          tvHotelStarsSpecial);
    }
    // The resource name comes from the root's Resources, so the message ends in id/iv_hotel_stars
    // or id/tv_hotel_stars_special rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
