/*
 * Binds the item_old_tour_listing card layout to typed fields, so callers can reach its texts,
 * icons, the airline RecyclerView, the ImageCheckBox and the Lottie loader without their own
 * lookups. Each inflate path ends in bind, which resolves every required child in field order and
 * stops at the first one absent from the view tree. Two children, divider and part_credit, are
 * included layouts. For these, bind finds the included root view and passes it to
 * PartDividerLineBinding.bind or PartCreditBinding.bind, so those fields hold nested bindings
 * rather than views. The object only keeps references into the inflated hierarchy and changes none
 * of it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.ImageCheckBox;

public final class ItemOldTourListingBinding implements ViewBinding {
  /**
   * The CardView the layout is rooted at, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The lookup in bind is typed by assignment, so the view with this id must really be an
   * ImageCheckBox; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final ImageCheckBox cbFavoriteGood;

  /**
   * Holds the nested binding built from the divider include, not the included View itself.
   */
  @NonNull
  public final PartDividerLineBinding divider;

  @NonNull
  public final ConstraintLayout hotelInfo;

  @NonNull
  public final LottieAnimationView hunterLoaderTourList;

  @NonNull
  public final ImageView ivTax;

  @NonNull
  public final ImageView ivTourAirlineType;

  @NonNull
  public final ImageView ivTourCalendar;

  @NonNull
  public final ImageView ivTourMealType;

  @NonNull
  public final ImageView ivTourOperatorLogo;

  @NonNull
  public final ImageView ivTourRoomClass;

  /**
   * Like divider, this is a nested binding, built from the view with id part_credit. The field
   * name drops the underscore that the id keeps.
   */
  @NonNull
  public final PartCreditBinding partCredit;

  @NonNull
  public final RelativeLayout rlAdditional;

  /**
   * Only the reference is kept here; nothing in this class sets an adapter or items on it.
   */
  @NonNull
  public final RecyclerView rvAirlinesTourListing;

  @NonNull
  public final TextView tvBestPrice;

  @NonNull
  public final TextView tvFewSeatsLeft;

  @NonNull
  public final TextView tvInstantConfirm;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTourDateAndNight;

  @NonNull
  public final TextView tvTourDiscount;

  @NonNull
  public final TextView tvTourDiscountPrice;

  @NonNull
  public final TextView tvTourIsCombine;

  @NonNull
  public final TextView tvTourMealType;

  @NonNull
  public final TextView tvTourPrice;

  @NonNull
  public final TextView tvTourRoomClass;

  @NonNull
  public final TextView tvTourSurcharges;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree. The constructor itself just stores the references.
   */
  private ItemOldTourListingBinding(@NonNull CardView rootView,
      @NonNull ImageCheckBox cbFavoriteGood, @NonNull PartDividerLineBinding divider,
      @NonNull ConstraintLayout hotelInfo, @NonNull LottieAnimationView hunterLoaderTourList,
      @NonNull ImageView ivTax, @NonNull ImageView ivTourAirlineType,
      @NonNull ImageView ivTourCalendar, @NonNull ImageView ivTourMealType,
      @NonNull ImageView ivTourOperatorLogo, @NonNull ImageView ivTourRoomClass,
      @NonNull PartCreditBinding partCredit, @NonNull RelativeLayout rlAdditional,
      @NonNull RecyclerView rvAirlinesTourListing, @NonNull TextView tvBestPrice,
      @NonNull TextView tvFewSeatsLeft, @NonNull TextView tvInstantConfirm, @NonNull TextView tvTax,
      @NonNull TextView tvTourDateAndNight, @NonNull TextView tvTourDiscount,
      @NonNull TextView tvTourDiscountPrice, @NonNull TextView tvTourIsCombine,
      @NonNull TextView tvTourMealType, @NonNull TextView tvTourPrice,
      @NonNull TextView tvTourRoomClass, @NonNull TextView tvTourSurcharges) {
    this.rootView = rootView;
    this.cbFavoriteGood = cbFavoriteGood;
    this.divider = divider;
    this.hotelInfo = hotelInfo;
    this.hunterLoaderTourList = hunterLoaderTourList;
    this.ivTax = ivTax;
    this.ivTourAirlineType = ivTourAirlineType;
    this.ivTourCalendar = ivTourCalendar;
    this.ivTourMealType = ivTourMealType;
    this.ivTourOperatorLogo = ivTourOperatorLogo;
    this.ivTourRoomClass = ivTourRoomClass;
    this.partCredit = partCredit;
    this.rlAdditional = rlAdditional;
    this.rvAirlinesTourListing = rvAirlinesTourListing;
    this.tvBestPrice = tvBestPrice;
    this.tvFewSeatsLeft = tvFewSeatsLeft;
    this.tvInstantConfirm = tvInstantConfirm;
    this.tvTax = tvTax;
    this.tvTourDateAndNight = tvTourDateAndNight;
    this.tvTourDiscount = tvTourDiscount;
    this.tvTourDiscountPrice = tvTourDiscountPrice;
    this.tvTourIsCombine = tvTourIsCombine;
    this.tvTourMealType = tvTourMealType;
    this.tvTourPrice = tvTourPrice;
    this.tvTourRoomClass = tvTourRoomClass;
    this.tvTourSurcharges = tvTourSurcharges;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldTourListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes from the XML are not turned into layout params
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldTourListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the card itself
    // rather than parent, and the add is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_old_tour_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing child, the card stays added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOldTourListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView for the id. The order of these checks
      // decides which id is named when several are missing: if both ivTax and tvTax are gone, only
      // ivTax is reported.
      ImageCheckBox cbFavoriteGood = ViewBindings.findChildViewById(rootView, R.id.cbFavoriteGood);
      if (cbFavoriteGood == null) {
        id = R.id.cbFavoriteGood;
        break missingId;
      }
      // The include is first fetched as a plain View, so its absence is reported with the divider
      // id before any nested bind runs.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      // The nested bind can throw on its own for a child missing inside the divider layout, even
      // though divider itself was found.
      PartDividerLineBinding dividerBinding = PartDividerLineBinding.bind(divider);
      ConstraintLayout hotelInfo = ViewBindings.findChildViewById(rootView, R.id.hotelInfo);
      if (hotelInfo == null) {
        id = R.id.hotelInfo;
        break missingId;
      }
      LottieAnimationView hunterLoaderTourList = ViewBindings.findChildViewById(rootView, R.id.hunterLoaderTourList);
      if (hunterLoaderTourList == null) {
        id = R.id.hunterLoaderTourList;
        break missingId;
      }
      ImageView ivTax = ViewBindings.findChildViewById(rootView, R.id.ivTax);
      if (ivTax == null) {
        id = R.id.ivTax;
        break missingId;
      }
      ImageView ivTourAirlineType = ViewBindings.findChildViewById(rootView, R.id.ivTourAirlineType);
      if (ivTourAirlineType == null) {
        id = R.id.ivTourAirlineType;
        break missingId;
      }
      ImageView ivTourCalendar = ViewBindings.findChildViewById(rootView, R.id.ivTourCalendar);
      if (ivTourCalendar == null) {
        id = R.id.ivTourCalendar;
        break missingId;
      }
      ImageView ivTourMealType = ViewBindings.findChildViewById(rootView, R.id.ivTourMealType);
      if (ivTourMealType == null) {
        id = R.id.ivTourMealType;
        break missingId;
      }
      ImageView ivTourOperatorLogo = ViewBindings.findChildViewById(rootView, R.id.ivTourOperatorLogo);
      if (ivTourOperatorLogo == null) {
        id = R.id.ivTourOperatorLogo;
        break missingId;
      }
      ImageView ivTourRoomClass = ViewBindings.findChildViewById(rootView, R.id.ivTourRoomClass);
      if (ivTourRoomClass == null) {
        id = R.id.ivTourRoomClass;
        break missingId;
      }
      // The id is part_credit while the local and the field use partCredit; the id form is the one
      // that would appear in the error message.
      View partCredit = ViewBindings.findChildViewById(rootView, R.id.part_credit);
      if (partCredit == null) {
        id = R.id.part_credit;
        break missingId;
      }
      // A child missing inside the part_credit layout fails in PartCreditBinding.bind, not through
      // this block's break.
      PartCreditBinding partCreditBinding = PartCreditBinding.bind(partCredit);
      RelativeLayout rlAdditional = ViewBindings.findChildViewById(rootView, R.id.rlAdditional);
      if (rlAdditional == null) {
        id = R.id.rlAdditional;
        break missingId;
      }
      RecyclerView rvAirlinesTourListing = ViewBindings.findChildViewById(rootView, R.id.rvAirlinesTourListing);
      if (rvAirlinesTourListing == null) {
        id = R.id.rvAirlinesTourListing;
        break missingId;
      }
      TextView tvBestPrice = ViewBindings.findChildViewById(rootView, R.id.tvBestPrice);
      if (tvBestPrice == null) {
        id = R.id.tvBestPrice;
        break missingId;
      }
      TextView tvFewSeatsLeft = ViewBindings.findChildViewById(rootView, R.id.tvFewSeatsLeft);
      if (tvFewSeatsLeft == null) {
        id = R.id.tvFewSeatsLeft;
        break missingId;
      }
      TextView tvInstantConfirm = ViewBindings.findChildViewById(rootView, R.id.tvInstantConfirm);
      if (tvInstantConfirm == null) {
        id = R.id.tvInstantConfirm;
        break missingId;
      }
      TextView tvTax = ViewBindings.findChildViewById(rootView, R.id.tvTax);
      if (tvTax == null) {
        id = R.id.tvTax;
        break missingId;
      }
      TextView tvTourDateAndNight = ViewBindings.findChildViewById(rootView, R.id.tvTourDateAndNight);
      if (tvTourDateAndNight == null) {
        id = R.id.tvTourDateAndNight;
        break missingId;
      }
      TextView tvTourDiscount = ViewBindings.findChildViewById(rootView, R.id.tvTourDiscount);
      if (tvTourDiscount == null) {
        id = R.id.tvTourDiscount;
        break missingId;
      }
      TextView tvTourDiscountPrice = ViewBindings.findChildViewById(rootView, R.id.tvTourDiscountPrice);
      if (tvTourDiscountPrice == null) {
        id = R.id.tvTourDiscountPrice;
        break missingId;
      }
      TextView tvTourIsCombine = ViewBindings.findChildViewById(rootView, R.id.tvTourIsCombine);
      if (tvTourIsCombine == null) {
        id = R.id.tvTourIsCombine;
        break missingId;
      }
      TextView tvTourMealType = ViewBindings.findChildViewById(rootView, R.id.tvTourMealType);
      if (tvTourMealType == null) {
        id = R.id.tvTourMealType;
        break missingId;
      }
      TextView tvTourPrice = ViewBindings.findChildViewById(rootView, R.id.tvTourPrice);
      if (tvTourPrice == null) {
        id = R.id.tvTourPrice;
        break missingId;
      }
      TextView tvTourRoomClass = ViewBindings.findChildViewById(rootView, R.id.tvTourRoomClass);
      if (tvTourRoomClass == null) {
        id = R.id.tvTourRoomClass;
        break missingId;
      }
      TextView tvTourSurcharges = ViewBindings.findChildViewById(rootView, R.id.tvTourSurcharges);
      if (tvTourSurcharges == null) {
        id = R.id.tvTourSurcharges;
        break missingId;
      }
      // Reached only after every lookup succeeded. The cast assumes the layout root is a CardView,
      // and a different root type fails here with ClassCastException rather than the missing-view
      // error.
      return new ItemOldTourListingBinding((CardView) rootView, cbFavoriteGood, dividerBinding,
          hotelInfo, hunterLoaderTourList, ivTax, ivTourAirlineType, ivTourCalendar, ivTourMealType,
          ivTourOperatorLogo, ivTourRoomClass, partCreditBinding, rlAdditional, rvAirlinesTourListing,
          tvBestPrice, tvFewSeatsLeft, tvInstantConfirm, tvTax, tvTourDateAndNight, tvTourDiscount,
          tvTourDiscountPrice, tvTourIsCombine, tvTourMealType, tvTourPrice, tvTourRoomClass,
          tvTourSurcharges);
    }
    // getResourceName gives the full name. For example, a missing tvTax is reported as "Missing
    // required view with ID: kz.dalbera:id/tvTax".
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached once a lookup fails, so no partially filled binding
    // escapes; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
