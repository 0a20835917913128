/*
 * Wraps the root ConstraintLayout of the item_price_table layout, which has no children bound by
 * ID. Inflating and binding differ only in who supplies the view; bind just checks it for null and
 * casts it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ItemPriceTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPriceTableBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; it is added to the parent below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceTableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class than ConstraintLayout throws ClassCastException here.
    return new ItemPriceTableBinding((ConstraintLayout) rootView);
  }
}
