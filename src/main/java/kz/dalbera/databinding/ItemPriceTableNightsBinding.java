/*
 * Binds the item_price_table_nights layout, whose FrameLayout root is itself exposed as
 * flTableNights next to a nights-count text view. inflate routes into bind, which needs only one
 * lookup. It throws NullPointerException naming that ID if the text view is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPriceTableNightsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTableNights;

  @NonNull
  public final AppCompatTextView tvTableNightsCount;

  private ItemPriceTableNightsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTableNights, @NonNull AppCompatTextView tvTableNightsCount) {
    this.rootView = rootView;
    this.flTableNights = flTableNights;
    this.tvTableNightsCount = tvTableNightsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceTableNightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceTableNightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; addView below runs just when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_table_nights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceTableNightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as flTableNights, so this field and getRoot return the same object and no
      // ID lookup is made for it.
      FrameLayout flTableNights = (FrameLayout) rootView;

      id = R.id.tvTableNightsCount;
      // Only one lookup can fail, so on a break id always holds R.id.tvTableNightsCount.
      AppCompatTextView tvTableNightsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNightsCount == null) {
        break missingId;
      }

      return new ItemPriceTableNightsBinding((FrameLayout) rootView, flTableNights, tvTableNightsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
