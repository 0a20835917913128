/*
 * Holds the views of the item_order_tourist_passport_empty layout, whose RelativeLayout root is
 * also exposed as cvItemEmptyPassport, together with two required text views. inflate creates the
 * views and hands the root to bind. bind looks up the two text views by ID, throws if one is
 * missing, and otherwise builds the holder through the private constructor.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOrderTouristPassportEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvItemEmptyPassport;

  @NonNull
  public final TextView tvEmptyPassportPayerMessage;

  @NonNull
  public final TextView tvTouristPassportNumber;

  private ItemOrderTouristPassportEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvItemEmptyPassport, @NonNull TextView tvEmptyPassportPayerMessage,
      @NonNull TextView tvTouristPassportNumber) {
    this.rootView = rootView;
    this.cvItemEmptyPassport = cvItemEmptyPassport;
    this.tvEmptyPassportPayerMessage = tvEmptyPassportPayerMessage;
    this.tvTouristPassportNumber = tvTouristPassportNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTouristPassportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout attributes, and the
    // result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTouristPassportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply LayoutParams. The attach step is
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_tourist_passport_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTouristPassportEmptyBinding bind(@NonNull View rootView) {
    // The root view itself is the cvItemEmptyPassport view.
    RelativeLayout cvItemEmptyPassport = (RelativeLayout) rootView;

    // id records which lookup is in progress, so that an early break leaves it naming the missing
    // text view.
    int id;
    missingId: {
      id = R.id.tvEmptyPassportPayerMessage;
      TextView tvEmptyPassportPayerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPassportPayerMessage == null) {
        break missingId;
      }

      id = R.id.tvTouristPassportNumber;
      TextView tvTouristPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristPassportNumber == null) {
        break missingId;
      }

      // rootView and cvItemEmptyPassport are the same object cast twice, so getRoot() and the
      // cvItemEmptyPassport field always return one view.
      return new ItemOrderTouristPassportEmptyBinding((RelativeLayout) rootView, cvItemEmptyPassport,
          tvEmptyPassportPayerMessage, tvTouristPassportNumber);
    }
    // Example: with tvEmptyPassportPayerMessage present and tvTouristPassportNumber absent, the
    // thrown message ends with a name of the form package:id/tvTouristPassportNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
