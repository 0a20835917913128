/*
 * Wraps the part_tour_cashback layout: a CardView root with one TextView for the amount. The
 * inflate overloads build the tree and hand its root to bind. bind casts the root into
 * cashbackContainer, looks up the TextView and either returns the binding or throws naming the
 * missing ID.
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

public final class PartTourCashbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, since bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView cashbackContainer;

  @NonNull
  public final TextView tvCashbackAmount;

  private PartTourCashbackBinding(@NonNull CardView rootView,
      @NonNull CardView cashbackContainer, @NonNull TextView tvCashbackAmount) {
    this.rootView = rootView;
    this.cashbackContainer = cashbackContainer;
    this.tvCashbackAmount = tvCashbackAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_tour_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourCashbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // The root must be a CardView or this cast throws ClassCastException before the TextView is
      // looked up.
      CardView cashbackContainer = (CardView) rootView;

      // This is the only lookup, so any failure message names R.id.tvCashbackAmount.
      id = R.id.tvCashbackAmount;
      TextView tvCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackAmount == null) {
        break missingId;
      }

      return new PartTourCashbackBinding((CardView) rootView, cashbackContainer, tvCashbackAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
