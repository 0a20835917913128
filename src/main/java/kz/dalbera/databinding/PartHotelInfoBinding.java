/*
 * Binds a ConstraintLayout-rooted tree of three icon-and-text pairs, holding each child as a final
 * field set once at construction. inflate creates the tree from its layout and hands it to bind;
 * bind may also be called directly on a tree inflated elsewhere. Every field is non-null after
 * bind returns, because bind refuses to build the object unless all six children exist.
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

public final class PartHotelInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDepartAndDate;

  @NonNull
  public final ImageView ivMealType;

  @NonNull
  public final ImageView ivTourPreviewRoomCLass;

  @NonNull
  public final TextView tvDepartAndDate;

  @NonNull
  public final TextView tvMealTypeParam;

  @NonNull
  public final TextView tvRoomParam;

  private PartHotelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDepartAndDate, @NonNull ImageView ivMealType,
      @NonNull ImageView ivTourPreviewRoomCLass, @NonNull TextView tvDepartAndDate,
      @NonNull TextView tvMealTypeParam, @NonNull TextView tvRoomParam) {
    this.rootView = rootView;
    this.ivDepartAndDate = ivDepartAndDate;
    this.ivMealType = ivMealType;
    this.ivTourPreviewRoomCLass = ivTourPreviewRoomCLass;
    this.tvDepartAndDate = tvDepartAndDate;
    this.tvMealTypeParam = tvMealTypeParam;
    this.tvRoomParam = tvRoomParam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHotelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHotelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout params from the
    // parent without being added twice. Attaching happens only through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.part_hotel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHotelInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first missing child. For example, if ivMealType
    // is absent, id still holds R.id.ivMealType, the four later views are never searched, and the
    // message names that id.
    missingId: {
      id = R.id.ivDepartAndDate;
      ImageView ivDepartAndDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartAndDate == null) {
        break missingId;
      }

      id = R.id.ivMealType;
      ImageView ivMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivMealType == null) {
        break missingId;
      }

      id = R.id.ivTourPreviewRoomCLass;
      ImageView ivTourPreviewRoomCLass = ViewBindings.findChildViewById(rootView, id);
      if (ivTourPreviewRoomCLass == null) {
        break missingId;
      }

      id = R.id.tvDepartAndDate;
      TextView tvDepartAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAndDate == null) {
        break missingId;
      }

      id = R.id.tvMealTypeParam;
      TextView tvMealTypeParam = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeParam == null) {
        break missingId;
      }

      id = R.id.tvRoomParam;
      TextView tvRoomParam = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomParam == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all six children were found.
      return new PartHotelInfoBinding((ConstraintLayout) rootView, ivDepartAndDate, ivMealType,
          ivTourPreviewRoomCLass, tvDepartAndDate, tvMealTypeParam, tvRoomParam);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It runs
    // only on the failure path, reached when a break leaves the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
