/*
 * Binds the item_personal_offer layout, whose root is a LinearLayout, to a binding that exposes
 * one nested PartHotelTitleBinding for the child personalOfferItem. inflate calls bind, which
 * finds that child, passes it to PartHotelTitleBinding.bind and stores the result. If the child is
 * absent, bind throws a NullPointerException naming its id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPersonalOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartHotelTitleBinding personalOfferItem;

  private ItemPersonalOfferBinding(@NonNull LinearLayout rootView,
      @NonNull PartHotelTitleBinding personalOfferItem) {
    this.rootView = rootView;
    this.personalOfferItem = personalOfferItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_personal_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalOfferBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.personalOfferItem;
      View personalOfferItem = ViewBindings.findChildViewById(rootView, id);
      if (personalOfferItem == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes straight out, since only a null lookup
      // takes the break path.
      PartHotelTitleBinding binding_personalOfferItem = PartHotelTitleBinding.bind(personalOfferItem);

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new ItemPersonalOfferBinding((LinearLayout) rootView, binding_personalOfferItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
