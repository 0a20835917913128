/*
 * Binds the value text and the two image buttons of the plus_minus_controller layout. Unlike the
 * other inflate methods here, the root is the caller-supplied parent. inflate adds the layout's
 * views into parent and then binds parent itself, so getRoot returns that parent. bind throws a
 * NullPointerException naming the first missing ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.dalbera.R;

public final class PlusMinusControllerBinding implements ViewBinding {
  /**
   * This is typed as View because it is whatever view bind receives, so no cast is needed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView controllerValue;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final ImageView plusBtn;

  private PlusMinusControllerBinding(@NonNull View rootView,
          @NonNull TextView controllerValue,
          @NonNull ImageView minusBtn,
          @NonNull ImageView plusBtn) {
    this.rootView = rootView;
    this.controllerValue = controllerValue;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusMinusControllerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so its return value is not needed
    // and the lookups below search parent's subtree.
    inflater.inflate(R.layout.plus_minus_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static PlusMinusControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controllerValue;
      TextView controllerValue = ViewBindings.findChildViewById(rootView, id);
      if (controllerValue == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      // Any View works as the root, as long as all three IDs are found somewhere under it.
      return new PlusMinusControllerBinding(rootView, controllerValue, minusBtn, plusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
