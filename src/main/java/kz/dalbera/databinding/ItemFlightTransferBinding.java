/*
 * Wraps the flight-transfer row layout, keeping its ConstraintLayout root, one ImageView and two
 * TextViews as typed references. Both inflate overloads funnel into bind, which resolves the ids
 * in declaration order and either returns a complete instance or throws naming the first missing
 * id.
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

public final class ItemFlightTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvTimeTransfer;

  @NonNull
  public final TextView tvTransferName;

  private ItemFlightTransferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView tvTimeTransfer, @NonNull TextView tvTransferName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvTimeTransfer = tvTimeTransfer;
    this.tvTransferName = tvTransferName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flight_transfer, parent, false);
    // parent is used only to build layout parameters during inflation; attaching happens here so
    // the view handed to bind stays the layout root. A true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightTransferBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error after the block names the first absent view.
    // Example: iv1 present but tvTimeTransfer absent leaves id equal to R.id.tvTimeTransfer, and
    // tvTransferName is never searched.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tvTimeTransfer;
      TextView tvTimeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferName;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ItemFlightTransferBinding((ConstraintLayout) rootView, iv1, tvTimeTransfer,
          tvTransferName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
