/*
 * Binds the "all" row of the destination selector: a ConstraintLayout with a FakeCheckBoxButton
 * and a name label. inflate builds the row and hands it to bind. bind checks both children in
 * order, checkbox first, and either returns the binding or throws with the resource name of the
 * first missing ID.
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

import kz.dalbera.common.ui.view.FakeCheckBoxButton;
import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2DestinationSelectorAllSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox state lives in this view, not in the binding, which only holds the reference.
   */
  @NonNull
  public final FakeCheckBoxButton checkboxButton;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemHotToursListingV2DestinationSelectorAllSelectorBinding(
      @NonNull ConstraintLayout rootView, @NonNull FakeCheckBoxButton checkboxButton,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorAllSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorAllSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for layout parameters but is not attached by the
    // inflater. The addView below does that only when asked.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_destination_selector_all_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorAllSelectorBinding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block gives both lookups a single shared failure path. The checkbox is checked
    // before the label.
    missingId: {
      id = R.id.checkbox_button;
      FakeCheckBoxButton checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after both lookups return non-null; the root must be a ConstraintLayout.
      return new ItemHotToursListingV2DestinationSelectorAllSelectorBinding((ConstraintLayout) rootView,
          checkboxButton, tvName);
    }
    // Resolves the failing ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
