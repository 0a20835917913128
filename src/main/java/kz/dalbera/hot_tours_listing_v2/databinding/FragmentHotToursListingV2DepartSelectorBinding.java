/*
 * Wraps the depart-selector fragment layout so callers reach its root CoordinatorLayout and four
 * child views through typed fields instead of repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves every child by ID and either returns a fully
 * populated instance or throws. bind can also be called directly on a tree inflated elsewhere.
 * Instances are immutable once built.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.ui.blur.BlurView2;
import kz.dalbera.common.ui.view.RecyclerViewWithFlingSpeedLimit;
import kz.dalbera.hot_tours_listing_v2.R;

public final class FragmentHotToursListingV2DepartSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BlurView2 blurFrame;

  @NonNull
  public final LinearLayoutCompat containerBottomSheet;

  @NonNull
  public final AppCompatImageView ivPullElement;

  @NonNull
  public final RecyclerViewWithFlingSpeedLimit rvDepartCitiesList;

  /**
   * Private so that instances come only from bind, which has already rejected any null child.
   */
  private FragmentHotToursListingV2DepartSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BlurView2 blurFrame, @NonNull LinearLayoutCompat containerBottomSheet,
      @NonNull AppCompatImageView ivPullElement,
      @NonNull RecyclerViewWithFlingSpeedLimit rvDepartCitiesList) {
    this.rootView = rootView;
    this.blurFrame = blurFrame;
    this.containerBottomSheet = containerBottomSheet;
    this.ivPullElement = ivPullElement;
    this.rvDepartCitiesList = rvDepartCitiesList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotToursListingV2DepartSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotToursListingV2DepartSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always left to the explicit addView below, so passing attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_tours_listing_v2_depart_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotToursListingV2DepartSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.blur_frame;
      BlurView2 blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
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

      id = R.id.rv_depart_cities_list;
      RecyclerViewWithFlingSpeedLimit rvDepartCitiesList = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartCitiesList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHotToursListingV2DepartSelectorBinding((CoordinatorLayout) rootView,
          blurFrame, containerBottomSheet, ivPullElement, rvDepartCitiesList);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
