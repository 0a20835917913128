/*
 * Exposes the views of the fragment_hotel_search layout as typed final fields so callers skip
 * repeated lookups. An instance comes from inflate, which builds the view tree and then passes it
 * to bind, or from bind called on a tree that already exists. bind looks up each id in a fixed
 * order and either returns an instance with every field filled or throws naming the first id it
 * could not find, so no field is ever left null. Seven of the fields hold nested bindings of
 * included parts rather than raw views.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.selector_view.SelectableButton;
import kz.dalbera.view.widgets.selector_view.SelectorLayout;

/**
 * Every field is final and set once in the private constructor, so an instance stays tied to the
 * one view tree it was built from; a re-inflated tree needs a new instance from inflate or bind.
 */
public final class FragmentHotelSearchBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind casts the view it receives to LinearLayout, so the
   * layout's root must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableButton btnHotels;

  @NonNull
  public final SelectableButton btnTourFind;

  @NonNull
  public final SelectableButton btnTourHotTour;

  @NonNull
  public final AppCompatButton btnTourSearch;

  /**
   * Holds the binding returned by LayoutChatWithManagerBinding.bind for the included view, not the
   * included view itself.
   */
  @NonNull
  public final LayoutChatWithManagerBinding chatLayoutHotel;

  @NonNull
  public final ConstraintLayout clAdditionalTourSearch;

  @NonNull
  public final LinearLayout clDateTourSearch;

  @NonNull
  public final LinearLayout clDaysTourSearch;

  @NonNull
  public final LinearLayout clDestinationTourSearch;

  @NonNull
  public final ConstraintLayout clTourInfoData;

  /**
   * Like chatLayoutHotel, this stores a nested binding built from the included view found under
   * this id.
   */
  @NonNull
  public final PartTourInfoHotelsSearchSkeletonBinding clTourInfoSkeleton;

  @NonNull
  public final LinearLayout clTouristsTourSearch;

  @NonNull
  public final NestedScrollView contentTourInfoHotel;

  @NonNull
  public final TextView etAllStarsTourSearch;

  @NonNull
  public final TextView etDateTourSearch;

  @NonNull
  public final TextView etDestinationTourSearch;

  @NonNull
  public final TextView etMealsTourSearch;

  @NonNull
  public final TextView etStarsTourSearch;

  @NonNull
  public final TextView etTouristsTourSearch;

  @NonNull
  public final FrameLayout flAdditionalRootTourSearch;

  @NonNull
  public final FrameLayout flDestinationTourSearch;

  @NonNull
  public final FrameLayout flMealsTourSearch;

  @NonNull
  public final FrameLayout flStarsTourSearch;

  @NonNull
  public final FrameLayout flTouristsTourSearch;

  /**
   * Five divider fields share the PartDividerLineBinding type; each has its own include id, so
   * bind looks each one up and binds it separately.
   */
  @NonNull
  public final PartDividerLineBinding ignoreDivider2;

  @NonNull
  public final PartDividerLineBinding ignoreDivider3;

  @NonNull
  public final PartDividerLineBinding ignoreDivider5;

  @NonNull
  public final PartDividerLineBinding ignoreDivider6;

  @NonNull
  public final PartDividerLineBinding ignoreDivider7;

  @NonNull
  public final AppCompatImageView ignoreIv2;

  @NonNull
  public final LinearLayout llHotelDates;

  @NonNull
  public final LinearLayout llMealsTourSearch;

  @NonNull
  public final LinearLayout llStarsTourSearch;

  @NonNull
  public final RatingBar rbStarsTourSearch;

  @NonNull
  public final SelectorLayout selectorTourSearchButton;

  @NonNull
  public final TextView tvAdditionalTourSearch;

  @NonNull
  public final TextView tvDateTourSearch;

  @NonNull
  public final TextView tvDestinationTourSearch;

  @NonNull
  public final TextView tvMealsTourSearch;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvStarsTourSearch;

  @NonNull
  public final TextView tvTouristsTourSearch;

  /**
   * Private, so bind is the only caller, and it passes each argument only after that argument's
   * null check; the constructor stores the references and does no lookups of its own.
   */
  private FragmentHotelSearchBinding(@NonNull LinearLayout rootView, @NonNull SelectableButton btnHotels,
      @NonNull SelectableButton btnTourFind, @NonNull SelectableButton btnTourHotTour,
      @NonNull AppCompatButton btnTourSearch, @NonNull LayoutChatWithManagerBinding chatLayoutHotel,
      @NonNull ConstraintLayout clAdditionalTourSearch, @NonNull LinearLayout clDateTourSearch,
      @NonNull LinearLayout clDaysTourSearch, @NonNull LinearLayout clDestinationTourSearch,
      @NonNull ConstraintLayout clTourInfoData,
      @NonNull PartTourInfoHotelsSearchSkeletonBinding clTourInfoSkeleton,
      @NonNull LinearLayout clTouristsTourSearch, @NonNull NestedScrollView contentTourInfoHotel,
      @NonNull TextView etAllStarsTourSearch, @NonNull TextView etDateTourSearch,
      @NonNull TextView etDestinationTourSearch, @NonNull TextView etMealsTourSearch,
      @NonNull TextView etStarsTourSearch, @NonNull TextView etTouristsTourSearch,
      @NonNull FrameLayout flAdditionalRootTourSearch, @NonNull FrameLayout flDestinationTourSearch,
      @NonNull FrameLayout flMealsTourSearch, @NonNull FrameLayout flStarsTourSearch,
      @NonNull FrameLayout flTouristsTourSearch, @NonNull PartDividerLineBinding ignoreDivider2,
      @NonNull PartDividerLineBinding ignoreDivider3, @NonNull PartDividerLineBinding ignoreDivider5,
      @NonNull PartDividerLineBinding ignoreDivider6, @NonNull PartDividerLineBinding ignoreDivider7,
      @NonNull AppCompatImageView ignoreIv2, @NonNull LinearLayout llHotelDates,
      @NonNull LinearLayout llMealsTourSearch, @NonNull LinearLayout llStarsTourSearch,
      @NonNull RatingBar rbStarsTourSearch, @NonNull SelectorLayout selectorTourSearchButton,
      @NonNull TextView tvAdditionalTourSearch, @NonNull TextView tvDateTourSearch,
      @NonNull TextView tvDestinationTourSearch, @NonNull TextView tvMealsTourSearch,
      @NonNull TextView tvReturnDate, @NonNull TextView tvStarsTourSearch,
      @NonNull TextView tvTouristsTourSearch) {
    this.rootView = rootView;
    this.btnHotels = btnHotels;
    this.btnTourFind = btnTourFind;
    this.btnTourHotTour = btnTourHotTour;
    this.btnTourSearch = btnTourSearch;
    this.chatLayoutHotel = chatLayoutHotel;
    this.clAdditionalTourSearch = clAdditionalTourSearch;
    this.clDateTourSearch = clDateTourSearch;
    this.clDaysTourSearch = clDaysTourSearch;
    this.clDestinationTourSearch = clDestinationTourSearch;
    this.clTourInfoData = clTourInfoData;
    this.clTourInfoSkeleton = clTourInfoSkeleton;
    this.clTouristsTourSearch = clTouristsTourSearch;
    this.contentTourInfoHotel = contentTourInfoHotel;
    this.etAllStarsTourSearch = etAllStarsTourSearch;
    this.etDateTourSearch = etDateTourSearch;
    this.etDestinationTourSearch = etDestinationTourSearch;
    this.etMealsTourSearch = etMealsTourSearch;
    this.etStarsTourSearch = etStarsTourSearch;
    this.etTouristsTourSearch = etTouristsTourSearch;
    this.flAdditionalRootTourSearch = flAdditionalRootTourSearch;
    this.flDestinationTourSearch = flDestinationTourSearch;
    this.flMealsTourSearch = flMealsTourSearch;
    this.flStarsTourSearch = flStarsTourSearch;
    this.flTouristsTourSearch = flTouristsTourSearch;
    this.ignoreDivider2 = ignoreDivider2;
    this.ignoreDivider3 = ignoreDivider3;
    this.ignoreDivider5 = ignoreDivider5;
    this.ignoreDivider6 = ignoreDivider6;
    this.ignoreDivider7 = ignoreDivider7;
    this.ignoreIv2 = ignoreIv2;
    this.llHotelDates = llHotelDates;
    this.llMealsTourSearch = llMealsTourSearch;
    this.llStarsTourSearch = llStarsTourSearch;
    this.rbStarsTourSearch = rbStarsTourSearch;
    this.selectorTourSearchButton = selectorTourSearchButton;
    this.tvAdditionalTourSearch = tvAdditionalTourSearch;
    this.tvDateTourSearch = tvDateTourSearch;
    this.tvDestinationTourSearch = tvDestinationTourSearch;
    this.tvMealsTourSearch = tvMealsTourSearch;
    this.tvReturnDate = tvReturnDate;
    this.tvStarsTourSearch = tvStarsTourSearch;
    this.tvTouristsTourSearch = tvTouristsTourSearch;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View the
   * ViewBinding interface requires, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params by
   * any container, and the tree is left detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent's
    // type, while the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_hotel_search, parent, false);
    // The root is added to parent before bind runs, so when a lookup in bind throws, the view is
    // already attached at that point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, not only one from inflate; the ids below must all
   * exist somewhere under rootView.
   */
  @NonNull
  public static FragmentHotelSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The labeled block ends either at the return at its bottom or at a break, and only the break
    // path reaches the throw below. Example: if btnHotels is found but btnTourFind is not, id
    // still equals the btnTourFind id at the break, so the message names btnTourFind and nothing
    // after it is searched.
    missingId: {
      id = R.id.btnHotels;
      // findChildViewById searches beneath rootView, not rootView itself. The result is cast to
      // the declared local type, so a view that has this id but a different class throws
      // ClassCastException here instead of giving null.
      SelectableButton btnHotels = ViewBindings.findChildViewById(rootView, id);
      if (btnHotels == null) {
        break missingId;
      }

      // Each step sets id before searching so that, whichever check fails, id names that view;
      // assigning it after the search would report the previous view's id.
      id = R.id.btnTourFind;
      SelectableButton btnTourFind = ViewBindings.findChildViewById(rootView, id);
      if (btnTourFind == null) {
        break missingId;
      }

      id = R.id.btnTourHotTour;
      SelectableButton btnTourHotTour = ViewBindings.findChildViewById(rootView, id);
      if (btnTourHotTour == null) {
        break missingId;
      }

      id = R.id.btnTourSearch;
      AppCompatButton btnTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTourSearch == null) {
        break missingId;
      }

      id = R.id.chatLayoutHotel;
      // The include is fetched as a plain View because only the nested binding's bind needs it.
      View chatLayoutHotel = ViewBindings.findChildViewById(rootView, id);
      if (chatLayoutHotel == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged, because it lies outside this
      // method's break-and-throw path.
      LayoutChatWithManagerBinding binding_chatLayoutHotel = LayoutChatWithManagerBinding.bind(chatLayoutHotel);

      id = R.id.clAdditionalTourSearch;
      ConstraintLayout clAdditionalTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clAdditionalTourSearch == null) {
        break missingId;
      }

      id = R.id.clDateTourSearch;
      LinearLayout clDateTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDateTourSearch == null) {
        break missingId;
      }

      id = R.id.clDaysTourSearch;
      LinearLayout clDaysTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDaysTourSearch == null) {
        break missingId;
      }

      id = R.id.clDestinationTourSearch;
      LinearLayout clDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDestinationTourSearch == null) {
        break missingId;
      }

      id = R.id.clTourInfoData;
      ConstraintLayout clTourInfoData = ViewBindings.findChildViewById(rootView, id);
      if (clTourInfoData == null) {
        break missingId;
      }

      id = R.id.clTourInfoSkeleton;
      View clTourInfoSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (clTourInfoSkeleton == null) {
        break missingId;
      }
      // Same include pattern as the chat part: the null check comes first, so the nested bind
      // never receives null.
      PartTourInfoHotelsSearchSkeletonBinding binding_clTourInfoSkeleton = PartTourInfoHotelsSearchSkeletonBinding.bind(clTourInfoSkeleton);

      id = R.id.clTouristsTourSearch;
      LinearLayout clTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clTouristsTourSearch == null) {
        break missingId;
      }

      id = R.id.contentTourInfoHotel;
      NestedScrollView contentTourInfoHotel = ViewBindings.findChildViewById(rootView, id);
      if (contentTourInfoHotel == null) {
        break missingId;
      }

      id = R.id.etAllStarsTourSearch;
      TextView etAllStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAllStarsTourSearch == null) {
        break missingId;
      }

      id = R.id.etDateTourSearch;
      TextView etDateTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDateTourSearch == null) {
        break missingId;
      }

      id = R.id.etDestinationTourSearch;
      TextView etDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDestinationTourSearch == null) {
        break missingId;
      }

      id = R.id.etMealsTourSearch;
      TextView etMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMealsTourSearch == null) {
        break missingId;
      }

      id = R.id.etStarsTourSearch;
      TextView etStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (etStarsTourSearch == null) {
        break missingId;
      }

      id = R.id.etTouristsTourSearch;
      TextView etTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsTourSearch == null) {
        break missingId;
      }

      id = R.id.flAdditionalRootTourSearch;
      FrameLayout flAdditionalRootTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (flAdditionalRootTourSearch == null) {
        break missingId;
      }

      id = R.id.flDestinationTourSearch;
      FrameLayout flDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (flDestinationTourSearch == null) {
        break missingId;
      }

      id = R.id.flMealsTourSearch;
      FrameLayout flMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (flMealsTourSearch == null) {
        break missingId;
      }

      id = R.id.flStarsTourSearch;
      FrameLayout flStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (flStarsTourSearch == null) {
        break missingId;
      }

      id = R.id.flTouristsTourSearch;
      FrameLayout flTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (flTouristsTourSearch == null) {
        break missingId;
      }

      id = R.id.ignoreDivider2;
      View ignoreDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider2 == null) {
        break missingId;
      }
      // Each divider include is bound right after its own lookup; the five results are passed to
      // the constructor in the order 2, 3, 5, 6, 7.
      PartDividerLineBinding binding_ignoreDivider2 = PartDividerLineBinding.bind(ignoreDivider2);

      id = R.id.ignoreDivider3;
      View ignoreDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider3 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider3 = PartDividerLineBinding.bind(ignoreDivider3);

      id = R.id.ignoreDivider5;
      View ignoreDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider5 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider5 = PartDividerLineBinding.bind(ignoreDivider5);

      id = R.id.ignoreDivider6;
      View ignoreDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider6 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider6 = PartDividerLineBinding.bind(ignoreDivider6);

      id = R.id.ignoreDivider7;
      View ignoreDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider7 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider7 = PartDividerLineBinding.bind(ignoreDivider7);

      id = R.id.ignoreIv2;
      AppCompatImageView ignoreIv2 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreIv2 == null) {
        break missingId;
      }

      id = R.id.llHotelDates;
      LinearLayout llHotelDates = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDates == null) {
        break missingId;
      }

      id = R.id.llMealsTourSearch;
      LinearLayout llMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMealsTourSearch == null) {
        break missingId;
      }

      id = R.id.llStarsTourSearch;
      LinearLayout llStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (llStarsTourSearch == null) {
        break missingId;
      }

      id = R.id.rbStarsTourSearch;
      RatingBar rbStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbStarsTourSearch == null) {
        break missingId;
      }

      id = R.id.selectorTourSearchButton;
      SelectorLayout selectorTourSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorTourSearchButton == null) {
        break missingId;
      }

      id = R.id.tvAdditionalTourSearch;
      TextView tvAdditionalTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTourSearch == null) {
        break missingId;
      }

      id = R.id.tvDateTourSearch;
      TextView tvDateTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTourSearch == null) {
        break missingId;
      }

      id = R.id.tvDestinationTourSearch;
      TextView tvDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTourSearch == null) {
        break missingId;
      }

      id = R.id.tvMealsTourSearch;
      TextView tvMealsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMealsTourSearch == null) {
        break missingId;
      }

      id = R.id.tvReturnDate;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.tvStarsTourSearch;
      TextView tvStarsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsTourSearch == null) {
        break missingId;
      }

      id = R.id.tvTouristsTourSearch;
      TextView tvTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsTourSearch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly; many neighbours share a type (TextView, LinearLayout,
      // FrameLayout), so swapping two of them would still compile but bind the wrong views.
      return new FragmentHotelSearchBinding((LinearLayout) rootView, btnHotels, btnTourFind,
          btnTourHotTour, btnTourSearch, binding_chatLayoutHotel, clAdditionalTourSearch,
          clDateTourSearch, clDaysTourSearch, clDestinationTourSearch, clTourInfoData,
          binding_clTourInfoSkeleton, clTouristsTourSearch, contentTourInfoHotel,
          etAllStarsTourSearch, etDateTourSearch, etDestinationTourSearch, etMealsTourSearch,
          etStarsTourSearch, etTouristsTourSearch, flAdditionalRootTourSearch,
          flDestinationTourSearch, flMealsTourSearch, flStarsTourSearch, flTouristsTourSearch,
          binding_ignoreDivider2, binding_ignoreDivider3, binding_ignoreDivider5,
          binding_ignoreDivider6, binding_ignoreDivider7, ignoreIv2, llHotelDates, llMealsTourSearch,
          llStarsTourSearch, rbStarsTourSearch, selectorTourSearchButton, tvAdditionalTourSearch,
          tvDateTourSearch, tvDestinationTourSearch, tvMealsTourSearch, tvReturnDate,
          tvStarsTourSearch, tvTouristsTourSearch);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/tvReturnDate, which is easier to read in a crash log than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no partly filled binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
