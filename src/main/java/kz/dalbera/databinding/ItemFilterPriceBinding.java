/*
 * Builds the view holder for the item_filter_price layout, a ConstraintLayout holding a
 * RangeSeekBar, a divider and three TextViews for the range and its ends. The inflate overloads
 * and direct callers all go through bind. bind looks up each child by id and exposes the root a
 * second time as rootPriceRange. A missing child ends bind with a NullPointerException that names
 * the missing id, so a returned binding never holds a null field.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.seek_bar.RangeSeekBar;

public final class ItemFilterPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own RangeSeekBar; bind fails if the view with this id is missing, and a
   * view of a different class would fail at the implicit cast from the lookup result.
   */
  @NonNull
  public final RangeSeekBar priceRangeSeek;

  /**
   * The same object as the private root; bind takes it from the root by a cast, not by a lookup,
   * so this field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout rootPriceRange;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvPriceRange;

  private ItemFilterPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSeekBar priceRangeSeek, @NonNull ConstraintLayout rootPriceRange,
      @NonNull View topDivider, @NonNull TextView tvMaxPrice, @NonNull TextView tvMinPrice,
      @NonNull TextView tvPriceRange) {
    this.rootView = rootView;
    this.priceRangeSeek = priceRangeSeek;
    this.rootPriceRange = rootPriceRange;
    this.topDivider = topDivider;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvPriceRange = tvPriceRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching it; the attach
    // step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPriceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.priceRangeSeek;
      RangeSeekBar priceRangeSeek = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSeek == null) {
        break missingId;
      }

      // The cast here comes before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when children are also missing; no null check is needed
      // because the root itself is never null.
      ConstraintLayout rootPriceRange = (ConstraintLayout) rootView;

      // id is set again before each lookup; the cast above leaves it at priceRangeSeek, which is
      // harmless because that step cannot break.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceRange;
      TextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      // The root appears twice in the constructor call, once as the root and once as
      // rootPriceRange.
      return new ItemFilterPriceBinding((ConstraintLayout) rootView, priceRangeSeek,
          rootPriceRange, topDivider, tvMaxPrice, tvMinPrice, tvPriceRange);
    }
    // For example, a layout without tvMinPrice reaches this line with id still set to
    // R.id.tvMinPrice, and that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
