/*
 * Binds the item_add_payer_to_turists layout: a LinearLayout root with two AppCompatButton
 * children, btnAddPayerToTourists and btnRemoveHelpMessage, exposed as public final fields.
 * Inflation and binding are separate steps. bind can also wrap a view tree inflated elsewhere, as
 * long as it carries both ids.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemAddPayerToTuristsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPayerToTourists;

  @NonNull
  public final AppCompatButton btnRemoveHelpMessage;

  private ItemAddPayerToTuristsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddPayerToTourists, @NonNull AppCompatButton btnRemoveHelpMessage) {
    this.rootView = rootView;
    this.btnAddPayerToTourists = btnAddPayerToTourists;
    this.btnRemoveHelpMessage = btnRemoveHelpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPayerToTuristsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPayerToTuristsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_add_payer_to_turists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPayerToTuristsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Whichever button is missing first ends the block with its id
    // left in id, so the message names that button.
    missingId: {
      id = R.id.btnAddPayerToTourists;
      AppCompatButton btnAddPayerToTourists = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPayerToTourists == null) {
        break missingId;
      }

      id = R.id.btnRemoveHelpMessage;
      AppCompatButton btnRemoveHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveHelpMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemAddPayerToTuristsBinding((LinearLayout) rootView, btnAddPayerToTourists,
          btnRemoveHelpMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
