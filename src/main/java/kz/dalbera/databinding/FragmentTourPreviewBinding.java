/*
 * Gives typed access to every view the tour preview screen's layout needs, so callers reach
 * widgets through fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * finds each required child by id in a fixed order, wraps each included sub-layout in its own
 * nested binding, and only then calls the private constructor. An instance is built once and never
 * changes, and its fields all belong to the one inflated tree. If any required view is absent,
 * bind throws a NullPointerException naming the first missing id, so no partly filled binding ever
 * exists.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

/**
 * Holds final references that bind fills only after every lookup has succeeded, which is why every
 * field can be marked NonNull. One instance belongs to exactly one inflated view tree, and its
 * references must not be reused after that tree is discarded.
 */
public final class FragmentTourPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * view it was given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bonusBlock;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final TextView cashbackButton;

  @NonNull
  public final ConstraintLayout clTax;

  /**
   * A nested binding rather than a raw view: bind finds the included container by id and passes it
   * to PartCovidBlockBinding.bind, so its inner widgets are reached through this field's own
   * fields.
   */
  @NonNull
  public final PartCovidBlockBinding covidInfo;

  /**
   * Declared as plain View, so only View methods such as visibility changes are available without
   * a cast.
   */
  @NonNull
  public final View creditDottedLine;

  /**
   * Another included sub-layout, wrapped the same way as covidInfo, so its children are reached
   * through the nested binding's own fields.
   */
  @NonNull
  public final PartTourDetailsDocsSkeletonBinding docsSkeleton;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final FrameLayout flCalculateWithBonuses;

  @NonNull
  public final FrameLayout flContinueBtn;

  @NonNull
  public final View gapViewWhenPriceChanged;

  @NonNull
  public final ConstraintLayout hotelInfoBlock;

  /**
   * Plain View like icTourists below, so no widget-specific API is exposed.
   */
  @NonNull
  public final View icPlane;

  @NonNull
  public final View icTourists;

  @NonNull
  public final PartHotelTitleBinding incHotelTitle;

  @NonNull
  public final PartTourPreviewSkeletonBinding incSkeletonTourPreview;

  @NonNull
  public final ImageView ivTaxPrice;

  @NonNull
  public final PartTourFlightDetailsBinding llFlightDetails;

  @NonNull
  public final LinearLayout llNextStep;

  @NonNull
  public final LinearLayout llScrollingContentRoot;

  @NonNull
  public final LinearLayout lldataContainer;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final PartTourRoomSelectionBinding oneRoom;

  @NonNull
  public final PartFlightNotIncludedBinding partFlightNotIncluded;

  @NonNull
  public final PartPriceChangedBinding partPriceChanged;

  /**
   * The field name is camelCase, but its layout id is R.id.part_tour_params_details. Searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final PartTourParamsDetailsBinding partTourParamsDetails;

  /**
   * Also looked up through a snake_case id, R.id.part_transfer_selection.
   */
  @NonNull
  public final PartTransferSelectionBinding partTransferSelection;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PartInsurancePreviewBinding rlInsurancePreview;

  @NonNull
  public final PartOwnManagerPreviewBinding rlOwnManagerPreview;

  @NonNull
  public final LinearLayout roomLayout;

  /**
   * Comes from the Facebook Shimmer library. Unlike the other widgets it is not a platform or
   * AndroidX class, so that dependency must stay on the classpath.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSkeletonLoading;

  @NonNull
  public final LayoutFlightSkeletonBinding skeletonFlight;

  @NonNull
  public final PartHotelTitleSkeletonBinding skeletonHotelTitle;

  @NonNull
  public final TextView tvContinueBtn;

  @NonNull
  public final TextView tvCountWithBonuses;

  @NonNull
  public final TextView tvCreditPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvFewSeatsLeft;

  @NonNull
  public final TextView tvPriceWithoutDiscount;

  @NonNull
  public final TextView tvTaxPrice;

  @NonNull
  public final TextView tvTimeForOrderLeft;

  @NonNull
  public final TextView tvTourInclude;

  @NonNull
  public final TextView tvTourPreviewDateAndNight;

  @NonNull
  public final TextView tvTourPreviewPrice;

  @NonNull
  public final TextView tvTourPreviewSurcharges;

  @NonNull
  public final TextView tvTourPreviewTourists;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter order must match the
   * call in bind exactly. Many parameters share a type (TextView, View, FrameLayout), so swapping
   * two of them would still compile but would attach the wrong widget to a field.
   */
  private FragmentTourPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bonusBlock, @NonNull CardView btnContinue,
      @NonNull TextView cashbackButton, @NonNull ConstraintLayout clTax,
      @NonNull PartCovidBlockBinding covidInfo, @NonNull View creditDottedLine,
      @NonNull PartTourDetailsDocsSkeletonBinding docsSkeleton, @NonNull TextView faqButton,
      @NonNull FrameLayout flCalculateWithBonuses, @NonNull FrameLayout flContinueBtn,
      @NonNull View gapViewWhenPriceChanged, @NonNull ConstraintLayout hotelInfoBlock,
      @NonNull View icPlane, @NonNull View icTourists, @NonNull PartHotelTitleBinding incHotelTitle,
      @NonNull PartTourPreviewSkeletonBinding incSkeletonTourPreview, @NonNull ImageView ivTaxPrice,
      @NonNull PartTourFlightDetailsBinding llFlightDetails, @NonNull LinearLayout llNextStep,
      @NonNull LinearLayout llScrollingContentRoot, @NonNull LinearLayout lldataContainer,
      @NonNull NestedScrollView nsvRoot, @NonNull PartTourRoomSelectionBinding oneRoom,
      @NonNull PartFlightNotIncludedBinding partFlightNotIncluded,
      @NonNull PartPriceChangedBinding partPriceChanged,
      @NonNull PartTourParamsDetailsBinding partTourParamsDetails,
      @NonNull PartTransferSelectionBinding partTransferSelection, @NonNull ProgressBar progress,
      @NonNull PartInsurancePreviewBinding rlInsurancePreview,
      @NonNull PartOwnManagerPreviewBinding rlOwnManagerPreview, @NonNull LinearLayout roomLayout,
      @NonNull ShimmerFrameLayout shimmerSkeletonLoading,
      @NonNull LayoutFlightSkeletonBinding skeletonFlight,
      @NonNull PartHotelTitleSkeletonBinding skeletonHotelTitle, @NonNull TextView tvContinueBtn,
      @NonNull TextView tvCountWithBonuses, @NonNull TextView tvCreditPrice,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvFewSeatsLeft, @NonNull TextView tvPriceWithoutDiscount,
      @NonNull TextView tvTaxPrice, @NonNull TextView tvTimeForOrderLeft,
      @NonNull TextView tvTourInclude, @NonNull TextView tvTourPreviewDateAndNight,
      @NonNull TextView tvTourPreviewPrice, @NonNull TextView tvTourPreviewSurcharges,
      @NonNull TextView tvTourPreviewTourists) {
    // Only assigns. Non-null is guaranteed because bind has already checked every value, not
    // because this constructor checks anything.
    this.rootView = rootView;
    this.bonusBlock = bonusBlock;
    this.btnContinue = btnContinue;
    this.cashbackButton = cashbackButton;
    this.clTax = clTax;
    this.covidInfo = covidInfo;
    this.creditDottedLine = creditDottedLine;
    this.docsSkeleton = docsSkeleton;
    this.faqButton = faqButton;
    this.flCalculateWithBonuses = flCalculateWithBonuses;
    this.flContinueBtn = flContinueBtn;
    this.gapViewWhenPriceChanged = gapViewWhenPriceChanged;
    this.hotelInfoBlock = hotelInfoBlock;
    this.icPlane = icPlane;
    this.icTourists = icTourists;
    this.incHotelTitle = incHotelTitle;
    this.incSkeletonTourPreview = incSkeletonTourPreview;
    this.ivTaxPrice = ivTaxPrice;
    this.llFlightDetails = llFlightDetails;
    this.llNextStep = llNextStep;
    this.llScrollingContentRoot = llScrollingContentRoot;
    this.lldataContainer = lldataContainer;
    this.nsvRoot = nsvRoot;
    this.oneRoom = oneRoom;
    this.partFlightNotIncluded = partFlightNotIncluded;
    this.partPriceChanged = partPriceChanged;
    this.partTourParamsDetails = partTourParamsDetails;
    this.partTransferSelection = partTransferSelection;
    this.progress = progress;
    this.rlInsurancePreview = rlInsurancePreview;
    this.rlOwnManagerPreview = rlOwnManagerPreview;
    this.roomLayout = roomLayout;
    this.shimmerSkeletonLoading = shimmerSkeletonLoading;
    this.skeletonFlight = skeletonFlight;
    this.skeletonHotelTitle = skeletonHotelTitle;
    this.tvContinueBtn = tvContinueBtn;
    this.tvCountWithBonuses = tvCountWithBonuses;
    this.tvCreditPrice = tvCreditPrice;
    this.tvDescription = tvDescription;
    this.tvDiscountValue = tvDiscountValue;
    this.tvFewSeatsLeft = tvFewSeatsLeft;
    this.tvPriceWithoutDiscount = tvPriceWithoutDiscount;
    this.tvTaxPrice = tvTaxPrice;
    this.tvTimeForOrderLeft = tvTimeForOrderLeft;
    this.tvTourInclude = tvTourInclude;
    this.tvTourPreviewDateAndNight = tvTourPreviewDateAndNight;
    this.tvTourPreviewPrice = tvTourPreviewPrice;
    this.tvTourPreviewSurcharges = tvTourPreviewSurcharges;
    this.tvTourPreviewTourists = tvTourPreviewTourists;
  }

  /**
   * Overrides the ViewBinding contract with a narrower return type, so callers get the
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, and therefore the view that inflate
    // created.
    return rootView;
  }

  /**
   * Convenience overload that creates a detached tree. With no parent, LayoutInflater has no
   * container to build layout params for, so the root's layout_ attributes are not turned into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static FragmentTourPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the other
    // overload never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because the parent is
   * dereferenced directly when the view is added.
   */
  @NonNull
  public static FragmentTourPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent still lets the inflater
    // create layout params suited to it, while the add is done separately below.
    View root = inflater.inflate(R.layout.fragment_tour_preview, parent, false);
    // Example: inflate(inflater, container, true) inflates with container's layout params, adds
    // root as container's last child, and then binds. With false, root is returned detached and
    // the caller must add it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups search only inside root, so the result is the
    // same either way.
    return bind(root);
  }

  /**
   * Expects the root of this screen's layout, which must be a ConstraintLayout. Any other view
   * type would fail the cast when the binding is constructed, and a view from a different layout
   * would most likely stop at the first missing id.
   */
  @NonNull
  public static FragmentTourPreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: the success path returns from inside it. Any code after the block therefore
    // runs only when a break has left id holding the resource that could not be found.
    missingId: {
      id = R.id.bonusBlock;
      // Lookups are sorted by field name. That order has no effect on success; it only decides
      // which missing id is reported when several are absent.
      FrameLayout bonusBlock = ViewBindings.findChildViewById(rootView, id);
      // Each check stops at the first absent view, so the views after it are not looked up at all.
      if (bonusBlock == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cashbackButton;
      TextView cashbackButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackButton == null) {
        break missingId;
      }

      id = R.id.clTax;
      ConstraintLayout clTax = ViewBindings.findChildViewById(rootView, id);
      if (clTax == null) {
        break missingId;
      }

      id = R.id.covidInfo;
      // An included sub-layout is fetched as a plain View, because its concrete type is left to
      // the nested binding that wraps it next.
      View covidInfo = ViewBindings.findChildViewById(rootView, id);
      if (covidInfo == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives null.
      PartCovidBlockBinding binding_covidInfo = PartCovidBlockBinding.bind(covidInfo);

      id = R.id.creditDottedLine;
      View creditDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (creditDottedLine == null) {
        break missingId;
      }

      id = R.id.docsSkeleton;
      // Same include pattern: the generic View is found first and checked, then wrapped by
      // PartTourDetailsDocsSkeletonBinding.
      View docsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (docsSkeleton == null) {
        break missingId;
      }
      PartTourDetailsDocsSkeletonBinding binding_docsSkeleton = PartTourDetailsDocsSkeletonBinding.bind(docsSkeleton);

      id = R.id.faqButton;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.flCalculateWithBonuses;
      FrameLayout flCalculateWithBonuses = ViewBindings.findChildViewById(rootView, id);
      if (flCalculateWithBonuses == null) {
        break missingId;
      }

      id = R.id.flContinueBtn;
      FrameLayout flContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (flContinueBtn == null) {
        break missingId;
      }

      id = R.id.gapViewWhenPriceChanged;
      View gapViewWhenPriceChanged = ViewBindings.findChildViewById(rootView, id);
      if (gapViewWhenPriceChanged == null) {
        break missingId;
      }

      id = R.id.hotelInfoBlock;
      ConstraintLayout hotelInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoBlock == null) {
        break missingId;
      }

      id = R.id.icPlane;
      View icPlane = ViewBindings.findChildViewById(rootView, id);
      if (icPlane == null) {
        break missingId;
      }

      id = R.id.icTourists;
      View icTourists = ViewBindings.findChildViewById(rootView, id);
      if (icTourists == null) {
        break missingId;
      }

      id = R.id.incHotelTitle;
      // Wrapped right after its check, in the same find, check and wrap order as the other
      // includes.
      View incHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (incHotelTitle == null) {
        break missingId;
      }
      PartHotelTitleBinding binding_incHotelTitle = PartHotelTitleBinding.bind(incHotelTitle);

      id = R.id.incSkeletonTourPreview;
      View incSkeletonTourPreview = ViewBindings.findChildViewById(rootView, id);
      if (incSkeletonTourPreview == null) {
        break missingId;
      }
      PartTourPreviewSkeletonBinding binding_incSkeletonTourPreview = PartTourPreviewSkeletonBinding.bind(incSkeletonTourPreview);

      id = R.id.ivTaxPrice;
      ImageView ivTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivTaxPrice == null) {
        break missingId;
      }

      id = R.id.llFlightDetails;
      View llFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetails == null) {
        break missingId;
      }
      PartTourFlightDetailsBinding binding_llFlightDetails = PartTourFlightDetailsBinding.bind(llFlightDetails);

      id = R.id.llNextStep;
      LinearLayout llNextStep = ViewBindings.findChildViewById(rootView, id);
      if (llNextStep == null) {
        break missingId;
      }

      id = R.id.llScrollingContentRoot;
      LinearLayout llScrollingContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llScrollingContentRoot == null) {
        break missingId;
      }

      id = R.id.lldataContainer;
      LinearLayout lldataContainer = ViewBindings.findChildViewById(rootView, id);
      if (lldataContainer == null) {
        break missingId;
      }

      id = R.id.nsvRoot;
      // The scroll container is bound like any other view. Whatever nesting the layout gives it,
      // the search still runs only from rootView.
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.oneRoom;
      View oneRoom = ViewBindings.findChildViewById(rootView, id);
      if (oneRoom == null) {
        break missingId;
      }
      PartTourRoomSelectionBinding binding_oneRoom = PartTourRoomSelectionBinding.bind(oneRoom);

      id = R.id.partFlightNotIncluded;
      View partFlightNotIncluded = ViewBindings.findChildViewById(rootView, id);
      if (partFlightNotIncluded == null) {
        break missingId;
      }
      PartFlightNotIncludedBinding binding_partFlightNotIncluded = PartFlightNotIncludedBinding.bind(partFlightNotIncluded);

      id = R.id.partPriceChanged;
      View partPriceChanged = ViewBindings.findChildViewById(rootView, id);
      if (partPriceChanged == null) {
        break missingId;
      }
      PartPriceChangedBinding binding_partPriceChanged = PartPriceChangedBinding.bind(partPriceChanged);

      // The lookup uses the snake_case id. If this view is missing, the error message shows
      // part_tour_params_details, not the field name.
      id = R.id.part_tour_params_details;
      View partTourParamsDetails = ViewBindings.findChildViewById(rootView, id);
      if (partTourParamsDetails == null) {
        break missingId;
      }
      PartTourParamsDetailsBinding binding_partTourParamsDetails = PartTourParamsDetailsBinding.bind(partTourParamsDetails);

      // Same naming split as the previous block: R.id.part_transfer_selection feeds the field
      // partTransferSelection.
      id = R.id.part_transfer_selection;
      View partTransferSelection = ViewBindings.findChildViewById(rootView, id);
      if (partTransferSelection == null) {
        break missingId;
      }
      PartTransferSelectionBinding binding_partTransferSelection = PartTransferSelectionBinding.bind(partTransferSelection);

      id = R.id.progress;
      // A missing progress bar fails the whole binding, even though the rest of the screen could
      // be complete.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlInsurancePreview;
      View rlInsurancePreview = ViewBindings.findChildViewById(rootView, id);
      if (rlInsurancePreview == null) {
        break missingId;
      }
      PartInsurancePreviewBinding binding_rlInsurancePreview = PartInsurancePreviewBinding.bind(rlInsurancePreview);

      id = R.id.rlOwnManagerPreview;
      View rlOwnManagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlOwnManagerPreview == null) {
        break missingId;
      }
      PartOwnManagerPreviewBinding binding_rlOwnManagerPreview = PartOwnManagerPreviewBinding.bind(rlOwnManagerPreview);

      id = R.id.roomLayout;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      id = R.id.shimmerSkeletonLoading;
      // If the layout is changed to drop the shimmer container, the lookup stops here before any
      // TextView is checked.
      ShimmerFrameLayout shimmerSkeletonLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeletonLoading == null) {
        break missingId;
      }

      id = R.id.skeletonFlight;
      View skeletonFlight = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFlight == null) {
        break missingId;
      }
      // The flight skeleton is wrapped by LayoutFlightSkeletonBinding, whose name starts with
      // Layout where the other include bindings start with Part.
      LayoutFlightSkeletonBinding binding_skeletonFlight = LayoutFlightSkeletonBinding.bind(skeletonFlight);

      id = R.id.skeletonHotelTitle;
      View skeletonHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHotelTitle == null) {
        break missingId;
      }
      PartHotelTitleSkeletonBinding binding_skeletonHotelTitle = PartHotelTitleSkeletonBinding.bind(skeletonHotelTitle);

      // The TextView checks run in field-name order just like the containers above, one id at a
      // time.
      id = R.id.tvContinueBtn;
      TextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvCountWithBonuses;
      TextView tvCountWithBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWithBonuses == null) {
        break missingId;
      }

      id = R.id.tvCreditPrice;
      TextView tvCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPrice == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvFewSeatsLeft;
      TextView tvFewSeatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFewSeatsLeft == null) {
        break missingId;
      }

      // Example: if tvTaxPrice were absent from the layout, this check passes, then id becomes
      // R.id.tvTaxPrice, the break fires, and the error names that id.
      id = R.id.tvPriceWithoutDiscount;
      TextView tvPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.tvTaxPrice;
      TextView tvTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPrice == null) {
        break missingId;
      }

      id = R.id.tvTimeForOrderLeft;
      TextView tvTimeForOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeForOrderLeft == null) {
        break missingId;
      }

      id = R.id.tvTourInclude;
      TextView tvTourInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvTourInclude == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewDateAndNight;
      TextView tvTourPreviewDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewDateAndNight == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewPrice;
      TextView tvTourPreviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewPrice == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewSurcharges;
      TextView tvTourPreviewSurcharges = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewSurcharges == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every required view and include
      // was found.
      id = R.id.tvTourPreviewTourists;
      TextView tvTourPreviewTourists = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewTourists == null) {
        break missingId;
      }

      // The cast relies on the precondition noted on bind. The arguments pass the nested bindings
      // (binding_ locals), not the raw include views, in the exact constructor order.
      return new FragmentTourPreviewBinding((ConstraintLayout) rootView, bonusBlock, btnContinue,
          cashbackButton, clTax, binding_covidInfo, creditDottedLine, binding_docsSkeleton,
          faqButton, flCalculateWithBonuses, flContinueBtn, gapViewWhenPriceChanged,
          hotelInfoBlock, icPlane, icTourists, binding_incHotelTitle,
          binding_incSkeletonTourPreview, ivTaxPrice, binding_llFlightDetails, llNextStep,
          llScrollingContentRoot, lldataContainer, nsvRoot, binding_oneRoom,
          binding_partFlightNotIncluded, binding_partPriceChanged, binding_partTourParamsDetails,
          binding_partTransferSelection, progress, binding_rlInsurancePreview,
          binding_rlOwnManagerPreview, roomLayout, shimmerSkeletonLoading, binding_skeletonFlight,
          binding_skeletonHotelTitle, tvContinueBtn, tvCountWithBonuses, tvCreditPrice,
          tvDescription, tvDiscountValue, tvFewSeatsLeft, tvPriceWithoutDiscount, tvTaxPrice,
          tvTimeForOrderLeft, tvTourInclude, tvTourPreviewDateAndNight, tvTourPreviewPrice,
          tvTourPreviewSurcharges, tvTourPreviewTourists);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the error is readable. The id always comes from R, so it can be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never have to null-check the binding. Only the
    // first missing id is reported, even if others are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
