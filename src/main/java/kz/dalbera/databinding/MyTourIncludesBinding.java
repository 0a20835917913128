/*
 * Wraps one inflated my_tour_includes tree and exposes fourteen of its children as typed final
 * fields: four divider includes, five images and five labels. Both inflate overloads create the
 * tree and pass its root to bind. bind can also be given a tree that was inflated elsewhere. It
 * looks up each id in a fixed order. It either builds the holder or throws with the first id it
 * could not find, so a returned instance has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

/**
 * Instances come only from bind, through the private constructor. The fields are final, so they
 * stay fixed for the object's life and point into the one tree held by rootView.
 */
public final class MyTourIncludesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same view object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each divider is kept as its own nested PartDividerLineBinding built from the included view,
   * not as a bare View. Its inner children are reached through that binding.
   */
  @NonNull
  public final PartDividerLineBinding dividerMedicalInsurance;

  @NonNull
  public final PartDividerLineBinding dividerPersonalTransfer;

  @NonNull
  public final PartDividerLineBinding dividerRoom;

  @NonNull
  public final PartDividerLineBinding dividerTransfer;

  @NonNull
  public final ImageView ivFlights;

  @NonNull
  public final ImageView ivMedicalInsurance;

  @NonNull
  public final ImageView ivTourPreviewMeal;

  @NonNull
  public final ImageView ivTourPreviewRoomCLass;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final TextView tvFlightsLabel;

  @NonNull
  public final TextView tvMealLabel;

  @NonNull
  public final TextView tvMedicalInsurance;

  @NonNull
  public final TextView tvTourPreviewRoomCLassLabel;

  @NonNull
  public final TextView tvTransferLabel;

  /**
   * Only stores its arguments. All presence checks happen in bind before this runs.
   */
  private MyTourIncludesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartDividerLineBinding dividerMedicalInsurance,
      @NonNull PartDividerLineBinding dividerPersonalTransfer,
      @NonNull PartDividerLineBinding dividerRoom,
      @NonNull PartDividerLineBinding dividerTransfer, @NonNull ImageView ivFlights,
      @NonNull ImageView ivMedicalInsurance, @NonNull ImageView ivTourPreviewMeal,
      @NonNull ImageView ivTourPreviewRoomCLass, @NonNull ImageView ivTransfer,
      @NonNull TextView tvFlightsLabel, @NonNull TextView tvMealLabel,
      @NonNull TextView tvMedicalInsurance, @NonNull TextView tvTourPreviewRoomCLassLabel,
      @NonNull TextView tvTransferLabel) {
    this.rootView = rootView;
    this.dividerMedicalInsurance = dividerMedicalInsurance;
    this.dividerPersonalTransfer = dividerPersonalTransfer;
    this.dividerRoom = dividerRoom;
    this.dividerTransfer = dividerTransfer;
    this.ivFlights = ivFlights;
    this.ivMedicalInsurance = ivMedicalInsurance;
    this.ivTourPreviewMeal = ivTourPreviewMeal;
    this.ivTourPreviewRoomCLass = ivTourPreviewRoomCLass;
    this.ivTransfer = ivTransfer;
    this.tvFlightsLabel = tvFlightsLabel;
    this.tvMealLabel = tvMealLabel;
    this.tvMedicalInsurance = tvMedicalInsurance;
    this.tvTourPreviewRoomCLassLabel = tvTourPreviewRoomCLassLabel;
    this.tvTransferLabel = tvTransferLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached and gets no layout params from a container.
   */
  @NonNull
  public static MyTourIncludesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false, then added by hand with addView. This keeps the
   * parent's layout params on the root while still returning the root itself, which bind needs.
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MyTourIncludesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_tour_includes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. If both ivFlights and tvMealLabel are
   * absent, only ivFlights is reported.
   */
  @NonNull
  public static MyTourIncludesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the view that
    // was not found.
    missingId: {
      id = R.id.dividerMedicalInsurance;
      View dividerMedicalInsurance = ViewBindings.findChildViewById(rootView, id);
      if (dividerMedicalInsurance == null) {
        break missingId;
      }
      // The nested bind runs as soon as each divider is found, before any later ids are checked.
      PartDividerLineBinding binding_dividerMedicalInsurance = PartDividerLineBinding.bind(dividerMedicalInsurance);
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
      id = R.id.dividerTransfer;
      View dividerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransfer == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerTransfer = PartDividerLineBinding.bind(dividerTransfer);
      id = R.id.ivFlights;
      ImageView ivFlights = ViewBindings.findChildViewById(rootView, id);
      if (ivFlights == null) {
        break missingId;
      }
      id = R.id.ivMedicalInsurance;
      ImageView ivMedicalInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalInsurance == null) {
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
      id = R.id.tvFlightsLabel;
      TextView tvFlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightsLabel == null) {
        break missingId;
      }
      id = R.id.tvMealLabel;
      TextView tvMealLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMealLabel == null) {
        break missingId;
      }
      id = R.id.tvMedicalInsurance;
      TextView tvMedicalInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalInsurance == null) {
        break missingId;
      }
      id = R.id.tvTourPreviewRoomCLassLabel;
      TextView tvTourPreviewRoomCLassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewRoomCLassLabel == null) {
        break missingId;
      }
      id = R.id.tvTransferLabel;
      TextView tvTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferLabel == null) {
        break missingId;
      }
      // The ConstraintLayout cast comes only after every lookup succeeds. A missing child is
      // therefore reported before a wrong root type would raise ClassCastException.
      return new MyTourIncludesBinding((ConstraintLayout) rootView, binding_dividerMedicalInsurance,
          binding_dividerPersonalTransfer, binding_dividerRoom, binding_dividerTransfer, ivFlights,
          ivMedicalInsurance, ivTourPreviewMeal, ivTourPreviewRoomCLass, ivTransfer, tvFlightsLabel,
          tvMealLabel, tvMedicalInsurance, tvTourPreviewRoomCLassLabel, tvTransferLabel);
    }
    // getResourceName returns the full package:type/entry name. A missing tvMealLabel gives a
    // message ending in :id/tvMealLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned. Any absent required view surfaces as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
