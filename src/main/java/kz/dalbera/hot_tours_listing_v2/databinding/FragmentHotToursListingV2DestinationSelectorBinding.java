/*
 * Binds the destination-selector fragment layout: a CoordinatorLayout root with a blur frame, a
 * main button, a bottom-sheet container, a pull handle, a country list and a title. inflate
 * creates the tree and delegates to bind. bind looks up the six children in a fixed order and
 * either constructs the binding or throws naming the first absent ID. Callers use the public final
 * fields afterwards; nothing here changes after construction.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.ui.blur.BlurView2;
import kz.dalbera.common.ui.view.RecyclerViewWithFlingSpeedLimit;
import kz.dalbera.hot_tours_listing_v2.R;

/**
 * All six child fields are non-null whenever an instance exists, because bind checks each one
 * before calling the constructor.
 */
public final class FragmentHotToursListingV2DestinationSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BlurView2 blurFrame;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final LinearLayoutCompat containerBottomSheet;

  @NonNull
  public final AppCompatImageView ivPullElement;

  @NonNull
  public final RecyclerViewWithFlingSpeedLimit rvDestinationCountriesList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentHotToursListingV2DestinationSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BlurView2 blurFrame, @NonNull AppCompatButton btnMain,
      @NonNull LinearLayoutCompat containerBottomSheet, @NonNull AppCompatImageView ivPullElement,
      @NonNull RecyclerViewWithFlingSpeedLimit rvDestinationCountriesList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.blurFrame = blurFrame;
    this.btnMain = btnMain;
    this.containerBottomSheet = containerBottomSheet;
    this.ivPullElement = ivPullElement;
    this.rvDestinationCountriesList = rvDestinationCountriesList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotToursListingV2DestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Delegates to bind after inflating, so a layout that lacks a required ID fails at inflation
   * time, not at first field access.
   */
  @NonNull
  public static FragmentHotToursListingV2DestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, because the inflater would
    // then return the parent rather than the new root. The root is attached manually below
    // instead.
    View root = inflater.inflate(R.layout.fragment_hot_tours_listing_v2_destination_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotToursListingV2DestinationSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout has blur_frame but not btn_main, the first lookup succeeds, id
    // becomes R.id.btn_main, that lookup returns null, and control breaks out. The exception then
    // names btn_main, and the remaining four IDs are never checked.
    missingId: {
      id = R.id.blur_frame;
      BlurView2 blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
        break missingId;
      }

      id = R.id.btn_main;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      LinearLayoutCompat containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_pull_element;
      AppCompatImageView ivPullElement = ViewBindings.findChildViewById(rootView, id);
      if (ivPullElement == null) {
        break missingId;
      }

      id = R.id.rv_destination_countries_list;
      // The lookup is typed by assignment, so the view with this ID must actually be a
      // RecyclerViewWithFlingSpeedLimit, or the assignment throws ClassCastException.
      RecyclerViewWithFlingSpeedLimit rvDestinationCountriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvDestinationCountriesList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root is cast to CoordinatorLayout
      // to match the field type.
      return new FragmentHotToursListingV2DestinationSelectorBinding((CoordinatorLayout) rootView,
          blurFrame, btnMain, containerBottomSheet, ivPullElement, rvDestinationCountriesList,
          tvTitle);
    }
    // id still holds the ID whose lookup failed, because each step overwrites it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
