/*
 * Wraps the friend-bonus row layout, holding its ConstraintLayout root and three TextViews as
 * typed, final references. inflate creates the view tree and passes it to bind; bind can also take
 * a view inflated elsewhere. bind looks up the three ids in order and throws on the first one
 * absent, so a returned instance always has every field set.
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

public final class ItemFriendBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppliedBonusCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTotalAmount;

  private ItemFriendBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppliedBonusCount, @NonNull TextView tvDescription,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvAppliedBonusCount = tvAppliedBonusCount;
    this.tvDescription = tvDescription;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately keeps root as the layout root for bind
    // while still giving it layout parameters for that container; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_friend_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBonusBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, breaking out leaves it holding the id that failed.
    // Example: if only tvTotalAmount is missing, the first two lookups pass and id ends as
    // R.id.tvTotalAmount.
    missingId: {
      id = R.id.tvAppliedBonusCount;
      TextView tvAppliedBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedBonusCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemFriendBonusBinding((ConstraintLayout) rootView, tvAppliedBonusCount,
          tvDescription, tvTotalAmount);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
