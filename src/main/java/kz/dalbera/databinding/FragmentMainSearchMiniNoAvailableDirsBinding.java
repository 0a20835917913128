/*
 * Binds the fragment_main_search_mini_no_available_dirs layout, a CoordinatorLayout root with a
 * BlurView2, a button, a bottom-sheet LinearLayoutCompat, two image views and two text views. It
 * uses several of the same IDs as FragmentMainSearchMiniBinding (blur_frame, btn_main,
 * container_bottom_sheet, iv_pull_element) but has no click areas, dividers or includes. The
 * inflate overloads inflate the layout and hand its root to bind. bind checks all seven children
 * before the private constructor stores them, so every public field is non-null.
 */
package kz.dalbera.databinding;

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

import kz.dalbera.R;
import kz.dalbera.common.ui.blur.BlurView2;

public final class FragmentMainSearchMiniNoAvailableDirsBinding implements ViewBinding {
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
  public final AppCompatImageView ivSmile;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private FragmentMainSearchMiniNoAvailableDirsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BlurView2 blurFrame, @NonNull AppCompatButton btnMain,
      @NonNull LinearLayoutCompat containerBottomSheet, @NonNull AppCompatImageView ivPullElement,
      @NonNull AppCompatImageView ivSmile, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDescriptionTitle) {
    this.rootView = rootView;
    this.blurFrame = blurFrame;
    this.btnMain = btnMain;
    this.containerBottomSheet = containerBottomSheet;
    this.ivPullElement = ivPullElement;
    this.ivSmile = ivSmile;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSearchMiniNoAvailableDirsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSearchMiniNoAvailableDirsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own CoordinatorLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_main_search_mini_no_available_dirs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSearchMiniNoAvailableDirsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup and left on the one that fails; if only tv_description_title is
    // missing, the first six lookups succeed and the exception names tv_description_title.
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

      id = R.id.iv_smile;
      AppCompatImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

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

      // The root must be a CoordinatorLayout, the type getRoot returns, or this cast throws
      // ClassCastException.
      return new FragmentMainSearchMiniNoAvailableDirsBinding((CoordinatorLayout) rootView,
          blurFrame, btnMain, containerBottomSheet, ivPullElement, ivSmile, tvDescription,
          tvDescriptionTitle);
    }
    // The message carries the resource name of the first missing view rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
