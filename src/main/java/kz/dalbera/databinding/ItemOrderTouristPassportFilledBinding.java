/*
 * Holds the views of the item_order_tourist_passport_filled layout: a ConstraintLayout root that
 * is also exposed as clPassport, an action image, five text views, and a nested binding for the
 * verticalOrderDivider part. inflate turns the layout into views and passes the root to bind. bind
 * resolves seven child IDs in a fixed order, wraps the divider with PartDividerLineBinding.bind,
 * and then calls the private constructor. A missing ID ends in a NullPointerException that names
 * it.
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
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class ItemOrderTouristPassportFilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPassport;

  @NonNull
  public final ImageView ivAdditionalActionPassport;

  @NonNull
  public final TextView tvNamePassport;

  @NonNull
  public final TextView tvOrderPassportExpDate;

  @NonNull
  public final TextView tvOrderPassportNumber;

  @NonNull
  public final TextView tvOrderTouristBirthday;

  @NonNull
  public final TextView tvOrderTouristSex;

  @NonNull
  public final PartDividerLineBinding verticalOrderDivider;

  private ItemOrderTouristPassportFilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPassport, @NonNull ImageView ivAdditionalActionPassport,
      @NonNull TextView tvNamePassport, @NonNull TextView tvOrderPassportExpDate,
      @NonNull TextView tvOrderPassportNumber, @NonNull TextView tvOrderTouristBirthday,
      @NonNull TextView tvOrderTouristSex, @NonNull PartDividerLineBinding verticalOrderDivider) {
    this.rootView = rootView;
    this.clPassport = clPassport;
    this.ivAdditionalActionPassport = ivAdditionalActionPassport;
    this.tvNamePassport = tvNamePassport;
    this.tvOrderPassportExpDate = tvOrderPassportExpDate;
    this.tvOrderPassportNumber = tvOrderPassportNumber;
    this.tvOrderTouristBirthday = tvOrderTouristBirthday;
    this.tvOrderTouristSex = tvOrderTouristSex;
    this.verticalOrderDivider = verticalOrderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTouristPassportFilledBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout attributes, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTouristPassportFilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation. Attaching happens through the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_tourist_passport_filled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTouristPassportFilledBinding bind(@NonNull View rootView) {
    // The root view itself is the clPassport view.
    ConstraintLayout clPassport = (ConstraintLayout) rootView;

    // id holds the ID currently being looked up; after an early break it is the first missing view
    // in the order below.
    int id;
    missingId: {
      id = R.id.ivAdditionalActionPassport;
      ImageView ivAdditionalActionPassport = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalActionPassport == null) {
        break missingId;
      }

      id = R.id.tvNamePassport;
      TextView tvNamePassport = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePassport == null) {
        break missingId;
      }

      id = R.id.tvOrderPassportExpDate;
      TextView tvOrderPassportExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPassportExpDate == null) {
        break missingId;
      }

      id = R.id.tvOrderPassportNumber;
      TextView tvOrderPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPassportNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderTouristBirthday;
      TextView tvOrderTouristBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTouristBirthday == null) {
        break missingId;
      }

      id = R.id.tvOrderTouristSex;
      TextView tvOrderTouristSex = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTouristSex == null) {
        break missingId;
      }

      id = R.id.verticalOrderDivider;
      // The divider is an included part, so it is fetched as a plain View and then wrapped in its
      // own binding instead of being stored directly.
      View verticalOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalOrderDivider == null) {
        break missingId;
      }
      PartDividerLineBinding binding_verticalOrderDivider = PartDividerLineBinding.bind(verticalOrderDivider);

      // The first two arguments are the same ConstraintLayout, so clPassport and getRoot() refer
      // to one view. The cast fails with ClassCastException if the root is any other type.
      return new ItemOrderTouristPassportFilledBinding((ConstraintLayout) rootView, clPassport,
          ivAdditionalActionPassport, tvNamePassport, tvOrderPassportExpDate, tvOrderPassportNumber,
          tvOrderTouristBirthday, tvOrderTouristSex, binding_verticalOrderDivider);
    }
    // Example: if every image and text view exists but verticalOrderDivider does not, the checks
    // stop at the last lookup, and the message ends with a name of the form
    // package:id/verticalOrderDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
