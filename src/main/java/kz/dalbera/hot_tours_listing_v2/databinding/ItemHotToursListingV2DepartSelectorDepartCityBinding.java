/*
 * Binds one departure-city row: a ConstraintLayout root holding a name label, a FakeRadioButton
 * and an included divider. bind finds each child by ID in order and wraps the divider's view in
 * its own PartDividerLineBinding. A missing child stops the search and throws with that child's
 * resource name. The inflate overloads create the row and then delegate to bind.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.common.ui.view.FakeRadioButton;
import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2DepartSelectorDepartCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; reach the divider's own views through this object.
   */
  @NonNull
  public final PartDividerLineBinding divider1;

  @NonNull
  public final FakeRadioButton radioButton;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemHotToursListingV2DepartSelectorDepartCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartDividerLineBinding divider1, @NonNull FakeRadioButton radioButton,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.radioButton = radioButton;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2DepartSelectorDepartCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2DepartSelectorDepartCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, for example a RecyclerView in an adapter, its layout parameters are
    // applied. The row is still not attached unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_depart_selector_depart_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2DepartSelectorDepartCityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run divider, radio button, name; if several are missing, only the first in that order
    // is reported.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The divider is looked up as a plain View and then bound separately. If its internal
      // children are missing, PartDividerLineBinding.bind fails on its own terms before the
      // remaining lookups here run.
      PartDividerLineBinding binding_divider1 = PartDividerLineBinding.bind(divider1);

      id = R.id.radio_button;
      FakeRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The nested divider binding, not the raw divider view, is what gets stored.
      return new ItemHotToursListingV2DepartSelectorDepartCityBinding((ConstraintLayout) rootView,
          binding_divider1, radioButton, tvName);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
