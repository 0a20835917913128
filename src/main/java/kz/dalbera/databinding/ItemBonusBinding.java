/*
 * Gives typed access to the item_bonus layout inside a ConstraintLayout root: two images, ivGift
 * and ivPromo, and two texts, tvDescription and tvTitle. inflate creates the tree and delegates to
 * bind. bind resolves the four children one after another and returns a binding only when each is
 * present; otherwise it throws, naming the first missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemBonusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivPromo, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivPromo = ivPromo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it. The addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id still set to
    // that view's id. For example, a missing ivPromo skips tvDescription and tvTitle entirely and
    // reports R.id.ivPromo.
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBonusBinding((ConstraintLayout) rootView, ivGift, ivPromo, tvDescription,
          tvTitle);
    }
    // getResourceName yields the full resource name of the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
