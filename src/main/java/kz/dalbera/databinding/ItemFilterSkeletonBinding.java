/*
 * Builds the view holder for the item_filter_skeleton layout, whose root is a ShimmerFrameLayout
 * from the Facebook Shimmer library. The three children are typed only as View. Both inflate
 * overloads end in bind, which looks up each child by id. bind builds the binding only when all
 * three are present and otherwise throws a NullPointerException naming the first missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class ItemFilterSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as View, so the layout may use any view class for this id without affecting bind.
   */
  @NonNull
  public final View ivCountryFlag;

  @NonNull
  public final View llCountry;

  /**
   * Bound from the view whose id is named view; like the other fields, it is required and checked
   * for null in bind.
   */
  @NonNull
  public final View view;

  private ItemFilterSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View ivCountryFlag, @NonNull View llCountry, @NonNull View view) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.llCountry = llCountry;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSkeletonBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so a skeleton missing both ivCountryFlag and view reports
      // ivCountryFlag.
      id = R.id.ivCountryFlag;
      View ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.llCountry;
      View llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ShimmerFrameLayout runs only after all three lookups succeed.
      return new ItemFilterSkeletonBinding((ShimmerFrameLayout) rootView, ivCountryFlag, llCountry,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
