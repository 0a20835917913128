/*
 * Binds the item_bonus_history layout, exposing four TextViews under a ConstraintLayout root:
 * amountTV, dateTV, operationNameTV and tvExpirationDate. Callers get a binding either by
 * inflating the layout or by calling bind on a view tree they already have. Both routes end in
 * bind, which checks every required child before constructing the instance.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemBonusHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView operationNameTV;

  @NonNull
  public final TextView tvExpirationDate;

  /**
   * All four fields are set once here and never change, so a binding stays tied to the tree it was
   * built from.
   */
  private ItemBonusHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTV,
      @NonNull TextView dateTV, @NonNull TextView operationNameTV,
      @NonNull TextView tvExpirationDate) {
    this.rootView = rootView;
    this.amountTV = amountTV;
    this.dateTV = dateTV;
    this.operationNameTV = operationNameTV;
    this.tvExpirationDate = tvExpirationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind receives its own root. When attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_bonus_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order amountTV, dateTV, operationNameTV, tvExpirationDate. The
    // first one that returns null breaks out, leaving its id for the error message.
    missingId: {
      id = R.id.amountTV;
      TextView amountTV = ViewBindings.findChildViewById(rootView, id);
      if (amountTV == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.operationNameTV;
      TextView operationNameTV = ViewBindings.findChildViewById(rootView, id);
      if (operationNameTV == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBonusHistoryBinding((ConstraintLayout) rootView, amountTV, dateTV,
          operationNameTV, tvExpirationDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
