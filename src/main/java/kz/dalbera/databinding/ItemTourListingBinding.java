/*
 * Holds typed references to every view in the tour listing card, so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * finds each required view by id in a fixed order and hands them all to the private constructor.
 * Two members, divider and partCredit, are binding objects made from an included subtree rather
 * than plain views. If any required id is absent, bind stops at that lookup and throws a
 * NullPointerException naming the resource, so an instance exists only once every view has been
 * found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.ImageCheckBox;

/**
 * Instances do not change after creation: every field is final and is set once by the constructor,
 * and only bind calls the constructor.
 */
public final class ItemTourListingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind supplies it by casting the incoming root
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageCheckBox cbFavoriteGood;

  /**
   * Holds a nested binding for the included divider part, not the view itself; bind builds it with
   * PartDividerLineBinding.bind from the view found under R.id.divider.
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
  public final AppCompatImageView ivTourAirlineType;

  @NonNull
  public final ImageView ivTourCalendar;

  @NonNull
  public final ImageView ivTourMealType;

  @NonNull
  public final ImageView ivTourOperatorLogo;

  @NonNull
  public final ImageView ivTourRoomClass;

  /**
   * Like divider, this is the binding of an included part, found under R.id.part_credit; the views
   * inside that part are reached through its own fields.
   */
  @NonNull
  public final PartCreditBinding partCredit;

  @NonNull
  public final RelativeLayout rlAdditional;

  @NonNull
  public final RecyclerView rvAirlinesTourListing;

  @NonNull
  public final AppCompatTextView tvAirlineNoData;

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
   * Typed as plain View because bind looks it up with no narrower type, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists;
   * the constructor stores each reference as given and checks nothing itself.
   */
  private ItemTourListingBinding(@NonNull CardView rootView, @NonNull ImageCheckBox cbFavoriteGood,
      @NonNull PartDividerLineBinding divider, @NonNull ConstraintLayout hotelInfo,
      @NonNull LottieAnimationView hunterLoaderTourList, @NonNull ImageView ivTax,
      @NonNull AppCompatImageView ivTourAirlineType, @NonNull ImageView ivTourCalendar,
      @NonNull ImageView ivTourMealType, @NonNull ImageView ivTourOperatorLogo,
      @NonNull ImageView ivTourRoomClass, @NonNull PartCreditBinding partCredit,
      @NonNull RelativeLayout rlAdditional, @NonNull RecyclerView rvAirlinesTourListing,
      @NonNull AppCompatTextView tvAirlineNoData, @NonNull TextView tvBestPrice,
      @NonNull TextView tvFewSeatsLeft, @NonNull TextView tvInstantConfirm, @NonNull TextView tvTax,
      @NonNull TextView tvTourDateAndNight, @NonNull TextView tvTourDiscount,
      @NonNull TextView tvTourDiscountPrice, @NonNull TextView tvTourIsCombine,
      @NonNull TextView tvTourMealType, @NonNull TextView tvTourPrice,
      @NonNull TextView tvTourRoomClass, @NonNull TextView tvTourSurcharges, @NonNull View view1) {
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
    this.tvAirlineNoData = tvAirlineNoData;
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
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same object that bind received as its root, now typed as CardView; repeated
    // calls return that one instance.
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflater has no parent to build layout parameters from;
   * the root's layout attributes from the XML take effect only once some parent adds it.
   */
  @NonNull
  public static ItemTourListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is used only to create layout
    // parameters. With attach set, inflate would return the parent instead of the layout's root,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_tour_listing, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; a null parent here ends in a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourListingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported even when several are absent. For example, if both ivTax and tvTax were missing,
    // the message would name ivTax only.
    missingId: {
      id = R.id.cbFavoriteGood;
      // findChildViewById searches the views beneath rootView and is assigned straight to the
      // declared type. If a view of another class had this id, the failure would be a
      // ClassCastException rather than a null and a break.
      ImageCheckBox cbFavoriteGood = ViewBindings.findChildViewById(rootView, id);
      if (cbFavoriteGood == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The found view is wrapped in its part binding straight away, and only that binding is
      // passed on; the raw divider view is not kept.
      PartDividerLineBinding binding_divider = PartDividerLineBinding.bind(divider);

      id = R.id.hotelInfo;
      ConstraintLayout hotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfo == null) {
        break missingId;
      }

      id = R.id.hunterLoaderTourList;
      LottieAnimationView hunterLoaderTourList = ViewBindings.findChildViewById(rootView, id);
      if (hunterLoaderTourList == null) {
        break missingId;
      }

      id = R.id.ivTax;
      ImageView ivTax = ViewBindings.findChildViewById(rootView, id);
      if (ivTax == null) {
        break missingId;
      }

      id = R.id.ivTourAirlineType;
      AppCompatImageView ivTourAirlineType = ViewBindings.findChildViewById(rootView, id);
      if (ivTourAirlineType == null) {
        break missingId;
      }

      id = R.id.ivTourCalendar;
      ImageView ivTourCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivTourCalendar == null) {
        break missingId;
      }

      id = R.id.ivTourMealType;
      ImageView ivTourMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivTourMealType == null) {
        break missingId;
      }

      id = R.id.ivTourOperatorLogo;
      ImageView ivTourOperatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTourOperatorLogo == null) {
        break missingId;
      }

      id = R.id.ivTourRoomClass;
      ImageView ivTourRoomClass = ViewBindings.findChildViewById(rootView, id);
      if (ivTourRoomClass == null) {
        break missingId;
      }

      // Unlike the field, this id is spelled part_credit, so the error message for this lookup
      // names part_credit rather than partCredit.
      id = R.id.part_credit;
      View partCredit = ViewBindings.findChildViewById(rootView, id);
      if (partCredit == null) {
        break missingId;
      }
      // As with divider, only the wrapped part binding is kept for the constructor.
      PartCreditBinding binding_partCredit = PartCreditBinding.bind(partCredit);

      id = R.id.rlAdditional;
      RelativeLayout rlAdditional = ViewBindings.findChildViewById(rootView, id);
      if (rlAdditional == null) {
        break missingId;
      }

      id = R.id.rvAirlinesTourListing;
      RecyclerView rvAirlinesTourListing = ViewBindings.findChildViewById(rootView, id);
      if (rvAirlinesTourListing == null) {
        break missingId;
      }

      // This id also differs in form from its field: a failure here names tv_airline_no_data,
      // while the field is tvAirlineNoData.
      id = R.id.tv_airline_no_data;
      AppCompatTextView tvAirlineNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineNoData == null) {
        break missingId;
      }

      id = R.id.tvBestPrice;
      TextView tvBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPrice == null) {
        break missingId;
      }

      id = R.id.tvFewSeatsLeft;
      TextView tvFewSeatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFewSeatsLeft == null) {
        break missingId;
      }

      id = R.id.tvInstantConfirm;
      TextView tvInstantConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantConfirm == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTourDateAndNight;
      TextView tvTourDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvTourDateAndNight == null) {
        break missingId;
      }

      id = R.id.tvTourDiscount;
      TextView tvTourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTourDiscount == null) {
        break missingId;
      }

      id = R.id.tvTourDiscountPrice;
      TextView tvTourDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTourDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvTourIsCombine;
      TextView tvTourIsCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvTourIsCombine == null) {
        break missingId;
      }

      id = R.id.tvTourMealType;
      TextView tvTourMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvTourMealType == null) {
        break missingId;
      }

      id = R.id.tvTourPrice;
      TextView tvTourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPrice == null) {
        break missingId;
      }

      id = R.id.tvTourRoomClass;
      TextView tvTourRoomClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTourRoomClass == null) {
        break missingId;
      }

      id = R.id.tvTourSurcharges;
      TextView tvTourSurcharges = ViewBindings.findChildViewById(rootView, id);
      if (tvTourSurcharges == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast succeeds only if the
      // layout's root is a CardView; otherwise a ClassCastException is thrown here, after every
      // lookup has passed.
      return new ItemTourListingBinding((CardView) rootView, cbFavoriteGood, binding_divider,
          hotelInfo, hunterLoaderTourList, ivTax, ivTourAirlineType, ivTourCalendar, ivTourMealType,
          ivTourOperatorLogo, ivTourRoomClass, binding_partCredit, rlAdditional,
          rvAirlinesTourListing, tvAirlineNoData, tvBestPrice, tvFewSeatsLeft, tvInstantConfirm,
          tvTax, tvTourDateAndNight, tvTourDiscount, tvTourDiscountPrice, tvTourIsCombine,
          tvTourMealType, tvTourPrice, tvTourRoomClass, tvTourSurcharges, view1);
    }
    // This is reached only through a break. getResourceName gives the full name, for example
    // "kz.dalbera:id/tvTax" when the tvTax lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, with the fixed prefix joined
    // to the full resource name by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
