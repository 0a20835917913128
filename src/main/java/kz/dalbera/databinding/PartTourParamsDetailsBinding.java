/*
 * Binds the views of the part_tour_params_details layout to typed fields, so callers reach each
 * labelled row, icon, divider and visibility group without repeated findViewById calls. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up every required child
 * by id in a fixed order and stops at the first one that is absent. The six divider children are
 * wrapped in their own PartDividerLineBinding, so their inner views are reached through those
 * nested bindings. All fields are final and set once in the private constructor, so one instance
 * stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

/**
 * Instances can only be built after every lookup has succeeded, because the constructor is private
 * and, within this class, bind is the only caller that creates one.
 */
public final class PartTourParamsDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose root is the view found under the dividerFlight id; the other five divider
   * fields follow the same pattern.
   */
  @NonNull
  public final PartDividerLineBinding dividerFlight;

  @NonNull
  public final PartDividerLineBinding dividerGroupTransfer;

  @NonNull
  public final PartDividerLineBinding dividerMeal;

  @NonNull
  public final PartDividerLineBinding dividerPersonalTransfer;

  @NonNull
  public final PartDividerLineBinding dividerRoom;

  @NonNull
  public final PartDividerLineBinding dividerTax;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every widget it references, so
   * one call shows or hides a whole row. The other four Group fields work the same way.
   */
  @NonNull
  public final Group flightGroup;

  @NonNull
  public final Group insuranceGroup;

  @NonNull
  public final ImageView ivFlights;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final ImageView ivPersonalTransfer;

  @NonNull
  public final ImageView ivTax;

  @NonNull
  public final ImageView ivTourPreviewMeal;

  @NonNull
  public final ImageView ivTourPreviewRoomCLass;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout llFlights;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final Group personalTransferGroup;

  @NonNull
  public final Group taxGroup;

  @NonNull
  public final Group transferGroup;

  @NonNull
  public final TextView tvFlightsLabel;

  @NonNull
  public final TextView tvInsuranceLabel;

  @NonNull
  public final TextView tvMealLabel;

  @NonNull
  public final TextView tvPersonalTransferLabel;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxDescription;

  @NonNull
  public final TextView tvTourPreviewFlights;

  @NonNull
  public final TextView tvTourPreviewInsurance;

  @NonNull
  public final TextView tvTourPreviewMeal;

  @NonNull
  public final TextView tvTourPreviewPersonalTransfer;

  @NonNull
  public final TextView tvTourPreviewRoomCLass;

  @NonNull
  public final TextView tvTourPreviewRoomCLassLabel;

  @NonNull
  public final TextView tvTourPreviewTransfer;

  @NonNull
  public final TextView tvTransferLabel;

  /**
   * Each argument is stored unchanged in the field of the same name; no argument is checked again
   * here, since bind has already rejected null lookups.
   */
  private PartTourParamsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartDividerLineBinding dividerFlight,
      @NonNull PartDividerLineBinding dividerGroupTransfer,
      @NonNull PartDividerLineBinding dividerMeal,
      @NonNull PartDividerLineBinding dividerPersonalTransfer,
      @NonNull PartDividerLineBinding dividerRoom,
      @NonNull PartDividerLineBinding dividerTax, @NonNull Group flightGroup,
      @NonNull Group insuranceGroup, @NonNull ImageView ivFlights, @NonNull ImageView ivInsurance,
      @NonNull ImageView ivPersonalTransfer, @NonNull ImageView ivTax,
      @NonNull ImageView ivTourPreviewMeal, @NonNull ImageView ivTourPreviewRoomCLass,
      @NonNull ImageView ivTransfer, @NonNull LinearLayout llFlights,
      @NonNull LinearLayout llInsurance, @NonNull LinearLayout llTransfer,
      @NonNull Group personalTransferGroup, @NonNull Group taxGroup, @NonNull Group transferGroup,
      @NonNull TextView tvFlightsLabel, @NonNull TextView tvInsuranceLabel,
      @NonNull TextView tvMealLabel, @NonNull TextView tvPersonalTransferLabel,
      @NonNull TextView tvTax, @NonNull TextView tvTaxDescription,
      @NonNull TextView tvTourPreviewFlights, @NonNull TextView tvTourPreviewInsurance,
      @NonNull TextView tvTourPreviewMeal, @NonNull TextView tvTourPreviewPersonalTransfer,
      @NonNull TextView tvTourPreviewRoomCLass, @NonNull TextView tvTourPreviewRoomCLassLabel,
      @NonNull TextView tvTourPreviewTransfer, @NonNull TextView tvTransferLabel) {
    this.rootView = rootView;
    this.dividerFlight = dividerFlight;
    this.dividerGroupTransfer = dividerGroupTransfer;
    this.dividerMeal = dividerMeal;
    this.dividerPersonalTransfer = dividerPersonalTransfer;
    this.dividerRoom = dividerRoom;
    this.dividerTax = dividerTax;
    this.flightGroup = flightGroup;
    this.insuranceGroup = insuranceGroup;
    this.ivFlights = ivFlights;
    this.ivInsurance = ivInsurance;
    this.ivPersonalTransfer = ivPersonalTransfer;
    this.ivTax = ivTax;
    this.ivTourPreviewMeal = ivTourPreviewMeal;
    this.ivTourPreviewRoomCLass = ivTourPreviewRoomCLass;
    this.ivTransfer = ivTransfer;
    this.llFlights = llFlights;
    this.llInsurance = llInsurance;
    this.llTransfer = llTransfer;
    this.personalTransferGroup = personalTransferGroup;
    this.taxGroup = taxGroup;
    this.transferGroup = transferGroup;
    this.tvFlightsLabel = tvFlightsLabel;
    this.tvInsuranceLabel = tvInsuranceLabel;
    this.tvMealLabel = tvMealLabel;
    this.tvPersonalTransferLabel = tvPersonalTransferLabel;
    this.tvTax = tvTax;
    this.tvTaxDescription = tvTaxDescription;
    this.tvTourPreviewFlights = tvTourPreviewFlights;
    this.tvTourPreviewInsurance = tvTourPreviewInsurance;
    this.tvTourPreviewMeal = tvTourPreviewMeal;
    this.tvTourPreviewPersonalTransfer = tvTourPreviewPersonalTransfer;
    this.tvTourPreviewRoomCLass = tvTourPreviewRoomCLass;
    this.tvTourPreviewRoomCLassLabel = tvTourPreviewRoomCLassLabel;
    this.tvTourPreviewTransfer = tvTourPreviewTransfer;
    this.tvTransferLabel = tvTransferLabel;
  }

  /**
   * Returns the same object that was passed to bind, for adding to a parent or setting as screen
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container; they come from wherever
   * the caller later adds it.
   */
  @NonNull
  public static PartTourParamsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourParamsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the return value stays the
    // inflated root rather than the parent. The parent is only used here to build fitting layout
    // parameters.
    View root = inflater.inflate(R.layout.part_tour_params_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated trees get the same missing-view check as trees
    // handed straight to bind.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere and returns a binding over it. The root must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static PartTourParamsDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search, so after a break it
    // names exactly the view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, and reaching the
    // return inside it means all required views were present. Lookups run in field order, so if
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.dividerFlight;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // yields null when no child carries this id.
      View dividerFlight = ViewBindings.findChildViewById(rootView, id);
      if (dividerFlight == null) {
        break missingId;
      }
      // The divider's root view is wrapped in a nested binding, so callers reach its inner views
      // through dividerFlight rather than through this class.
      PartDividerLineBinding binding_dividerFlight = PartDividerLineBinding.bind(dividerFlight);

      id = R.id.dividerGroupTransfer;
      View dividerGroupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroupTransfer == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerGroupTransfer = PartDividerLineBinding.bind(dividerGroupTransfer);

      id = R.id.dividerMeal;
      View dividerMeal = ViewBindings.findChildViewById(rootView, id);
      if (dividerMeal == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerMeal = PartDividerLineBinding.bind(dividerMeal);

      id = R.id.dividerPersonalTransfer;
      View dividerPersonalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (dividerPersonalTransfer == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerPersonalTransfer = PartDividerLineBinding.bind(dividerPersonalTransfer);

      id = R.id.dividerRoom;
      View dividerRoom = ViewBindings.findChildViewById(rootView, id);
      if (dividerRoom == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerRoom = PartDividerLineBinding.bind(dividerRoom);

      id = R.id.dividerTax;
      View dividerTax = ViewBindings.findChildViewById(rootView, id);
      if (dividerTax == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerTax = PartDividerLineBinding.bind(dividerTax);

      // Group is a View subclass, so the same child search finds it even though it only manages
      // other widgets.
      id = R.id.flightGroup;
      Group flightGroup = ViewBindings.findChildViewById(rootView, id);
      if (flightGroup == null) {
        break missingId;
      }

      id = R.id.insuranceGroup;
      Group insuranceGroup = ViewBindings.findChildViewById(rootView, id);
      if (insuranceGroup == null) {
        break missingId;
      }

      // From here on each lookup is stored as a plain widget with no nested binding. The result
      // type follows the variable, so a view of another class under this id throws
      // ClassCastException at the assignment.
      id = R.id.ivFlights;
      ImageView ivFlights = ViewBindings.findChildViewById(rootView, id);
      if (ivFlights == null) {
        break missingId;
      }

      id = R.id.ivInsurance;
      ImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.ivPersonalTransfer;
      ImageView ivPersonalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTransfer == null) {
        break missingId;
      }

      id = R.id.ivTax;
      ImageView ivTax = ViewBindings.findChildViewById(rootView, id);
      if (ivTax == null) {
        break missingId;
      }

      id = R.id.ivTourPreviewMeal;
      ImageView ivTourPreviewMeal = ViewBindings.findChildViewById(rootView, id);
      if (ivTourPreviewMeal == null) {
        break missingId;
      }

      id = R.id.ivTourPreviewRoomCLass;
      ImageView ivTourPreviewRoomCLass = ViewBindings.findChildViewById(rootView, id);
      if (ivTourPreviewRoomCLass == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.llFlights;
      LinearLayout llFlights = ViewBindings.findChildViewById(rootView, id);
      if (llFlights == null) {
        break missingId;
      }

      id = R.id.llInsurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.personalTransferGroup;
      Group personalTransferGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalTransferGroup == null) {
        break missingId;
      }

      id = R.id.taxGroup;
      Group taxGroup = ViewBindings.findChildViewById(rootView, id);
      if (taxGroup == null) {
        break missingId;
      }

      id = R.id.transferGroup;
      Group transferGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferGroup == null) {
        break missingId;
      }

      // Caption and value text views are separate lookups, so a row's label and its content can
      // each be changed without touching the other.
      id = R.id.tvFlightsLabel;
      TextView tvFlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvInsuranceLabel;
      TextView tvInsuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceLabel == null) {
        break missingId;
      }

      id = R.id.tvMealLabel;
      TextView tvMealLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMealLabel == null) {
        break missingId;
      }

      id = R.id.tvPersonalTransferLabel;
      TextView tvPersonalTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTransferLabel == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxDescription;
      TextView tvTaxDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxDescription == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewFlights;
      TextView tvTourPreviewFlights = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewFlights == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewInsurance;
      TextView tvTourPreviewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewInsurance == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewMeal;
      TextView tvTourPreviewMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewMeal == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewPersonalTransfer;
      TextView tvTourPreviewPersonalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewPersonalTransfer == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewRoomCLass;
      TextView tvTourPreviewRoomCLass = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewRoomCLass == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewRoomCLassLabel;
      TextView tvTourPreviewRoomCLassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewRoomCLassLabel == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewTransfer;
      TextView tvTourPreviewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferLabel;
      TextView tvTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferLabel == null) {
        break missingId;
      }

      // Reached only when all 35 child lookups succeeded. The cast here is where a root that is
      // not a ConstraintLayout fails.
      return new PartTourParamsDetailsBinding((ConstraintLayout) rootView, binding_dividerFlight,
          binding_dividerGroupTransfer, binding_dividerMeal, binding_dividerPersonalTransfer,
          binding_dividerRoom, binding_dividerTax, flightGroup, insuranceGroup, ivFlights,
          ivInsurance, ivPersonalTransfer, ivTax, ivTourPreviewMeal, ivTourPreviewRoomCLass,
          ivTransfer, llFlights, llInsurance, llTransfer, personalTransferGroup, taxGroup,
          transferGroup, tvFlightsLabel, tvInsuranceLabel, tvMealLabel, tvPersonalTransferLabel,
          tvTax, tvTaxDescription, tvTourPreviewFlights, tvTourPreviewInsurance, tvTourPreviewMeal,
          tvTourPreviewPersonalTransfer, tvTourPreviewRoomCLass, tvTourPreviewRoomCLassLabel,
          tvTourPreviewTransfer, tvTransferLabel);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the error message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding is reported as an exception instead of returning a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
