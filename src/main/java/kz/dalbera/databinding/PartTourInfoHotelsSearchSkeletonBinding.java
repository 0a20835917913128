/*
 * Wraps the part_tour_info_hotels_search_skeleton layout: a ShimmerFrameLayout root with four
 * LinearLayouts, five divider sections, two AppCompatImageViews and a Space. The inflate overloads
 * build the tree and hand its root to bind. bind resolves twelve children in a fixed order, and
 * each divider view is passed to PartDividerLineBinding.bind so that it is stored as a nested
 * binding rather than a View. The first missing ID ends the walk with a NullPointerException
 * naming it, and the root is cast only after every lookup has succeeded.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class PartTourInfoHotelsSearchSkeletonBinding implements ViewBinding {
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

  /**
   * Each divider field is a nested PartDividerLineBinding. bind obtains it by passing the found
   * child view to PartDividerLineBinding.bind, and the same applies to the four divider fields
   * that follow.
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

  @NonNull
  public final Space spacer1;

  private PartTourInfoHotelsSearchSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout clDateTourSearch, @NonNull LinearLayout clDaysTourSearch,
      @NonNull LinearLayout clDepartTourSearch, @NonNull LinearLayout clDestinationTourSearch,
      @NonNull PartDividerLineBinding ignoreDivider1, @NonNull PartDividerLineBinding ignoreDivider2,
      @NonNull PartDividerLineBinding ignoreDivider3, @NonNull PartDividerLineBinding ignoreDivider4,
      @NonNull PartDividerLineBinding ignoreDivider5, @NonNull AppCompatImageView ignoreIv1,
      @NonNull AppCompatImageView ignoreIv2, @NonNull Space spacer1) {
    this.rootView = rootView;
    this.clDateTourSearch = clDateTourSearch;
    this.clDaysTourSearch = clDaysTourSearch;
    this.clDepartTourSearch = clDepartTourSearch;
    this.clDestinationTourSearch = clDestinationTourSearch;
    this.ignoreDivider1 = ignoreDivider1;
    this.ignoreDivider2 = ignoreDivider2;
    this.ignoreDivider3 = ignoreDivider3;
    this.ignoreDivider4 = ignoreDivider4;
    this.ignoreDivider5 = ignoreDivider5;
    this.ignoreIv1 = ignoreIv1;
    this.ignoreIv2 = ignoreIv2;
    this.spacer1 = spacer1;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourInfoHotelsSearchSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourInfoHotelsSearchSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root while parent still supplies layout
    // parameters. Attaching happens next, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.part_tour_info_hotels_search_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourInfoHotelsSearchSkeletonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // The four LinearLayouts are resolved first, in the order clDateTourSearch,
      // clDaysTourSearch, clDepartTourSearch, clDestinationTourSearch. A missing one stops the
      // walk before any divider is looked up.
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

      id = R.id.ignoreDivider1;
      // The divider is looked up as a plain View because it is then handed to
      // PartDividerLineBinding.bind. The null check runs first, so that call never receives null.
      View ignoreDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider1 == null) {
        break missingId;
      }
      // Each divider is bound as soon as it is found, so this nested bind runs before
      // ignoreDivider2 is even looked up. Its outcome therefore comes before any check of later
      // IDs.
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

      // The lookup uses R.id.spacer_1 while the field is spacer1, so a failure message names
      // spacer_1.
      id = R.id.spacer_1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout. This cast runs only after all twelve lookups and
      // five nested binds have completed.
      return new PartTourInfoHotelsSearchSkeletonBinding((ShimmerFrameLayout) rootView,
          clDateTourSearch, clDaysTourSearch, clDepartTourSearch, clDestinationTourSearch,
          binding_ignoreDivider1, binding_ignoreDivider2, binding_ignoreDivider3,
          binding_ignoreDivider4, binding_ignoreDivider5, ignoreIv1, ignoreIv2, spacer1);
    }
    // Reached only through a break, with id left at the first child that was missing, for example
    // R.id.ignoreIv2 if both image views were checked and only the second was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
