/*
 * Binds the fragment_old_tours_listing layout to typed fields. inflate builds the tree and
 * optionally attaches it, and bind resolves every child by id before constructing the instance.
 * All twenty-one views looked up by id are required. Four of them, the divider, hotel title,
 * loading and no-connection parts, are included layouts wrapped in their own bindings. The first
 * lookup that returns null stops binding with a NullPointerException naming that id, and the root
 * must be a CoordinatorLayout because it is also stored as clRoot.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class FragmentOldToursListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTourList;

  @NonNull
  public final LinearLayout btnDateAndNight;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final LinearLayout btnTouristsCount;

  /**
   * Not a child: holds the root itself, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterIndicator;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivTourist;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final ImageView lavNoAvailableToursListing;

  @NonNull
  public final LinearLayout llnNoDataAvailableToursListing;

  /**
   * Nested bindings: the child views of each include are reached through these objects, not
   * through fields on this class.
   */
  @NonNull
  public final PartDividerLineBinding partDividerLine;

  @NonNull
  public final PartHotelTitleBinding partHotelTitle;

  @NonNull
  public final PartTourListingLoadingBinding partLoading;

  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final RecyclerView rvToursList;

  @NonNull
  public final TextView tvDateAndNight;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvTouristCount;

  @NonNull
  public final View viewUnClickHeader;

  private FragmentOldToursListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTourList, @NonNull LinearLayout btnDateAndNight,
      @NonNull LinearLayout btnFilter, @NonNull LinearLayout btnTouristsCount,
      @NonNull CoordinatorLayout clRoot, @NonNull LinearLayout filterContainer,
      @NonNull ImageView filterIndicator, @NonNull ImageView ivCalendar, @NonNull ImageView ivFilter,
      @NonNull ImageView ivTourist, @NonNull ImageView lavNoAvailableToursListing,
      @NonNull LinearLayout llnNoDataAvailableToursListing,
      @NonNull PartDividerLineBinding partDividerLine, @NonNull PartHotelTitleBinding partHotelTitle,
      @NonNull PartTourListingLoadingBinding partLoading,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull RecyclerView rvToursList,
      @NonNull TextView tvDateAndNight, @NonNull TextView tvFilter, @NonNull TextView tvNotFound,
      @NonNull TextView tvTouristCount, @NonNull View viewUnClickHeader) {
    this.rootView = rootView;
    this.appBarTourList = appBarTourList;
    this.btnDateAndNight = btnDateAndNight;
    this.btnFilter = btnFilter;
    this.btnTouristsCount = btnTouristsCount;
    this.clRoot = clRoot;
    this.filterContainer = filterContainer;
    this.filterIndicator = filterIndicator;
    this.ivCalendar = ivCalendar;
    this.ivFilter = ivFilter;
    this.ivTourist = ivTourist;
    this.lavNoAvailableToursListing = lavNoAvailableToursListing;
    this.llnNoDataAvailableToursListing = llnNoDataAvailableToursListing;
    this.partDividerLine = partDividerLine;
    this.partHotelTitle = partHotelTitle;
    this.partLoading = partLoading;
    this.partNoConnection = partNoConnection;
    this.rvToursList = rvToursList;
    this.tvDateAndNight = tvDateAndNight;
    this.tvFilter = tvFilter;
    this.tvNotFound = tvNotFound;
    this.tvTouristCount = tvTouristCount;
    this.viewUnClickHeader = viewUnClickHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldToursListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldToursListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_old_tours_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldToursListingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in field order and each sets id first, so the first null result breaks out with
    // id naming that view and later views are never searched. For example, with btnFilter absent,
    // id holds R.id.btnFilter and the lookups from btnTouristsCount onward are skipped.
    missingId: {
      id = R.id.appBarTourList;
      // findChildViewById walks the root's descendants, skipping the root itself, and yields null
      // on no match; the result is cast to the declared type.
      AppBarLayout appBarTourList = ViewBindings.findChildViewById(rootView, id);
      if (appBarTourList == null) {
        break missingId;
      }

      id = R.id.btnDateAndNight;
      LinearLayout btnDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (btnDateAndNight == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnTouristsCount;
      LinearLayout btnTouristsCount = ViewBindings.findChildViewById(rootView, id);
      if (btnTouristsCount == null) {
        break missingId;
      }

      // Taken from the root instead of by id; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the remaining lookups.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterIndicator;
      ImageView filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivTourist;
      ImageView ivTourist = ViewBindings.findChildViewById(rootView, id);
      if (ivTourist == null) {
        break missingId;
      }

      id = R.id.lavNoAvailableToursListing;
      ImageView lavNoAvailableToursListing = ViewBindings.findChildViewById(rootView, id);
      if (lavNoAvailableToursListing == null) {
        break missingId;
      }

      id = R.id.llnNoDataAvailableToursListing;
      LinearLayout llnNoDataAvailableToursListing = ViewBindings.findChildViewById(rootView, id);
      if (llnNoDataAvailableToursListing == null) {
        break missingId;
      }

      id = R.id.part_divider_line;
      View part_divider_line = ViewBindings.findChildViewById(rootView, id);
      if (part_divider_line == null) {
        break missingId;
      }
      // Each include is bound right after its root view is found; the nested bind then resolves
      // views only inside that include.
      PartDividerLineBinding binding_part_divider_line = PartDividerLineBinding.bind(part_divider_line);

      id = R.id.part_hotel_title;
      View part_hotel_title = ViewBindings.findChildViewById(rootView, id);
      if (part_hotel_title == null) {
        break missingId;
      }
      PartHotelTitleBinding binding_part_hotel_title = PartHotelTitleBinding.bind(part_hotel_title);

      id = R.id.partLoading;
      View partLoading = ViewBindings.findChildViewById(rootView, id);
      if (partLoading == null) {
        break missingId;
      }
      PartTourListingLoadingBinding binding_partLoading = PartTourListingLoadingBinding.bind(partLoading);

      id = R.id.part_no_connection;
      View part_no_connection = ViewBindings.findChildViewById(rootView, id);
      if (part_no_connection == null) {
        break missingId;
      }
      PartNoConnectionBinding binding_part_no_connection = PartNoConnectionBinding.bind(part_no_connection);

      id = R.id.rvToursList;
      RecyclerView rvToursList = ViewBindings.findChildViewById(rootView, id);
      if (rvToursList == null) {
        break missingId;
      }

      id = R.id.tvDateAndNight;
      TextView tvDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndNight == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvTouristCount;
      TextView tvTouristCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristCount == null) {
        break missingId;
      }

      id = R.id.viewUnClickHeader;
      View viewUnClickHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewUnClickHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new FragmentOldToursListingBinding((CoordinatorLayout) rootView, appBarTourList,
          btnDateAndNight, btnFilter, btnTouristsCount, clRoot, filterContainer, filterIndicator,
          ivCalendar, ivFilter, ivTourist, lavNoAvailableToursListing, llnNoDataAvailableToursListing,
          binding_part_divider_line, binding_part_hotel_title, binding_partLoading,
          binding_part_no_connection, rvToursList, tvDateAndNight, tvFilter, tvNotFound,
          tvTouristCount, viewUnClickHeader);
    }
    // Reached only by a break; getResourceName turns the int id into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
