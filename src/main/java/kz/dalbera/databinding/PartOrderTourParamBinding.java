/*
 * Binds the part_order_tour_param layout, a LinearLayout root, to eleven required child views: one
 * LinearLayout and ten TextViews. inflate builds the tree and hands it to bind. bind resolves
 * every child by id in the order the fields are declared and constructs the binding only when all
 * are found. A missing child stops the search and raises a NullPointerException naming that id, so
 * every field of a returned binding is non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartOrderTourParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a LinearLayout rather than a TextView. It is resolved first in bind, so a
   * layout without it is reported under this id before any text view is checked.
   */
  @NonNull
  public final LinearLayout insuranceContainer;

  @NonNull
  public final TextView tvDateParam;

  @NonNull
  public final TextView tvFlightParam;

  @NonNull
  public final TextView tvInsuranceParam;

  @NonNull
  public final TextView tvInsuranceParamOld;

  @NonNull
  public final TextView tvMealTypeParam;

  @NonNull
  public final TextView tvPersonalTransferParam;

  @NonNull
  public final TextView tvRoomParam;

  @NonNull
  public final TextView tvTourPreviewInsurance;

  @NonNull
  public final TextView tvTourPreviewTourists;

  @NonNull
  public final TextView tvTransferParam;

  /**
   * Private, so instances come only from bind, after each of the eleven children has been found.
   */
  private PartOrderTourParamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout insuranceContainer, @NonNull TextView tvDateParam,
      @NonNull TextView tvFlightParam, @NonNull TextView tvInsuranceParam,
      @NonNull TextView tvInsuranceParamOld, @NonNull TextView tvMealTypeParam,
      @NonNull TextView tvPersonalTransferParam, @NonNull TextView tvRoomParam,
      @NonNull TextView tvTourPreviewInsurance, @NonNull TextView tvTourPreviewTourists,
      @NonNull TextView tvTransferParam) {
    this.rootView = rootView;
    this.insuranceContainer = insuranceContainer;
    this.tvDateParam = tvDateParam;
    this.tvFlightParam = tvFlightParam;
    this.tvInsuranceParam = tvInsuranceParam;
    this.tvInsuranceParamOld = tvInsuranceParamOld;
    this.tvMealTypeParam = tvMealTypeParam;
    this.tvPersonalTransferParam = tvPersonalTransferParam;
    this.tvRoomParam = tvRoomParam;
    this.tvTourPreviewInsurance = tvTourPreviewInsurance;
    this.tvTourPreviewTourists = tvTourPreviewTourists;
    this.tvTransferParam = tvTransferParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartOrderTourParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartOrderTourParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent only supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.part_order_tour_param, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartOrderTourParamBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labelled block acts as an early exit. Each break leaves with id holding the view that
    // was absent, and the code after the block reports it.
    missingId: {
      id = R.id.insuranceContainer;
      // findChildViewById takes its return type from the variable. A view found under this id but
      // of another class therefore throws ClassCastException here instead of being reported
      // missing.
      LinearLayout insuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContainer == null) {
        break missingId;
      }

      id = R.id.tvDateParam;
      TextView tvDateParam = ViewBindings.findChildViewById(rootView, id);
      if (tvDateParam == null) {
        break missingId;
      }

      id = R.id.tvFlightParam;
      TextView tvFlightParam = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightParam == null) {
        break missingId;
      }

      id = R.id.tvInsuranceParam;
      TextView tvInsuranceParam = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceParam == null) {
        break missingId;
      }

      id = R.id.tvInsuranceParamOld;
      TextView tvInsuranceParamOld = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceParamOld == null) {
        break missingId;
      }

      id = R.id.tvMealTypeParam;
      TextView tvMealTypeParam = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeParam == null) {
        break missingId;
      }

      id = R.id.tvPersonalTransferParam;
      TextView tvPersonalTransferParam = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTransferParam == null) {
        break missingId;
      }

      id = R.id.tvRoomParam;
      TextView tvRoomParam = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomParam == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewInsurance;
      TextView tvTourPreviewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewInsurance == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewTourists;
      TextView tvTourPreviewTourists = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewTourists == null) {
        break missingId;
      }

      id = R.id.tvTransferParam;
      TextView tvTransferParam = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferParam == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eleven lookups succeed. A wrong root
      // type therefore shows up as ClassCastException, and only when every child is present.
      return new PartOrderTourParamBinding((LinearLayout) rootView, insuranceContainer, tvDateParam,
          tvFlightParam, tvInsuranceParam, tvInsuranceParamOld, tvMealTypeParam,
          tvPersonalTransferParam, tvRoomParam, tvTourPreviewInsurance, tvTourPreviewTourists,
          tvTransferParam);
    }
    // Suppose tvDateParam and tvRoomParam are both absent. id still equals R.id.tvDateParam,
    // because the search stops at the first gap, and the message reads Missing required view with
    // ID: kz.dalbera:id/tvDateParam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
