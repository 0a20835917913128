/*
 * Wraps the item_filter_grid layout, whose FlexboxLayout root is itself the only exposed child,
 * flbFilterItem. bind does no ID lookups; it checks the root for null and casts it, so a root that
 * is not a FlexboxLayout fails with ClassCastException.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import kz.dalbera.R;

public final class ItemFilterGridBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flbFilterItem;

  private ItemFilterGridBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flbFilterItem) {
    this.rootView = rootView;
    this.flbFilterItem = flbFilterItem;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGridBinding bind(@NonNull View rootView) {
    // Because no child is searched, this null check is the only failure path besides the cast; it
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flbFilterItem and getRoot() return the same object.
    FlexboxLayout flbFilterItem = (FlexboxLayout) rootView;

    return new ItemFilterGridBinding((FlexboxLayout) rootView, flbFilterItem);
  }
}
