/*
 * Binds one destination-country row: a ConstraintLayout with a checkbox, an included divider, and
 * three text views for name, minimum price and tour count. inflate creates the row and delegates
 * to bind. bind resolves the five children in a fixed order, turning the divider into a nested
 * PartDividerLineBinding. It either returns the complete binding or throws naming the first ID it
 * could not find.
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
import kz.dalbera.common.ui.view.FakeCheckBoxButton;
import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2DestinationSelectorCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FakeCheckBoxButton checkboxButton;

  /**
   * A nested binding for the included divider layout, not a View.
   */
  @NonNull
  public final PartDividerLineBinding divider1;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * tvPriceMin and tvToursCount are separate views with their own IDs, so each can be set
   * independently per row.
   */
  @NonNull
  public final AppCompatTextView tvPriceMin;

  @NonNull
  public final AppCompatTextView tvToursCount;

  private ItemHotToursListingV2DestinationSelectorCountryBinding(
      @NonNull ConstraintLayout rootView, @NonNull FakeCheckBoxButton checkboxButton,
      @NonNull PartDividerLineBinding divider1, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPriceMin, @NonNull AppCompatTextView tvToursCount) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.divider1 = divider1;
    this.tvName = tvName;
    this.tvPriceMin = tvPriceMin;
    this.tvToursCount = tvToursCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When an adapter passes its RecyclerView as parent, the row receives parameters suited to
    // that list while the adapter keeps control of attachment.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_destination_selector_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorCountryBinding bind(
      @NonNull View rootView) {
    int id;
    // Order of checks: checkbox, divider, name, price, count. Example: a layout missing both
    // tv_price_min and tv_tours_count reports only tv_price_min.
    missingId: {
      id = R.id.checkbox_button;
      FakeCheckBoxButton checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // Any failure inside the divider's own binding is raised here, before tv_name and the later
      // IDs are checked.
      PartDividerLineBinding binding_divider1 = PartDividerLineBinding.bind(divider1);

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_min;
      AppCompatTextView tvPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMin == null) {
        break missingId;
      }

      id = R.id.tv_tours_count;
      AppCompatTextView tvToursCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToursCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The divider binding, not the raw view, is
      // stored in divider1.
      return new ItemHotToursListingV2DestinationSelectorCountryBinding((ConstraintLayout) rootView,
          checkboxButton, binding_divider1, tvName, tvPriceMin, tvToursCount);
    }
    // id still holds the ID of the lookup that returned null; getResourceName turns it into its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
