/*
 * Binds the fragment_main_search_mini layout, whose CoordinatorLayout root must contain
 * twenty-four children: a BlurView2, a button, four click-area FrameLayouts, five containers, two
 * image views, five text views, five divider includes and one hotel-info include. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up in the same
 * order as the constructor's parameters and stops at the first one missing. For the six include
 * IDs it finds a plain View and wraps it with that include's own bind, so those fields hold
 * bindings rather than views.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.common.ui.blur.BlurView2;

public final class FragmentMainSearchMiniBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BlurView2 blurFrame;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final FrameLayout clickAreaDate;

  @NonNull
  public final FrameLayout clickAreaDepart;

  @NonNull
  public final FrameLayout clickAreaNights;

  @NonNull
  public final FrameLayout clickAreaTourists;

  @NonNull
  public final LinearLayoutCompat containerBottomSheet;

  @NonNull
  public final LinearLayoutCompat containerCalendar;

  @NonNull
  public final ConstraintLayout containerDepart;

  @NonNull
  public final LinearLayoutCompat containerNights;

  @NonNull
  public final LinearLayoutCompat containerTourists;

  /**
   * Wrapper returned by PartDividerLineBinding.bind for the view with ID divider_2; divider3,
   * divider4, divider5 and dividerOne are built the same way from their own IDs.
   */
  @NonNull
  public final PartDividerLineBinding divider2;

  @NonNull
  public final PartDividerLineBinding divider3;

  @NonNull
  public final PartDividerLineBinding divider4;

  @NonNull
  public final PartDividerLineBinding divider5;

  @NonNull
  public final PartDividerLineBinding dividerOne;

  /**
   * Wrapper returned by ElementMainSearchMiniHotelInfoBinding.bind for the view with ID
   * element_hotel_info.
   */
  @NonNull
  public final ElementMainSearchMiniHotelInfoBinding elementHotelInfo;

  @NonNull
  public final AppCompatImageView ivDepartFlag;

  @NonNull
  public final AppCompatImageView ivPullElement;

  @NonNull
  public final AppCompatTextView tvCalendarDate;

  @NonNull
  public final AppCompatTextView tvDepartCity;

  @NonNull
  public final AppCompatTextView tvDepartCityTitle;

  @NonNull
  public final AppCompatTextView tvNights;

  @NonNull
  public final AppCompatTextView tvTourists;

  private FragmentMainSearchMiniBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BlurView2 blurFrame, @NonNull AppCompatButton btnMain,
      @NonNull FrameLayout clickAreaDate, @NonNull FrameLayout clickAreaDepart,
      @NonNull FrameLayout clickAreaNights, @NonNull FrameLayout clickAreaTourists,
      @NonNull LinearLayoutCompat containerBottomSheet,
      @NonNull LinearLayoutCompat containerCalendar, @NonNull ConstraintLayout containerDepart,
      @NonNull LinearLayoutCompat containerNights, @NonNull LinearLayoutCompat containerTourists,
      @NonNull PartDividerLineBinding divider2, @NonNull PartDividerLineBinding divider3,
      @NonNull PartDividerLineBinding divider4, @NonNull PartDividerLineBinding divider5,
      @NonNull PartDividerLineBinding dividerOne,
      @NonNull ElementMainSearchMiniHotelInfoBinding elementHotelInfo,
      @NonNull AppCompatImageView ivDepartFlag, @NonNull AppCompatImageView ivPullElement,
      @NonNull AppCompatTextView tvCalendarDate, @NonNull AppCompatTextView tvDepartCity,
      @NonNull AppCompatTextView tvDepartCityTitle, @NonNull AppCompatTextView tvNights,
      @NonNull AppCompatTextView tvTourists) {
    this.rootView = rootView;
    this.blurFrame = blurFrame;
    this.btnMain = btnMain;
    this.clickAreaDate = clickAreaDate;
    this.clickAreaDepart = clickAreaDepart;
    this.clickAreaNights = clickAreaNights;
    this.clickAreaTourists = clickAreaTourists;
    this.containerBottomSheet = containerBottomSheet;
    this.containerCalendar = containerCalendar;
    this.containerDepart = containerDepart;
    this.containerNights = containerNights;
    this.containerTourists = containerTourists;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerOne = dividerOne;
    this.elementHotelInfo = elementHotelInfo;
    this.ivDepartFlag = ivDepartFlag;
    this.ivPullElement = ivPullElement;
    this.tvCalendarDate = tvCalendarDate;
    this.tvDepartCity = tvDepartCity;
    this.tvDepartCityTitle = tvDepartCityTitle;
    this.tvNights = tvNights;
    this.tvTourists = tvTourists;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSearchMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives the root no layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSearchMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own CoordinatorLayout and
    // can be handed straight to bind.
    View root = inflater.inflate(R.layout.fragment_main_search_mini, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSearchMiniBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so on a break id names the first missing child; for
    // example, if click_area_nights is absent, the first four lookups succeed and the message
    // names click_area_nights.
    missingId: {
      id = R.id.blur_frame;
      // The generic lookup casts to the declared type, so a view under blur_frame that is not a
      // BlurView2 throws ClassCastException rather than taking the missing-view path.
      BlurView2 blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
        break missingId;
      }

      id = R.id.btn_main;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.click_area_date;
      FrameLayout clickAreaDate = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaDate == null) {
        break missingId;
      }

      id = R.id.click_area_depart;
      FrameLayout clickAreaDepart = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaDepart == null) {
        break missingId;
      }

      id = R.id.click_area_nights;
      FrameLayout clickAreaNights = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaNights == null) {
        break missingId;
      }

      id = R.id.click_area_tourists;
      FrameLayout clickAreaTourists = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaTourists == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      LinearLayoutCompat containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.container_calendar;
      LinearLayoutCompat containerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (containerCalendar == null) {
        break missingId;
      }

      id = R.id.container_depart;
      ConstraintLayout containerDepart = ViewBindings.findChildViewById(rootView, id);
      if (containerDepart == null) {
        break missingId;
      }

      id = R.id.container_nights;
      LinearLayoutCompat containerNights = ViewBindings.findChildViewById(rootView, id);
      if (containerNights == null) {
        break missingId;
      }

      id = R.id.container_tourists;
      LinearLayoutCompat containerTourists = ViewBindings.findChildViewById(rootView, id);
      if (containerTourists == null) {
        break missingId;
      }

      // An include is found as a plain View, and only after the null check is it handed to the
      // nested bind, so a missing divider_2 is reported here by its ID.
      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      // Any exception thrown inside PartDividerLineBinding.bind is not caught here and leaves this
      // method as it is, bypassing the missingId message.
      PartDividerLineBinding binding_divider2 = PartDividerLineBinding.bind(divider2);

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      // Each divider gets its own PartDividerLineBinding instance even though all five share the
      // type.
      PartDividerLineBinding binding_divider3 = PartDividerLineBinding.bind(divider3);

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_divider4 = PartDividerLineBinding.bind(divider4);

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_divider5 = PartDividerLineBinding.bind(divider5);

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }
      // The last of the five dividers; dividerOne is checked after divider_5, so that order
      // decides which one is reported when several are missing.
      PartDividerLineBinding binding_dividerOne = PartDividerLineBinding.bind(dividerOne);

      id = R.id.element_hotel_info;
      View elementHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (elementHotelInfo == null) {
        break missingId;
      }
      // Same pattern with ElementMainSearchMiniHotelInfoBinding, the only include here not bound
      // as PartDividerLineBinding.
      ElementMainSearchMiniHotelInfoBinding binding_elementHotelInfo = ElementMainSearchMiniHotelInfoBinding.bind(elementHotelInfo);

      // Reached only after all six includes are bound, so a missing iv_depart_flag is reported
      // only when every earlier ID was found.
      id = R.id.iv_depart_flag;
      AppCompatImageView ivDepartFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartFlag == null) {
        break missingId;
      }

      id = R.id.iv_pull_element;
      AppCompatImageView ivPullElement = ViewBindings.findChildViewById(rootView, id);
      if (ivPullElement == null) {
        break missingId;
      }

      id = R.id.tv_calendar_date;
      AppCompatTextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      AppCompatTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city_title;
      AppCompatTextView tvDepartCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      AppCompatTextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.tv_tourists;
      AppCompatTextView tvTourists = ViewBindings.findChildViewById(rootView, id);
      if (tvTourists == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type
      // (four FrameLayout, four LinearLayoutCompat, two AppCompatImageView, five
      // AppCompatTextView, five PartDividerLineBinding), so swapping two of the same type would
      // still compile but put views into the wrong fields.
      return new FragmentMainSearchMiniBinding((CoordinatorLayout) rootView, blurFrame, btnMain,
          clickAreaDate, clickAreaDepart, clickAreaNights, clickAreaTourists, containerBottomSheet,
          containerCalendar, containerDepart, containerNights, containerTourists,
          binding_divider2, binding_divider3, binding_divider4, binding_divider5,
          binding_dividerOne, binding_elementHotelInfo, ivDepartFlag, ivPullElement,
          tvCalendarDate, tvDepartCity, tvDepartCityTitle, tvNights, tvTourists);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
