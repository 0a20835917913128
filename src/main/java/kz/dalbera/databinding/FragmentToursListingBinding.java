/*
 * Gives typed access to the views of the fragment_tours_listing layout, whose root is a
 * CoordinatorLayout holding an app bar, date, tourist-count and filter buttons, a tour list, a
 * shimmer loading placeholder, an empty-result block and five included sub-layouts. inflate
 * creates the tree and defers to bind. bind looks up each child by id in a fixed order, wraps
 * every include in its own binding class, and calls the private constructor only after the last
 * lookup succeeds. The root is stored twice, as rootView and as clRoot. Any absent child ends
 * binding with an exception that names the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.tours_listing.databinding.ElementToursListingBottomOptionsBarBinding;

/**
 * Two of the nested binding types, PartDividerLineBinding and
 * ElementToursListingBottomOptionsBarBinding, are imported from other packages, while the other
 * three sit in this class's own package.
 */
public final class FragmentToursListingBinding implements ViewBinding {
  /**
   * The same object as clRoot; getRoot returns it.
   */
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
   * Not found by search: bind casts the root view into this field, since the child search never
   * examines the root.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  /**
   * Nested binding over the bottom options bar include. Its children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ElementToursListingBottomOptionsBarBinding elementBottomOptionsBar;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterIndicator;

  /**
   * Binding over the included header_item layout. Like the other four nested bindings, it is built
   * by passing the found include root to that type's bind.
   */
  @NonNull
  public final ItemPaxAndDateTourListingHeaderBinding headerItem;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivTourist;

  @NonNull
  public final ImageView lavNoAvailableToursListing;

  @NonNull
  public final ConstraintLayout llnNoDataAvailableToursListing;

  @NonNull
  public final PartDividerLineBinding partDividerLine;

  @NonNull
  public final PartHotelTitleBinding partHotelTitle;

  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final RecyclerView rvToursList;

  /**
   * Shimmer container from the Facebook shimmer library; this binding only holds it and neither
   * starts nor stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSkeletonLoading;

  @NonNull
  public final TextView tvDateAndNight;

  /**
   * Typed as AppCompatTextView rather than TextView, so bind needs the view with this id to be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvDebugText;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvTouristCount;

  /**
   * A plain View with no narrower type; bind only requires that a view with this id exists.
   */
  @NonNull
  public final View viewUnClickHeader;

