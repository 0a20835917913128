/*
 * Binds the item_radio_button_bottom_divider layout: a ConstraintLayout root with a radio button,
 * an additional-price text and a view with the ID view. inflate ends in bind. bind checks the
 * three children in that order. The first one missing stops the search, and its resource name goes
 * into a NullPointerException, so the fields are never null on a built binding.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemRadioButtonBottomDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvAdditionalPrice;

  /**
   * Plain View type: whatever view carries the ID view in this layout is accepted.
   */
  @NonNull
  public final View view;

  private ItemRadioButtonBottomDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView tvAdditionalPrice,
      @NonNull View view) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvAdditionalPrice = tvAdditionalPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBottomDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBottomDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the view is added below only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_radio_button_bottom_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBottomDividerBinding bind(@NonNull View rootView) {
    int id;
    // Each search first sets id, so a break leaves the missing child's ID for the message. For
    // example, a layout lacking tvAdditionalPrice reports that ID, and the view lookup never runs.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvAdditionalPrice;
      TextView tvAdditionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is reached only when all three lookups succeeded.
      return new ItemRadioButtonBottomDividerBinding((ConstraintLayout) rootView, radioButton,
          tvAdditionalPrice, view);
    }
    // getResourceName turns id into the full resource name used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
