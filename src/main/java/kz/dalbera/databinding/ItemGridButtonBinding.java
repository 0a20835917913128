/*
 * Wraps a grid item layout whose FrameLayout root holds a single CheckBox, giving typed access to
 * both. Both inflate overloads end in bind, which checks the one child id and throws naming it
 * when absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemGridButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbFilterItem;

  private ItemGridButtonBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbFilterItem) {
    this.rootView = rootView;
    this.cbFilterItem = cbFilterItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so root stays the layout root passed to bind;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_grid_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbFilterItem;
      CheckBox cbFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterItem == null) {
        break missingId;
      }

      // Acceptance rests only on a FrameLayout root with a cbFilterItem child. A view inflated for
      // ItemGridBigButtonBinding, which uses the same id, passes here too.
      return new ItemGridButtonBinding((FrameLayout) rootView, cbFilterItem);
    }
    // With a single lookup, id here is always R.id.cbFilterItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
