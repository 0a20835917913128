/*
 * Gives typed access to the item_day_selector layout: a FrameLayout root and the single text view
 * tvDayRange. The inflate overloads create the tree and pass it to bind. bind finds tvDayRange and
 * wraps both views in an immutable holder, or throws naming the missing ID.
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

public final class ItemDaySelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDayRange;

  private ItemDaySelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDayRange) {
    this.rootView = rootView;
    this.tvDayRange = tvDayRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater use that parent for layout
    // params. addView attaches the view only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_day_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDayRange;
      TextView tvDayRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRange == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is some other view type.
      return new ItemDaySelectorBinding((FrameLayout) rootView, tvDayRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
