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

/**
 * Holds the views of R.layout.item_tour_price_table_price, one price cell of the price table.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ItemTourPriceTablePriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPriceCell;

  @NonNull
  public final TextView tvTablePrice;

  private ItemTourPriceTablePriceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPriceCell, @NonNull TextView tvTablePrice) {
    this.rootView = rootView;
    this.flPriceCell = flPriceCell;
    this.tvTablePrice = tvTablePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourPriceTablePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourPriceTablePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching happens below.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tour_price_table_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourPriceTablePriceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Checks
    // stop at the first missing one.
    missingId: {
      // The root itself is the flPriceCell, so it is cast rather than looked up.
      FrameLayout flPriceCell = (FrameLayout) rootView;

      id = R.id.tvTablePrice;
      TextView tvTablePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTablePrice == null) {
        break missingId;
      }

      return new ItemTourPriceTablePriceBinding((FrameLayout) rootView, flPriceCell, tvTablePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
