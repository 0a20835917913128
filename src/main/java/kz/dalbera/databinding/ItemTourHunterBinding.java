/*
 * Binds a list item layout whose root is a CardView, wiring a button, a FrameLayout, two
 * LinearLayouts, nine TextViews and three included sub-layouts into public final fields. Both
 * inflate overloads end in bind, which looks up every child in a fixed order, wraps the three
 * included roots in their own binding classes, and only then calls the private constructor. A
 * single missing id aborts the whole binding with an exception naming that id, so a caller never
 * receives a partly filled instance.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemTourHunterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAnotherToursInHotel;

  @NonNull
  public final FrameLayout flHunterPriceContainer;

  /**
   * Holds the binding built from the view found under R.id.incSkeletonChart rather than that View
   * itself, so callers reach the included layout's children through this object.
   */
  @NonNull
  public final PartHunterChartSkeletonBinding incSkeletonChart;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llTourNotFoundContainer;

  /**
   * Looked up by R.id.part_hotel_title, the only id in this class not spelled like its field, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final PartHotelTitleBinding partHotelTitle;

  @NonNull
  public final PartNoFlightBinding partNoFlight;

  @NonNull
  public final TextView titleToutIsNotActive;

  @NonNull
  public final TextView tvHunterDateNight;

  @NonNull
  public final TextView tvHunterMeal;

  @NonNull
  public final TextView tvHunterPriceStatus;

  @NonNull
  public final TextView tvHunterRoom;

  @NonNull
  public final TextView tvHunterTotalPrice;

  @NonNull
  public final TextView tvLastDateTracking;

  @NonNull
  public final TextView tvPriceForTourist;

  @NonNull
  public final TextView tvTodayHunterString;

  /**
   * Only bind calls this; many neighbouring parameters are all TextView, so the argument order in
   * bind must match this list exactly, because a swapped pair would still compile and bind the
   * wrong views.
   */
  private ItemTourHunterBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAnotherToursInHotel,
      @NonNull FrameLayout flHunterPriceContainer,
      @NonNull PartHunterChartSkeletonBinding incSkeletonChart,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llTourNotFoundContainer,
      @NonNull PartHotelTitleBinding partHotelTitle, @NonNull PartNoFlightBinding partNoFlight,
      @NonNull TextView titleToutIsNotActive, @NonNull TextView tvHunterDateNight,
      @NonNull TextView tvHunterMeal, @NonNull TextView tvHunterPriceStatus,
      @NonNull TextView tvHunterRoom, @NonNull TextView tvHunterTotalPrice,
      @NonNull TextView tvLastDateTracking, @NonNull TextView tvPriceForTourist,
      @NonNull TextView tvTodayHunterString) {
    this.rootView = rootView;
    this.btnAnotherToursInHotel = btnAnotherToursInHotel;
    this.flHunterPriceContainer = flHunterPriceContainer;
    this.incSkeletonChart = incSkeletonChart;
    this.llPriceContainer = llPriceContainer;
    this.llTourNotFoundContainer = llTourNotFoundContainer;
    this.partHotelTitle = partHotelTitle;
    this.partNoFlight = partNoFlight;
    this.titleToutIsNotActive = titleToutIsNotActive;
    this.tvHunterDateNight = tvHunterDateNight;
    this.tvHunterMeal = tvHunterMeal;
    this.tvHunterPriceStatus = tvHunterPriceStatus;
    this.tvHunterRoom = tvHunterRoom;
    this.tvHunterTotalPrice = tvHunterTotalPrice;
    this.tvLastDateTracking = tvLastDateTracking;
    this.tvPriceForTourist = tvPriceForTourist;
    this.tvTodayHunterString = tvTodayHunterString;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourHunterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes from XML are dropped; use the three-argument form when those sizes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout params; attaching happens below
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_hunter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourHunterBinding bind(@NonNull View rootView) {

    int id;
    // Each step assigns id before its lookup, so when a lookup returns null the break leaves the
    // block with id naming that view; the checks run top to bottom and only the first missing view
    // is reported.
    missingId: {
      id = R.id.btnAnotherToursInHotel;
      AppCompatButton btnAnotherToursInHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherToursInHotel == null) {
        break missingId;
      }

      id = R.id.flHunterPriceContainer;
      FrameLayout flHunterPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHunterPriceContainer == null) {
        break missingId;
      }

      id = R.id.incSkeletonChart;
      View incSkeletonChart = ViewBindings.findChildViewById(rootView, id);
      if (incSkeletonChart == null) {
        break missingId;
      }
      // The included root is handed to its own binding's bind, which resolves that layout's
      // children from it; the same pattern follows for partHotelTitle and partNoFlight.
      PartHunterChartSkeletonBinding binding_incSkeletonChart = PartHunterChartSkeletonBinding.bind(incSkeletonChart);

      id = R.id.llPriceContainer;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.llTourNotFoundContainer;
      LinearLayout llTourNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTourNotFoundContainer == null) {
        break missingId;
      }

      id = R.id.part_hotel_title;
      View partHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (partHotelTitle == null) {
        break missingId;
      }
      PartHotelTitleBinding binding_partHotelTitle = PartHotelTitleBinding.bind(partHotelTitle);

      id = R.id.partNoFlight;
      View partNoFlight = ViewBindings.findChildViewById(rootView, id);
      if (partNoFlight == null) {
        break missingId;
      }
      PartNoFlightBinding binding_partNoFlight = PartNoFlightBinding.bind(partNoFlight);

      id = R.id.titleToutIsNotActive;
      TextView titleToutIsNotActive = ViewBindings.findChildViewById(rootView, id);
      if (titleToutIsNotActive == null) {
        break missingId;
      }

      id = R.id.tvHunterDateNight;
      TextView tvHunterDateNight = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterDateNight == null) {
        break missingId;
      }

      id = R.id.tvHunterMeal;
      TextView tvHunterMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterMeal == null) {
        break missingId;
      }

      id = R.id.tvHunterPriceStatus;
      TextView tvHunterPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterPriceStatus == null) {
        break missingId;
      }

      id = R.id.tvHunterRoom;
      TextView tvHunterRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterRoom == null) {
        break missingId;
      }

      id = R.id.tvHunterTotalPrice;
      TextView tvHunterTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvLastDateTracking;
      TextView tvLastDateTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDateTracking == null) {
        break missingId;
      }

      id = R.id.tvPriceForTourist;
      TextView tvPriceForTourist = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForTourist == null) {
        break missingId;
      }

      id = R.id.tvTodayHunterString;
      TextView tvTodayHunterString = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHunterString == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // CardView, otherwise a ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new ItemTourHunterBinding((CardView) rootView, btnAnotherToursInHotel,
          flHunterPriceContainer, binding_incSkeletonChart, llPriceContainer,
          llTourNotFoundContainer, binding_partHotelTitle, binding_partNoFlight,
          titleToutIsNotActive, tvHunterDateNight, tvHunterMeal, tvHunterPriceStatus,
          tvHunterRoom, tvHunterTotalPrice, tvLastDateTracking, tvPriceForTourist,
          tvTodayHunterString);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, a missing
    // tvHunterMeal gives a message ending in id/tvHunterMeal, which points to the failing view in
    // the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
