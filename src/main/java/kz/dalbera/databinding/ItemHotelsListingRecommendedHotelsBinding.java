/*
 * Binds a CardView holding a title, an expand button, a LinearLayoutCompat container, three nested
 * entry bindings, a main ConstraintLayout and a bottom spacer view. bind walks the IDs in a fixed
 * order. For each of the three entries it first finds the entry's view and then wraps it with
 * ElementHotelsListingRecommendedHotelsHotelBinding.bind, so each nested binding is built before
 * the later children are checked. The outer binding is created only after all eight lookups
 * succeed, and the card root is reachable through getRoot.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import kz.dalbera.R;

public final class ItemHotelsListingRecommendedHotelsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final LinearLayoutCompat containerRecommendedHotels;

  /**
   * Unlike the view fields, the three entry fields hold whole bindings, so each entry's own
   * children are reached through them rather than through this class.
   */
  @NonNull
  public final ElementHotelsListingRecommendedHotelsHotelBinding elementRecommendedHotelFirst;

  @NonNull
  public final ElementHotelsListingRecommendedHotelsHotelBinding elementRecommendedHotelSecond;

  @NonNull
  public final ElementHotelsListingRecommendedHotelsHotelBinding elementRecommendedHotelThird;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHotelsListingRecommendedHotelsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnExpand, @NonNull LinearLayoutCompat containerRecommendedHotels,
      @NonNull ElementHotelsListingRecommendedHotelsHotelBinding elementRecommendedHotelFirst,
      @NonNull ElementHotelsListingRecommendedHotelsHotelBinding elementRecommendedHotelSecond,
      @NonNull ElementHotelsListingRecommendedHotelsHotelBinding elementRecommendedHotelThird,
      @NonNull ConstraintLayout mainContainer, @NonNull View spaceBottom,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.containerRecommendedHotels = containerRecommendedHotels;
    this.elementRecommendedHotelFirst = elementRecommendedHotelFirst;
    this.elementRecommendedHotelSecond = elementRecommendedHotelSecond;
    this.elementRecommendedHotelThird = elementRecommendedHotelThird;
    this.mainContainer = mainContainer;
    this.spaceBottom = spaceBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelsListingRecommendedHotelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelsListingRecommendedHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation, and attachment happens solely through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hotels_listing_recommended_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelsListingRecommendedHotelsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_expand;
      MaterialButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.container_recommended_hotels;
      LinearLayoutCompat containerRecommendedHotels = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommendedHotels == null) {
        break missingId;
      }

      id = R.id.element_recommended_hotel_first;
      // Only the entry's view is checked here; if it exists, the nested bind on the next step
      // examines its contents, and any exception from that call is not caught and leaves this
      // method before the remaining IDs are searched.
      View elementRecommendedHotelFirst = ViewBindings.findChildViewById(rootView, id);
      if (elementRecommendedHotelFirst == null) {
        break missingId;
      }
      ElementHotelsListingRecommendedHotelsHotelBinding binding_elementRecommendedHotelFirst = ElementHotelsListingRecommendedHotelsHotelBinding.bind(elementRecommendedHotelFirst);

      // If an entry is missing, the break skips everything after it: a missing second entry leaves
      // id at R.id.element_recommended_hotel_second, and mainContainer, space_bottom and tv_title
      // are never looked up.
      id = R.id.element_recommended_hotel_second;
      View elementRecommendedHotelSecond = ViewBindings.findChildViewById(rootView, id);
      if (elementRecommendedHotelSecond == null) {
        break missingId;
      }
      ElementHotelsListingRecommendedHotelsHotelBinding binding_elementRecommendedHotelSecond = ElementHotelsListingRecommendedHotelsHotelBinding.bind(elementRecommendedHotelSecond);

      id = R.id.element_recommended_hotel_third;
      View elementRecommendedHotelThird = ViewBindings.findChildViewById(rootView, id);
      if (elementRecommendedHotelThird == null) {
        break missingId;
      }
      ElementHotelsListingRecommendedHotelsHotelBinding binding_elementRecommendedHotelThird = ElementHotelsListingRecommendedHotelsHotelBinding.bind(elementRecommendedHotelThird);

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ItemHotelsListingRecommendedHotelsBinding((CardView) rootView, btnExpand,
          containerRecommendedHotels, binding_elementRecommendedHotelFirst,
          binding_elementRecommendedHotelSecond, binding_elementRecommendedHotelThird, mainContainer,
          spaceBottom, tvTitle);
    }
    // id is the last value assigned before the break, so the message names exactly the first
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
