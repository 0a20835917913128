/*
 * Wraps the item_days_selecor layout, exposing its FrameLayout root and one text view, itemValue.
 * Callers either inflate the layout, optionally adding it to a parent, or call bind on an existing
 * tree. Both paths end in bind, which fails with NullPointerException when itemValue cannot be
 * found under the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemDaysSelecorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemValue;

  private ItemDaysSelecorBinding(@NonNull FrameLayout rootView, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaysSelecorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are derived from a container and nothing is attached,
    // so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaysSelecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_days_selecor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaysSelecorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemValue;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new ItemDaysSelecorBinding((FrameLayout) rootView, itemValue);
    }
    // Only the itemValue lookup guards the constructor, so this path always names itemValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
