/*
 * Binds the option-buttons row: two FrameLayout buttons, one for the departure selector and one
 * for the direction selector, each paired with a text view for its label. inflate builds
 * R.layout.element_hot_tours_listing_v2_option_buttons and calls bind. The fragment binding in
 * this package also calls bind directly on the child view it finds by element_options, so this
 * root type and these IDs must match in both places. bind checks the four IDs in order and throws
 * on the first absent one.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ElementHotToursListingV2OptionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnDepartSelector;

  @NonNull
  public final FrameLayout btnDirSelector;

  @NonNull
  public final AppCompatTextView tvBtnDepartSelector;

  @NonNull
  public final AppCompatTextView tvBtnDirSelector;

  /**
   * The constructor is reached only from bind once all four views are found, so no field is ever
   * null.
   */
  private ElementHotToursListingV2OptionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnDepartSelector, @NonNull FrameLayout btnDirSelector,
      @NonNull AppCompatTextView tvBtnDepartSelector, @NonNull AppCompatTextView tvBtnDirSelector) {
    this.rootView = rootView;
    this.btnDepartSelector = btnDepartSelector;
    this.btnDirSelector = btnDirSelector;
    this.tvBtnDepartSelector = tvBtnDepartSelector;
    this.tvBtnDirSelector = tvBtnDirSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHotToursListingV2OptionButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to build parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotToursListingV2OptionButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_hot_tours_listing_v2_option_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotToursListingV2OptionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The selector frames are looked up before their text views. If btn_dir_selector and
      // tv_btn_depart_selector are both missing, the error names btn_dir_selector because its
      // check comes first.
      id = R.id.btn_depart_selector;
      FrameLayout btnDepartSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnDepartSelector == null) {
        break missingId;
      }

      id = R.id.btn_dir_selector;
      FrameLayout btnDirSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnDirSelector == null) {
        break missingId;
      }

      id = R.id.tv_btn_depart_selector;
      AppCompatTextView tvBtnDepartSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDepartSelector == null) {
        break missingId;
      }

      id = R.id.tv_btn_dir_selector;
      AppCompatTextView tvBtnDirSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDirSelector == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, both when inflated here and when a view found by
      // another binding is passed to bind.
      return new ElementHotToursListingV2OptionButtonsBinding((ConstraintLayout) rootView,
          btnDepartSelector, btnDirSelector, tvBtnDepartSelector, tvBtnDirSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
