/*
 * Binds one tour row of a hotel card: a ConstraintLayout root with airline, meal, date and price
 * views plus an included divider. inflate builds the layout and hands the root to bind. bind finds
 * each required view by id in a fixed order, wraps the divider in its own binding, and throws a
 * NullPointerException naming the first id not found. Callers then fill content through the public
 * final fields, each assigned once in the private constructor.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2HotelTourBinding implements ViewBinding {
  /**
   * Returned by getRoot and produced by casting the view given to bind, which throws a
   * ClassCastException if that view is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFirstAirline;

  @NonNull
  public final FrameLayout containerSecondAirline;

  @NonNull
  public final ConstraintLayout containerTourInfo;

  /**
   * Binding for the included divider layout, built from the view with id divider_1. The divider's
   * own views are reached through it.
   */
  @NonNull
  public final PartDividerLineBinding divider1;

  @NonNull
  public final AppCompatImageView ivAirline;

  @NonNull
  public final AppCompatImageView ivAirlineFirst;

  @NonNull
  public final AppCompatImageView ivAirlineSecond;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivMeal;

  @NonNull
  public final AppCompatTextView tvAirlineFirst;

  @NonNull
  public final AppCompatTextView tvAirlineNoData;

  @NonNull
  public final AppCompatTextView tvAirlineSecond;

  @NonNull
  public final AppCompatTextView tvDiscountPercent;

  @NonNull
  public final AppCompatTextView tvDiscountedPrice;

  @NonNull
  public final AppCompatTextView tvMeal;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSelectedParams;

  /**
   * Reachable only through bind, after every lookup has succeeded, so no field is ever null.
   */
  private ItemHotToursListingV2HotelTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFirstAirline, @NonNull FrameLayout containerSecondAirline,
      @NonNull ConstraintLayout containerTourInfo,
      @NonNull PartDividerLineBinding divider1, @NonNull AppCompatImageView ivAirline,
      @NonNull AppCompatImageView ivAirlineFirst,
      @NonNull AppCompatImageView ivAirlineSecond, @NonNull AppCompatImageView ivCalendar,
      @NonNull AppCompatImageView ivMeal, @NonNull AppCompatTextView tvAirlineFirst,
      @NonNull AppCompatTextView tvAirlineNoData,
      @NonNull AppCompatTextView tvAirlineSecond, @NonNull AppCompatTextView tvDiscountPercent,
      @NonNull AppCompatTextView tvDiscountedPrice, @NonNull AppCompatTextView tvMeal,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSelectedParams) {
    this.rootView = rootView;
    this.containerFirstAirline = containerFirstAirline;
    this.containerSecondAirline = containerSecondAirline;
    this.containerTourInfo = containerTourInfo;
    this.divider1 = divider1;
    this.ivAirline = ivAirline;
    this.ivAirlineFirst = ivAirlineFirst;
    this.ivAirlineSecond = ivAirlineSecond;
    this.ivCalendar = ivCalendar;
    this.ivMeal = ivMeal;
    this.tvAirlineFirst = tvAirlineFirst;
    this.tvAirlineNoData = tvAirlineNoData;
    this.tvAirlineSecond = tvAirlineSecond;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvMeal = tvMeal;
    this.tvPrice = tvPrice;
    this.tvSelectedParams = tvSelectedParams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2HotelTourBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2HotelTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent. The
    // parent, if given, still supplies layout params. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_hotel_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2HotelTourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns inside the block, so only a break reaches the resource lookup and
    // throw after it.
    missingId: {
      id = R.id.container_first_airline;
      // Lookups run in the order written and search only below rootView. If
      // container_first_airline and tv_price were both missing, only container_first_airline would
      // be reported.
      FrameLayout containerFirstAirline = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstAirline == null) {
        break missingId;
      }

      id = R.id.container_second_airline;
      FrameLayout containerSecondAirline = ViewBindings.findChildViewById(rootView, id);
      if (containerSecondAirline == null) {
        break missingId;
      }

      id = R.id.container_tour_info;
      ConstraintLayout containerTourInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerTourInfo == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // The included divider is first found as a plain View and then bound. The nested bind may
      // throw on its own missing views before the lookups that follow it here run.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_divider1 = PartDividerLineBinding.bind(divider1);

      id = R.id.iv_airline;
      AppCompatImageView ivAirline = ViewBindings.findChildViewById(rootView, id);
      if (ivAirline == null) {
        break missingId;
      }

      id = R.id.iv_airline_first;
      AppCompatImageView ivAirlineFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAirlineFirst == null) {
        break missingId;
      }

      id = R.id.iv_airline_second;
      AppCompatImageView ivAirlineSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAirlineSecond == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_meal;
      AppCompatImageView ivMeal = ViewBindings.findChildViewById(rootView, id);
      if (ivMeal == null) {
        break missingId;
      }

      id = R.id.tv_airline_first;
      AppCompatTextView tvAirlineFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineFirst == null) {
        break missingId;
      }

      id = R.id.tv_airline_no_data;
      AppCompatTextView tvAirlineNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineNoData == null) {
        break missingId;
      }

      id = R.id.tv_airline_second;
      AppCompatTextView tvAirlineSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineSecond == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      AppCompatTextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_discounted_price;
      AppCompatTextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      AppCompatTextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_selected_params;
      AppCompatTextView tvSelectedParams = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedParams == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as ivAirlineFirst and ivAirlineSecond, would still compile but would bind the
      // wrong widgets.
      return new ItemHotToursListingV2HotelTourBinding((ConstraintLayout) rootView,
          containerFirstAirline, containerSecondAirline, containerTourInfo, binding_divider1,
          ivAirline, ivAirlineFirst, ivAirlineSecond, ivCalendar, ivMeal, tvAirlineFirst,
          tvAirlineNoData, tvAirlineSecond, tvDiscountPercent, tvDiscountedPrice, tvMeal, tvPrice,
          tvSelectedParams);
    }
    // Converts the numeric id saved before the failing lookup into its resource name, so the
    // message ends in, for example, id/tv_selected_params.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
