/*
 * Wraps the item_old_tour_banner_price layout, whose root is a CardView, and keeps a direct
 * reference to its tvTourSpam text view. Both inflate overloads end in bind, which looks the text
 * view up once so callers can reach it without their own lookups.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOldTourBannerPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTourSpam;

  private ItemOldTourBannerPriceBinding(@NonNull CardView rootView, @NonNull TextView tvTourSpam) {
    this.rootView = rootView;
    this.tvTourSpam = tvTourSpam;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldTourBannerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldTourBannerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params, but attaching is left to the next step.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_old_tour_banner_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOldTourBannerPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView tvTourSpam = ViewBindings.findChildViewById(rootView, R.id.tvTourSpam);
      if (tvTourSpam == null) {
        id = R.id.tvTourSpam;
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException.
      return new ItemOldTourBannerPriceBinding((CardView) rootView, tvTourSpam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
