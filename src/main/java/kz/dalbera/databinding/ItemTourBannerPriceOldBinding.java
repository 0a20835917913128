/*
 * Binds a layout whose root is a CardView holding a single TextView, tvTourSpam, exposed as a
 * public final field. Both inflate overloads end in bind, which finds the child by id and calls
 * the private constructor, so a caller gets either a fully wired instance or an exception.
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

public final class ItemTourBannerPriceOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTourSpam;

  private ItemTourBannerPriceOldBinding(@NonNull CardView rootView, @NonNull TextView tvTourSpam) {
    this.rootView = rootView;
    this.tvTourSpam = tvTourSpam;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourBannerPriceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourBannerPriceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the view is added by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_banner_price_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourBannerPriceOldBinding bind(@NonNull View rootView) {

    int id;
    // id is set before the lookup, so a break leaves it naming the missing view for the message
    // built after the block.
    missingId: {
      id = R.id.tvTourSpam;
      TextView tvTourSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvTourSpam == null) {
        break missingId;
      }

      return new ItemTourBannerPriceOldBinding((CardView) rootView, tvTourSpam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
