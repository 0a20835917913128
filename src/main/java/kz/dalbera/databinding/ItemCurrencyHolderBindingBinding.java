/*
 * Binds the item_currency_holder_binding layout, whose LinearLayout root doubles as
 * llLangContainer, and the radio button rbCurrency inside it. inflate builds the tree and calls
 * bind. bind checks the root type first and then looks up the single child by ID.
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

public final class ItemCurrencyHolderBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLangContainer;

  @NonNull
  public final RadioButton rbCurrency;

  private ItemCurrencyHolderBindingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLangContainer, @NonNull RadioButton rbCurrency) {
    this.rootView = rootView;
    this.llLangContainer = llLangContainer;
    this.rbCurrency = rbCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyHolderBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyHolderBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_currency_holder_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyHolderBindingBinding bind(@NonNull View rootView) {
    // llLangContainer is the root itself, so it and getRoot() return the same object. This cast
    // runs before the lookup, so a root that is not a LinearLayout fails with ClassCastException
    // even when rbCurrency is present.
    LinearLayout llLangContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rbCurrency;
      RadioButton rbCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrency == null) {
        break missingId;
      }

      return new ItemCurrencyHolderBindingBinding((LinearLayout) rootView, llLangContainer,
          rbCurrency);
    }
    // This point is reached only when rbCurrency is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
