/*
 * Binds the listing fragment layout: a ConstraintLayout root holding a BlurView2, a
 * RecyclerViewWithFlingSpeedLimit list, a divider, an error container with image, text and button,
 * and two sub-elements that get their own bindings. inflate builds
 * R.layout.fragment_hot_tours_listing_v2 and calls bind. bind walks the IDs in a fixed order,
 * builds the option and toolbar bindings by calling their bind methods on the found sub-views, and
 * finally creates one object holding every reference. Any missing view, at either level, ends the
 * process with a NullPointerException rather than a partial binding.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.ui.blur.BlurView2;
import kz.dalbera.common.ui.view.RecyclerViewWithFlingSpeedLimit;
import kz.dalbera.hot_tours_listing_v2.R;

public final class FragmentHotToursListingV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView2 blurFrame;

  @NonNull
  public final AppCompatButton btnError;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final View divider1;

  /**
   * This field holds the nested binding rather than the raw view, so the option buttons are
   * reached through elementOptions and the sub-view itself through its getRoot().
   */
  @NonNull
  public final ElementHotToursListingV2OptionButtonsBinding elementOptions;

  @NonNull
  public final ElementHotToursListingV2ToolbarBinding elementToolbar;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final RecyclerViewWithFlingSpeedLimit rvHotelsList;

  @NonNull
  public final AppCompatTextView tvErrorDescription;

  /**
   * Nested bindings arrive already built and every check has been made in bind, so the constructor
   * only stores references.
   */
  private FragmentHotToursListingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView2 blurFrame, @NonNull AppCompatButton btnError,
      @NonNull ConstraintLayout containerError, @NonNull View divider1,
      @NonNull ElementHotToursListingV2OptionButtonsBinding elementOptions,
      @NonNull ElementHotToursListingV2ToolbarBinding elementToolbar,
      @NonNull AppCompatImageView ivError, @NonNull RecyclerViewWithFlingSpeedLimit rvHotelsList,
      @NonNull AppCompatTextView tvErrorDescription) {
    this.rootView = rootView;
    this.blurFrame = blurFrame;
    this.btnError = btnError;
    this.containerError = containerError;
    this.divider1 = divider1;
    this.elementOptions = elementOptions;
    this.elementToolbar = elementToolbar;
    this.ivError = ivError;
    this.rvHotelsList = rvHotelsList;
    this.tvErrorDescription = tvErrorDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotToursListingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotToursListingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot_tours_listing_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotToursListingV2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.blur_frame;
      BlurView2 blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
        break missingId;
      }

      id = R.id.btn_error;
      AppCompatButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.container_error;
      ConstraintLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.element_options;
      // The sub-element is fetched as a plain View because its typed views come from the nested
      // binding; only its presence is checked here.
      View elementOptions = ViewBindings.findChildViewById(rootView, id);
      if (elementOptions == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. A view missing inside the option
      // buttons therefore throws from that bind with the inner ID, even if outer views such as
      // iv_error are missing as well.
      ElementHotToursListingV2OptionButtonsBinding binding_elementOptions = ElementHotToursListingV2OptionButtonsBinding.bind(elementOptions);

      id = R.id.element_toolbar;
      View elementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (elementToolbar == null) {
        break missingId;
      }
      // The toolbar works the same way: a missing btn_back or tv_title inside it throws from the
      // toolbar binding's bind, and the outer id variable plays no part in that message.
      ElementHotToursListingV2ToolbarBinding binding_elementToolbar = ElementHotToursListingV2ToolbarBinding.bind(elementToolbar);

      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.rv_hotels_list;
      RecyclerViewWithFlingSpeedLimit rvHotelsList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelsList == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      AppCompatTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      // All nine views and bindings are in hand here; the outer root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentHotToursListingV2Binding((ConstraintLayout) rootView, blurFrame, btnError,
          containerError, divider1, binding_elementOptions, binding_elementToolbar, ivError,
          rvHotelsList, tvErrorDescription);
    }
    // Only failed outer lookups reach this line; failures inside the nested binds throw directly
    // from those methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
