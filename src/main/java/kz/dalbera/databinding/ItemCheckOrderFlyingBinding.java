/*
 * Inflates or binds the item_check_order_flying layout, giving typed access to its RelativeLayout
 * root and seven descendants: a FlexboxLayout, an ImageView and five TextViews. The inflate
 * overloads share one path into bind. It checks the seven ids in declaration order and either
 * returns a binding holding all of them or throws naming the first absent id. Fields are final and
 * set only by the private constructor, so instances come only from bind.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import kz.dalbera.R;

public final class ItemCheckOrderFlyingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout fblCitiNames;

  @NonNull
  public final ImageView ivFlyingCompanyLogo;

  @NonNull
  public final TextView tvFlyingArriveDate;

  @NonNull
  public final TextView tvFlyingDepartCityName;

  @NonNull
  public final TextView tvFlyingDepartDate;

  @NonNull
  public final TextView tvFlyingDepartDestCityCode;

  @NonNull
  public final TextView tvFlyingDestinationCityName;

  private ItemCheckOrderFlyingBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout fblCitiNames, @NonNull ImageView ivFlyingCompanyLogo,
      @NonNull TextView tvFlyingArriveDate, @NonNull TextView tvFlyingDepartCityName,
      @NonNull TextView tvFlyingDepartDate, @NonNull TextView tvFlyingDepartDestCityCode,
      @NonNull TextView tvFlyingDestinationCityName) {
    this.rootView = rootView;
    this.fblCitiNames = fblCitiNames;
    this.ivFlyingCompanyLogo = ivFlyingCompanyLogo;
    this.tvFlyingArriveDate = tvFlyingArriveDate;
    this.tvFlyingDepartCityName = tvFlyingDepartCityName;
    this.tvFlyingDepartDate = tvFlyingDepartDate;
    this.tvFlyingDepartDestCityCode = tvFlyingDepartDestCityCode;
    this.tvFlyingDestinationCityName = tvFlyingDestinationCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckOrderFlyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root, so its XML layout_
    // attributes have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckOrderFlyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attachment out of the inflater. The parent is used only for layout params,
    // and addView attaches when requested; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_check_order_flying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckOrderFlyingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups search the root's descendants. Each null result jumps straight past the return to
      // the error path, so later ids are not checked.
      id = R.id.fblCitiNames;
      FlexboxLayout fblCitiNames = ViewBindings.findChildViewById(rootView, id);
      if (fblCitiNames == null) {
        break missingId;
      }

      id = R.id.ivFlyingCompanyLogo;
      ImageView ivFlyingCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyingCompanyLogo == null) {
        break missingId;
      }

      id = R.id.tvFlyingArriveDate;
      TextView tvFlyingArriveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyingArriveDate == null) {
        break missingId;
      }

      id = R.id.tvFlyingDepartCityName;
      TextView tvFlyingDepartCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyingDepartCityName == null) {
        break missingId;
      }

      id = R.id.tvFlyingDepartDate;
      TextView tvFlyingDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyingDepartDate == null) {
        break missingId;
      }

      id = R.id.tvFlyingDepartDestCityCode;
      TextView tvFlyingDepartDestCityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyingDepartDestCityCode == null) {
        break missingId;
      }

      id = R.id.tvFlyingDestinationCityName;
      TextView tvFlyingDestinationCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyingDestinationCityName == null) {
        break missingId;
      }

      // Reached only if all seven views were found; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new ItemCheckOrderFlyingBinding((RelativeLayout) rootView, fblCitiNames,
          ivFlyingCompanyLogo, tvFlyingArriveDate, tvFlyingDepartCityName, tvFlyingDepartDate,
          tvFlyingDepartDestCityCode, tvFlyingDestinationCityName);
    }
    // For example, if tvFlyingDepartDate is absent, id still equals R.id.tvFlyingDepartDate. The
    // message then ends with its resource name in package:type/entry form, ending in
    // id/tvFlyingDepartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
