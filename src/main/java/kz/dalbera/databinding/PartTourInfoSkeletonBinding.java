/*
 * Holds typed references to the views of the part_tour_info_skeleton layout, whose root is a
 * ShimmerFrameLayout. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up every required child by id in a fixed order and returns a fully populated instance, or
 * throws a NullPointerException naming the first id it could not find. The five divider children
 * are not kept as raw views but wrapped in PartDividerLineBinding objects, so callers reach their
 * contents through that binding. All fields are final and set once in the private constructor, so
 * an instance does not change after bind returns.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class PartTourInfoSkeletonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ShimmerFrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout clDateTourSearch;

  @NonNull
  public final LinearLayout clDaysTourSearch;

  @NonNull
  public final LinearLayout clDepartTourSearch;

  @NonNull
  public final LinearLayout clDestinationTourSearch;

  @NonNull
  public final LinearLayout clTouristsTourSearch;

  /**
   * The divider fields hold nested bindings rather than views, so the divider's own root view is
   * reached through each binding.
   */
  @NonNull
  public final PartDividerLineBinding ignoreDivider1;

  @NonNull
  public final PartDividerLineBinding ignoreDivider2;

  @NonNull
  public final PartDividerLineBinding ignoreDivider3;

  @NonNull
  public final PartDividerLineBinding ignoreDivider4;

  @NonNull
  public final PartDividerLineBinding ignoreDivider5;

  @NonNull
  public final AppCompatImageView ignoreIv1;

  @NonNull
  public final AppCompatImageView ignoreIv2;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already been found and checked for null.
   */
  private PartTourInfoSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout clDateTourSearch, @NonNull LinearLayout clDaysTourSearch,
      @NonNull LinearLayout clDepartTourSearch, @NonNull LinearLayout clDestinationTourSearch,
      @NonNull LinearLayout clTouristsTourSearch, @NonNull PartDividerLineBinding ignoreDivider1,
      @NonNull PartDividerLineBinding ignoreDivider2, @NonNull PartDividerLineBinding ignoreDivider3,
      @NonNull PartDividerLineBinding ignoreDivider4, @NonNull PartDividerLineBinding ignoreDivider5,
      @NonNull AppCompatImageView ignoreIv1, @NonNull AppCompatImageView ignoreIv2) {
    this.rootView = rootView;
    this.clDateTourSearch = clDateTourSearch;
    this.clDaysTourSearch = clDaysTourSearch;
    this.clDepartTourSearch = clDepartTourSearch;
    this.clDestinationTourSearch = clDestinationTourSearch;
    this.clTouristsTourSearch = clTouristsTourSearch;
    this.ignoreDivider1 = ignoreDivider1;
    this.ignoreDivider2 = ignoreDivider2;
    this.ignoreDivider3 = ignoreDivider3;
    this.ignoreDivider4 = ignoreDivider4;
    this.ignoreDivider5 = ignoreDivider5;
    this.ignoreIv1 = ignoreIv1;
    this.ignoreIv2 = ignoreIv2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root is not attached anywhere and gets no layout
   * params from a container.
   */
  @NonNull
  public static PartTourInfoSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourInfoSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, and bind needs that root. Parent is still passed so the root's layout params are
    // generated for that container.
    View root = inflater.inflate(R.layout.part_tour_info_skeleton, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourInfoSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clDateTourSearch;
      LinearLayout clDateTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDateTourSearch == null) {
        break missingId;
      }

      id = R.id.clDaysTourSearch;
      LinearLayout clDaysTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDaysTourSearch == null) {
        break missingId;
      }

      id = R.id.clDepartTourSearch;
      LinearLayout clDepartTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDepartTourSearch == null) {
        break missingId;
      }

      id = R.id.clDestinationTourSearch;
      LinearLayout clDestinationTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDestinationTourSearch == null) {
        break missingId;
      }

      id = R.id.clTouristsTourSearch;
      LinearLayout clTouristsTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (clTouristsTourSearch == null) {
        break missingId;
      }

      // The divider is fetched as a plain View because only its id is checked here. The nested
      // binding's bind then resolves the divider's own children.
      id = R.id.ignoreDivider1;
      View ignoreDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider1 == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates as it is, instead of this method's
      // missing-id message.
      PartDividerLineBinding binding_ignoreDivider1 = PartDividerLineBinding.bind(ignoreDivider1);

      id = R.id.ignoreDivider2;
      View ignoreDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider2 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider2 = PartDividerLineBinding.bind(ignoreDivider2);

      id = R.id.ignoreDivider3;
      View ignoreDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider3 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider3 = PartDividerLineBinding.bind(ignoreDivider3);

      id = R.id.ignoreDivider4;
      View ignoreDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider4 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider4 = PartDividerLineBinding.bind(ignoreDivider4);

      id = R.id.ignoreDivider5;
      View ignoreDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider5 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider5 = PartDividerLineBinding.bind(ignoreDivider5);

      id = R.id.ignoreIv1;
      AppCompatImageView ignoreIv1 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreIv1 == null) {
        break missingId;
      }

      id = R.id.ignoreIv2;
      AppCompatImageView ignoreIv2 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreIv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ShimmerFrameLayout, for
      // example when bind is handed the root of a different layout.
      return new PartTourInfoSkeletonBinding((ShimmerFrameLayout) rootView, clDateTourSearch,
          clDaysTourSearch, clDepartTourSearch, clDestinationTourSearch, clTouristsTourSearch,
          binding_ignoreDivider1, binding_ignoreDivider2, binding_ignoreDivider3,
          binding_ignoreDivider4, binding_ignoreDivider5, ignoreIv1, ignoreIv2);
    }
    // Reached only through a break, so id holds the first failing lookup. For example, if
    // clDateTourSearch is found but clDaysTourSearch is not, the message names clDaysTourSearch in
    // the resource system's package:id/name form, and the ten lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
