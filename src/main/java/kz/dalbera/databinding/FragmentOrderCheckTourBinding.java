/*
 * Holds direct references to the views of the fragment_order_check_tour layout, whose root is a
 * NestedScrollView, so callers can use them without looking each one up by id. Either inflate
 * overload inflates that layout and hands the result to bind. bind looks up every required child
 * in a fixed order, wraps each included sub-layout in its own binding object, and builds the
 * instance through the private constructor. If any required view is absent, bind stops at the
 * first one and throws with that view's resource name instead of returning a partly filled
 * binding.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

/**
 * Each instance belongs to one inflated view tree, and its fields are final and set once in the
 * constructor, so a new tree needs a new bind call rather than reuse of an old binding.
 */
public final class FragmentOrderCheckTourBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPriceTourData;

  /**
   * An included sub-layout is held as its own binding object rather than as a View, so the views
   * inside it are reached through this object's members.
   */
  @NonNull
  public final PartHotelTitleBinding hotelTitle;

  @NonNull
  public final PartPayerLayoutBinding incProfileContentCheckTour;

  @NonNull
  public final ImageView ivAmex;

  @NonNull
  public final ImageView ivCheckTourDotLine;

  @NonNull
  public final ImageView ivMastercard;

  @NonNull
  public final ImageView ivStripe;

  @NonNull
  public final ImageView ivVisa;

  /**
   * Both llTourOrderBlock and llTourOrderWithPayBlock are nested bindings that bind requires, so
   * the layout must contain each of them for binding to succeed.
   */
  @NonNull
  public final PartTourOrderPaymentDisableBinding llTourOrderBlock;

  @NonNull
  public final PartTourOrderPaymentEnableBinding llTourOrderWithPayBlock;

  @NonNull
  public final ItemPriceLineBinding rlTourPriceTourData;

  @NonNull
  public final RecyclerView rvCheckTourFlyingInfo;

  @NonNull
  public final RecyclerView rvCheckTourPassports;

  @NonNull
  public final RecyclerView rvPriceTourData;

  @NonNull
  public final TextView tvCheckOrderEmptyFlightMessage;

  @NonNull
  public final TextView tvCheckTourAllPriceLabel;

  @NonNull
  public final TextView tvCheckTourPrice;

  @NonNull
  public final TextView tvIsCombine;

  @NonNull
  public final TextView tvLabelOrderCommentCheckTour;

  @NonNull
  public final TextView tvNoPassportCheckTourPassports;

  @NonNull
  public final TextView tvNotAllPassportsCheckTourPassports;

  @NonNull
  public final TextView tvOrderCommentCheckTour;

  @NonNull
  public final TextView tvPriceHasChangedMessage;

  @NonNull
  public final TextView tvPrivacyMessage;

  @NonNull
  public final TextView tvTourDataHasChangedMessage;

  @NonNull
  public final TextView tvTourFlightDataHasChangedMessage;

  /**
   * Its binding type comes from kz.dalbera.common.databinding rather than this package, so the
   * divider's inner structure is checked by that class, not here.
   */
  @NonNull
  public final PartDividerLineBinding vHotelPreviewDivider;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private FragmentOrderCheckTourBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPriceTourData, @NonNull PartHotelTitleBinding hotelTitle,
      @NonNull PartPayerLayoutBinding incProfileContentCheckTour, @NonNull ImageView ivAmex,
      @NonNull ImageView ivCheckTourDotLine, @NonNull ImageView ivMastercard,
      @NonNull ImageView ivStripe, @NonNull ImageView ivVisa,
      @NonNull PartTourOrderPaymentDisableBinding llTourOrderBlock,
      @NonNull PartTourOrderPaymentEnableBinding llTourOrderWithPayBlock,
      @NonNull ItemPriceLineBinding rlTourPriceTourData, @NonNull RecyclerView rvCheckTourFlyingInfo,
      @NonNull RecyclerView rvCheckTourPassports, @NonNull RecyclerView rvPriceTourData,
      @NonNull TextView tvCheckOrderEmptyFlightMessage,
      @NonNull TextView tvCheckTourAllPriceLabel, @NonNull TextView tvCheckTourPrice,
      @NonNull TextView tvIsCombine, @NonNull TextView tvLabelOrderCommentCheckTour,
      @NonNull TextView tvNoPassportCheckTourPassports,
      @NonNull TextView tvNotAllPassportsCheckTourPassports,
      @NonNull TextView tvOrderCommentCheckTour, @NonNull TextView tvPriceHasChangedMessage,
      @NonNull TextView tvPrivacyMessage, @NonNull TextView tvTourDataHasChangedMessage,
      @NonNull TextView tvTourFlightDataHasChangedMessage,
      @NonNull PartDividerLineBinding vHotelPreviewDivider) {
    this.rootView = rootView;
    this.clPriceTourData = clPriceTourData;
    this.hotelTitle = hotelTitle;
    this.incProfileContentCheckTour = incProfileContentCheckTour;
    this.ivAmex = ivAmex;
    this.ivCheckTourDotLine = ivCheckTourDotLine;
    this.ivMastercard = ivMastercard;
    this.ivStripe = ivStripe;
    this.ivVisa = ivVisa;
    this.llTourOrderBlock = llTourOrderBlock;
    this.llTourOrderWithPayBlock = llTourOrderWithPayBlock;
    this.rlTourPriceTourData = rlTourPriceTourData;
    this.rvCheckTourFlyingInfo = rvCheckTourFlyingInfo;
    this.rvCheckTourPassports = rvCheckTourPassports;
    this.rvPriceTourData = rvPriceTourData;
    this.tvCheckOrderEmptyFlightMessage = tvCheckOrderEmptyFlightMessage;
    this.tvCheckTourAllPriceLabel = tvCheckTourAllPriceLabel;
    this.tvCheckTourPrice = tvCheckTourPrice;
    this.tvIsCombine = tvIsCombine;
    this.tvLabelOrderCommentCheckTour = tvLabelOrderCommentCheckTour;
    this.tvNoPassportCheckTourPassports = tvNoPassportCheckTourPassports;
    this.tvNotAllPassportsCheckTourPassports = tvNotAllPassportsCheckTourPassports;
    this.tvOrderCommentCheckTour = tvOrderCommentCheckTour;
    this.tvPriceHasChangedMessage = tvPriceHasChangedMessage;
    this.tvPrivacyMessage = tvPrivacyMessage;
    this.tvTourDataHasChangedMessage = tvTourDataHasChangedMessage;
    this.tvTourFlightDataHasChangedMessage = tvTourFlightDataHasChangedMessage;
    this.vHotelPreviewDivider = vHotelPreviewDivider;
  }

  /**
   * Returns the same view that was passed to bind, cast to NestedScrollView; it is the view to
   * place into a container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and the caller must add it to a container.
   */
  @NonNull
  public static FragmentOrderCheckTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCheckTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent, if given, only
    // supplies layout parameters for the root, and attaching is done by the explicit addView
    // below. That way inflate returns the layout's own root rather than parent, and bind gets the
    // view it expects.
    View root = inflater.inflate(R.layout.fragment_order_check_tour, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCheckTourBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // On success the method returns from inside this block, so control only reaches the code after
    // it through a break. Only the first missing view in this order is reported, even when several
    // are absent.
    missingId: {
      id = R.id.clPriceTourData;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has this id. The result is cast to the declared
      // type, so a view of another class under this id fails with ClassCastException rather than
      // the missing-view error.
      ConstraintLayout clPriceTourData = ViewBindings.findChildViewById(rootView, id);
      if (clPriceTourData == null) {
        break missingId;
      }

      id = R.id.hotelTitle;
      // An include is first looked up as a plain View, so its absence is reported under the
      // include's own id before any nested binding is tried.
      View hotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelTitle == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind call propagates straight out of this method
      // instead of going through the missingId path.
      PartHotelTitleBinding binding_hotelTitle = PartHotelTitleBinding.bind(hotelTitle);

      id = R.id.incProfileContentCheckTour;
      View incProfileContentCheckTour = ViewBindings.findChildViewById(rootView, id);
      if (incProfileContentCheckTour == null) {
        break missingId;
      }
      PartPayerLayoutBinding binding_incProfileContentCheckTour = PartPayerLayoutBinding.bind(incProfileContentCheckTour);

      id = R.id.ivAmex;
      ImageView ivAmex = ViewBindings.findChildViewById(rootView, id);
      if (ivAmex == null) {
        break missingId;
      }

      id = R.id.ivCheckTourDotLine;
      ImageView ivCheckTourDotLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckTourDotLine == null) {
        break missingId;
      }

      id = R.id.ivMastercard;
      ImageView ivMastercard = ViewBindings.findChildViewById(rootView, id);
      if (ivMastercard == null) {
        break missingId;
      }

      id = R.id.ivStripe;
      ImageView ivStripe = ViewBindings.findChildViewById(rootView, id);
      if (ivStripe == null) {
        break missingId;
      }

      id = R.id.ivVisa;
      ImageView ivVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivVisa == null) {
        break missingId;
      }

      id = R.id.llTourOrderBlock;
      View llTourOrderBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTourOrderBlock == null) {
        break missingId;
      }
      PartTourOrderPaymentDisableBinding binding_llTourOrderBlock = PartTourOrderPaymentDisableBinding.bind(llTourOrderBlock);

      id = R.id.llTourOrderWithPayBlock;
      View llTourOrderWithPayBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTourOrderWithPayBlock == null) {
        break missingId;
      }
      PartTourOrderPaymentEnableBinding binding_llTourOrderWithPayBlock = PartTourOrderPaymentEnableBinding.bind(llTourOrderWithPayBlock);

      id = R.id.rlTourPriceTourData;
      View rlTourPriceTourData = ViewBindings.findChildViewById(rootView, id);
      if (rlTourPriceTourData == null) {
        break missingId;
      }
      ItemPriceLineBinding binding_rlTourPriceTourData = ItemPriceLineBinding.bind(rlTourPriceTourData);

      id = R.id.rvCheckTourFlyingInfo;
      RecyclerView rvCheckTourFlyingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckTourFlyingInfo == null) {
        break missingId;
      }

      id = R.id.rvCheckTourPassports;
      RecyclerView rvCheckTourPassports = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckTourPassports == null) {
        break missingId;
      }

      id = R.id.rvPriceTourData;
      RecyclerView rvPriceTourData = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceTourData == null) {
        break missingId;
      }

      id = R.id.tvCheckOrderEmptyFlightMessage;
      TextView tvCheckOrderEmptyFlightMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOrderEmptyFlightMessage == null) {
        break missingId;
      }

      id = R.id.tvCheckTourAllPriceLabel;
      TextView tvCheckTourAllPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTourAllPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvCheckTourPrice;
      TextView tvCheckTourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTourPrice == null) {
        break missingId;
      }

      id = R.id.tvIsCombine;
      TextView tvIsCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCombine == null) {
        break missingId;
      }

      id = R.id.tvLabelOrderCommentCheckTour;
      TextView tvLabelOrderCommentCheckTour = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOrderCommentCheckTour == null) {
        break missingId;
      }

      id = R.id.tvNoPassportCheckTourPassports;
      TextView tvNoPassportCheckTourPassports = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPassportCheckTourPassports == null) {
        break missingId;
      }

      id = R.id.tvNotAllPassportsCheckTourPassports;
      TextView tvNotAllPassportsCheckTourPassports = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAllPassportsCheckTourPassports == null) {
        break missingId;
      }

      id = R.id.tvOrderCommentCheckTour;
      TextView tvOrderCommentCheckTour = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCommentCheckTour == null) {
        break missingId;
      }

      id = R.id.tvPriceHasChangedMessage;
      TextView tvPriceHasChangedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHasChangedMessage == null) {
        break missingId;
      }

      id = R.id.tvPrivacyMessage;
      TextView tvPrivacyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyMessage == null) {
        break missingId;
      }

      id = R.id.tvTourDataHasChangedMessage;
      TextView tvTourDataHasChangedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTourDataHasChangedMessage == null) {
        break missingId;
      }

      id = R.id.tvTourFlightDataHasChangedMessage;
      TextView tvTourFlightDataHasChangedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTourFlightDataHasChangedMessage == null) {
        break missingId;
      }

      id = R.id.vHotelPreviewDivider;
      View vHotelPreviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHotelPreviewDivider == null) {
        break missingId;
      }
      // This is the last lookup. If control gets past it, every required view and every nested
      // binding in the tree has been found.
      PartDividerLineBinding binding_vHotelPreviewDivider = PartDividerLineBinding.bind(vHotelPreviewDivider);

      // The cast assumes the layout's root is a NestedScrollView. Any other root type fails here
      // with ClassCastException, after all the lookups have already succeeded.
      return new FragmentOrderCheckTourBinding((NestedScrollView) rootView, clPriceTourData,
          binding_hotelTitle, binding_incProfileContentCheckTour, ivAmex, ivCheckTourDotLine,
          ivMastercard, ivStripe, ivVisa, binding_llTourOrderBlock, binding_llTourOrderWithPayBlock,
          binding_rlTourPriceTourData, rvCheckTourFlyingInfo, rvCheckTourPassports, rvPriceTourData,
          tvCheckOrderEmptyFlightMessage, tvCheckTourAllPriceLabel, tvCheckTourPrice, tvIsCombine,
          tvLabelOrderCommentCheckTour, tvNoPassportCheckTourPassports,
          tvNotAllPassportsCheckTourPassports, tvOrderCommentCheckTour, tvPriceHasChangedMessage,
          tvPrivacyMessage, tvTourDataHasChangedMessage, tvTourFlightDataHasChangedMessage,
          binding_vHotelPreviewDivider);
    }
    // Turns the numeric id into its resource name in package:type/entry form, for example one
    // ending in id/ivAmex when ivAmex was the first view not found, and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
