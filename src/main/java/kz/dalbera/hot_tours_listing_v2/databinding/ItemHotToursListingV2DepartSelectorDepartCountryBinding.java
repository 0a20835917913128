/*
 * Binds a departure-country row made of a flag image and a name label inside a ConstraintLayout.
 * inflate creates the row and passes it to bind. bind resolves the two children in order, iv_flag
 * then tv_name, and either returns the binding or throws a NullPointerException naming the first
 * ID not found.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2DepartSelectorDepartCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view carrying iv_flag must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemHotToursListingV2DepartSelectorDepartCountryBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2DepartSelectorDepartCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2DepartSelectorDepartCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens separately, and only on
    // request.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_depart_selector_depart_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2DepartSelectorDepartCountryBinding bind(
      @NonNull View rootView) {
    int id;
    // With two lookups, the message names iv_flag if that view is absent, even when tv_name is
    // missing too.
    missingId: {
      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with both children found. The row root must be a ConstraintLayout or the cast
      // throws.
      return new ItemHotToursListingV2DepartSelectorDepartCountryBinding((ConstraintLayout) rootView,
          ivFlag, tvName);
    }
    // id still holds whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
