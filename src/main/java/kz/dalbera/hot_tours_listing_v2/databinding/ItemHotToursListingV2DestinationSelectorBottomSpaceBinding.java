/*
 * Binds a layout whose root is a FrameLayout with no named children, used as the destination
 * selector's bottom-space item. bind only checks the root for null and casts it, so it cannot fail
 * on missing child IDs.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2DestinationSelectorBottomSpaceBinding implements ViewBinding {
  /**
   * The only field; the binding exposes nothing but this root.
   */
  @NonNull
  private final FrameLayout rootView;

  private ItemHotToursListingV2DestinationSelectorBottomSpaceBinding(
      @NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorBottomSpaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorBottomSpaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, which decide the height this spacer takes when it is
    // placed in a list.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_destination_selector_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2DestinationSelectorBottomSpaceBinding bind(
      @NonNull View rootView) {
    // With no children to look up, the only runtime check left is on the root itself. A null
    // argument throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException here.
    return new ItemHotToursListingV2DestinationSelectorBottomSpaceBinding((FrameLayout) rootView);
  }
}
