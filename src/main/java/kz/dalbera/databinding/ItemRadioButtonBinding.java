/*
 * Binds the item_radio_button layout: a LinearLayout root holding a radio button and a view with
 * the ID view. inflate ends in bind. bind finds the radio button, then the view, and throws
 * NullPointerException with the resource name of the first ID it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Typed as plain View, so any view class carrying the ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButton, @NonNull View view) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current search, so the message after this block names the child that
    // was missing; radioButton is reported first if both are absent.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after both children are found.
      return new ItemRadioButtonBinding((LinearLayout) rootView, radioButton, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