  /**
   * Private, so the 26 references can only come from bind, after every lookup has succeeded.
   */
  private FragmentToursListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTourList, @NonNull LinearLayout btnDateAndNight,
      @NonNull LinearLayout btnFilter, @NonNull LinearLayout btnTouristsCount,
      @NonNull CoordinatorLayout clRoot,
      @NonNull ElementToursListingBottomOptionsBarBinding elementBottomOptionsBar,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterIndicator,
      @NonNull ItemPaxAndDateTourListingHeaderBinding headerItem, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivFilter, @NonNull ImageView ivTourist,
      @NonNull ImageView lavNoAvailableToursListing,
      @NonNull ConstraintLayout llnNoDataAvailableToursListing,
      @NonNull PartDividerLineBinding partDividerLine,
      @NonNull PartHotelTitleBinding partHotelTitle,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull RecyclerView rvToursList,
      @NonNull ShimmerFrameLayout shimmerSkeletonLoading, @NonNull TextView tvDateAndNight,
      @NonNull AppCompatTextView tvDebugText, @NonNull TextView tvFilter,
      @NonNull TextView tvNotFound, @NonNull TextView tvTouristCount,
      @NonNull View viewUnClickHeader) {
    this.rootView = rootView;
    this.appBarTourList = appBarTourList;
    this.btnDateAndNight = btnDateAndNight;
    this.btnFilter = btnFilter;
    this.btnTouristsCount = btnTouristsCount;
    this.clRoot = clRoot;
    this.elementBottomOptionsBar = elementBottomOptionsBar;
    this.filterContainer = filterContainer;
    this.filterIndicator = filterIndicator;
    this.headerItem = headerItem;
    this.ivCalendar = ivCalendar;
    this.ivFilter = ivFilter;
    this.ivTourist = ivTourist;
    this.lavNoAvailableToursListing = lavNoAvailableToursListing;
    this.llnNoDataAvailableToursListing = llnNoDataAvailableToursListing;
    this.partDividerLine = partDividerLine;
    this.partHotelTitle = partHotelTitle;
    this.partNoConnection = partNoConnection;
    this.rvToursList = rvToursList;
    this.shimmerSkeletonLoading = shimmerSkeletonLoading;
    this.tvDateAndNight = tvDateAndNight;
    this.tvDebugText = tvDebugText;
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
  public static FragmentToursListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToursListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects. Any attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_tours_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToursListingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at a break it identifies exactly the child that was missing.
    int id;
    // Lookups run in the listed order and the first failure breaks out. For example, if both
    // btnFilter and rvToursList are absent, id still holds R.id.btnFilter at the break, so only
    // btnFilter is named in the exception.
    missingId: {
      id = R.id.appBarTourList;
      // Returns null when no view below the root has this id; a view of the wrong class fails with
      // ClassCastException on assignment.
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

      // Requires the root to be a CoordinatorLayout, otherwise ClassCastException; no id lookup is
      // done for it.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      // The resource id is element_bottom_options_bar; the field name is its camel-case form, and
      // the same pattern applies to header_item, the part_ ids and tv_debug_text.
      id = R.id.element_bottom_options_bar;
      // Only the include's root view is found here; its inner children are resolved by the nested
      // bind on the next step.
      View elementBottomOptionsBar = ViewBindings.findChildViewById(rootView, id);
      if (elementBottomOptionsBar == null) {
        break missingId;
      }
      // The nested bind wraps the found view; the result, not the bare view, is what the
      // constructor stores.
      ElementToursListingBottomOptionsBarBinding binding_elementBottomOptionsBar = ElementToursListingBottomOptionsBarBinding.bind(elementBottomOptionsBar);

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

      id = R.id.header_item;
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      ItemPaxAndDateTourListingHeaderBinding binding_headerItem = ItemPaxAndDateTourListingHeaderBinding.bind(headerItem);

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
      // Looked up as a ConstraintLayout, a different class from the CoordinatorLayout root.
      ConstraintLayout llnNoDataAvailableToursListing = ViewBindings.findChildViewById(rootView, id);
      if (llnNoDataAvailableToursListing == null) {
        break missingId;
      }

      id = R.id.part_divider_line;
      View partDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (partDividerLine == null) {
        break missingId;
      }
      // The divider binding comes from the common package's bind, applied to the include root
      // found just above.
      PartDividerLineBinding binding_partDividerLine = PartDividerLineBinding.bind(partDividerLine);

      id = R.id.part_hotel_title;
      View partHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (partHotelTitle == null) {
        break missingId;
      }
      PartHotelTitleBinding binding_partHotelTitle = PartHotelTitleBinding.bind(partHotelTitle);

      id = R.id.part_no_connection;
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (partNoConnection == null) {
        break missingId;
      }
      // The no-connection include is wrapped the same way as in the tour search binding, through
      // PartNoConnectionBinding.bind.
      PartNoConnectionBinding binding_partNoConnection = PartNoConnectionBinding.bind(partNoConnection);

      id = R.id.rvToursList;
      RecyclerView rvToursList = ViewBindings.findChildViewById(rootView, id);
      if (rvToursList == null) {
        break missingId;
      }

      id = R.id.shimmerSkeletonLoading;
      ShimmerFrameLayout shimmerSkeletonLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeletonLoading == null) {
        break missingId;
      }

      id = R.id.tvDateAndNight;
      TextView tvDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndNight == null) {
        break missingId;
      }

      // This id uses snake case while its field is camel case, so renaming either side must keep
      // the lookup and the field in step.
      id = R.id.tv_debug_text;
      AppCompatTextView tvDebugText = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugText == null) {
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
      // The last lookup; reaching the return means all 25 child lookups succeeded.
      View viewUnClickHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewUnClickHeader == null) {
        break missingId;
      }

      // rootView is cast again, so rootView and clRoot hold the same object.
      return new FragmentToursListingBinding((CoordinatorLayout) rootView, appBarTourList,
          btnDateAndNight, btnFilter, btnTouristsCount, clRoot, binding_elementBottomOptionsBar,
          filterContainer, filterIndicator, binding_headerItem, ivCalendar, ivFilter, ivTourist,
          lavNoAvailableToursListing, llnNoDataAvailableToursListing, binding_partDividerLine,
          binding_partHotelTitle, binding_partNoConnection, rvToursList, shimmerSkeletonLoading,
          tvDateAndNight, tvDebugText, tvFilter, tvNotFound, tvTouristCount, viewUnClickHeader);
    }
    // Resolves the stored id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
