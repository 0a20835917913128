/*
 * Binds the layout shown when a time-to-live has expired: a CoordinatorLayout holding a blur
 * frame, a main button, a bottom-sheet container, a pull handle and two text views. Callers
 * inflate through one of the inflate overloads or pass an existing tree to bind. bind then
 * verifies that all six children exist before any field is set. A missing child throws a
 * NullPointerException carrying its resource name, so a broken layout surfaces immediately.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.ui.blur.BlurView2;
import kz.dalbera.hot_tours_listing_v2.R;

/**
 * Unlike the selector bindings, this one holds no list and has two separate text views,
 * tvDescriptionTitle and tvDescription.
 */
public final class FragmentHotToursListingV2TtlExpiredBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BlurView2 blurFrame;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final LinearLayoutCompat containerBottomSheet;

  @NonNull
  public final AppCompatImageView ivPullElement;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  /**
   * Takes every child already resolved; it performs no checks itself, which is why only bind calls
   * it.
   */
  private FragmentHotToursListingV2TtlExpiredBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BlurView2 blurFrame, @NonNull AppCompatButton btnMain,
      @NonNull LinearLayoutCompat containerBottomSheet, @NonNull AppCompatImageView ivPullElement,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDescriptionTitle) {
    this.rootView = rootView;
    this.blurFrame = blurFrame;
    this.btnMain = btnMain;
    this.containerBottomSheet = containerBottomSheet;
    this.ivPullElement = ivPullElement;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotToursListingV2TtlExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for callers that will place the root themselves, such as returning it
    // from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotToursListingV2TtlExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout-parameter generation. Attachment, when
    // requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_tours_listing_v2_ttl_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotToursListingV2TtlExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out at any point leaves id equal to the
    // lookup that returned null.
    missingId: {
      id = R.id.blur_frame;
      BlurView2 blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
        break missingId;
      }

      id = R.id.btn_main;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      LinearLayoutCompat containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_pull_element;
      AppCompatImageView ivPullElement = ViewBindings.findChildViewById(rootView, id);
      if (ivPullElement == null) {
        break missingId;
      }

      // tv_description and tv_description_title are distinct IDs. Swapping them in the layout
      // would bind each field to the other view without any error.
      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      AppCompatTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a CoordinatorLayout or the
      // cast throws.
      return new FragmentHotToursListingV2TtlExpiredBinding((CoordinatorLayout) rootView, blurFrame,
          btnMain, containerBottomSheet, ivPullElement, tvDescription, tvDescriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException rather than a custom exception type, so callers catching
    // NPE will also catch a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
