/*
 * Binds the item_filter_default_price layout under a RelativeLayout root. It exposes a check box,
 * a click-zone view and two text views, one for a count and one for the maximum benefit. Both
 * inflate overloads end in bind, which resolves the four children by ID in declaration order. The
 * first one that is absent stops the sequence and raises a NullPointerException carrying its
 * resource name; otherwise an immutable holder is returned.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFilterDefaultPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDefaultPriceFilter;

  @NonNull
  public final View clickZoneDefaultPriceFilter;

  @NonNull
  public final TextView tvCountDefaultPriceFilter;

  @NonNull
  public final TextView tvMaxBenefitDefaultPriceFilter;

  private ItemFilterDefaultPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbDefaultPriceFilter, @NonNull View clickZoneDefaultPriceFilter,
      @NonNull TextView tvCountDefaultPriceFilter,
      @NonNull TextView tvMaxBenefitDefaultPriceFilter) {
    this.rootView = rootView;
    this.cbDefaultPriceFilter = cbDefaultPriceFilter;
    this.clickZoneDefaultPriceFilter = clickZoneDefaultPriceFilter;
    this.tvCountDefaultPriceFilter = tvCountDefaultPriceFilter;
    this.tvMaxBenefitDefaultPriceFilter = tvMaxBenefitDefaultPriceFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDefaultPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params, so the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDefaultPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build matching layout params
    // while leaving the add to the line below. addView is only reached when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_filter_default_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDefaultPriceBinding bind(@NonNull View rootView) {
    int id;
    // For example, if cbDefaultPriceFilter and clickZoneDefaultPriceFilter are found but
    // tvCountDefaultPriceFilter is not, id ends as R.id.tvCountDefaultPriceFilter. In that case
    // tvMaxBenefitDefaultPriceFilter is never looked up.
    missingId: {
      id = R.id.cbDefaultPriceFilter;
      AppCompatCheckBox cbDefaultPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultPriceFilter == null) {
        break missingId;
      }

      id = R.id.clickZoneDefaultPriceFilter;
      View clickZoneDefaultPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (clickZoneDefaultPriceFilter == null) {
        break missingId;
      }

      id = R.id.tvCountDefaultPriceFilter;
      TextView tvCountDefaultPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDefaultPriceFilter == null) {
        break missingId;
      }

      id = R.id.tvMaxBenefitDefaultPriceFilter;
      TextView tvMaxBenefitDefaultPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBenefitDefaultPriceFilter == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is another view type, but
      // only after all four lookups pass.
      return new ItemFilterDefaultPriceBinding((RelativeLayout) rootView, cbDefaultPriceFilter,
          clickZoneDefaultPriceFilter, tvCountDefaultPriceFilter, tvMaxBenefitDefaultPriceFilter);
    }
    // For example, a layout lacking tvMaxBenefitDefaultPriceFilter throws "Missing required view
    // with ID: kz.dalbera:id/tvMaxBenefitDefaultPriceFilter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
