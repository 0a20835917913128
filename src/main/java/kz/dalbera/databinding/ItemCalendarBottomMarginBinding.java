/*
 * Wraps the inflated item_calendar_bottom_margin layout, whose root is the only view it holds, so
 * callers can inflate or bind it the same way as layouts that expose named children. Both inflate
 * overloads end in bind, which checks only for null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ItemCalendarBottomMarginBinding implements ViewBinding {
  private final View rootView;

  private ItemCalendarBottomMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBottomMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBottomMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_bottom_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBottomMarginBinding bind(@NonNull View rootView) {
    // No child lookups run here, so without this check a null root would be stored and handed back
    // by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCalendarBottomMarginBinding(rootView);
  }
}
