/*
 * Binds the price range filter item: two edit fields with their container, a RangeSeekBar, a title
 * and min and max price labels, all under a ConstraintLayout root. The inflate overloads inflate
 * item_smart_filter_price and pass the root to bind. bind resolves each child by id in order and
 * throws on the first miss. The root is exposed twice, once through getRoot and once as
 * rootPriceRange, and both refer to the same object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.seek_bar.RangeSeekBar;

public final class ItemSmartFilterPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputFrom;

  @NonNull
  public final LinearLayout inputPrice;

  @NonNull
  public final AppCompatEditText inputTo;

  @NonNull
  public final RangeSeekBar priceRangeSeek;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout rootPriceRange;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  private ItemSmartFilterPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputFrom, @NonNull LinearLayout inputPrice,
      @NonNull AppCompatEditText inputTo, @NonNull RangeSeekBar priceRangeSeek,
      @NonNull ConstraintLayout rootPriceRange, @NonNull AppCompatTextView title,
      @NonNull TextView tvMaxPrice, @NonNull TextView tvMinPrice) {
    this.rootView = rootView;
    this.inputFrom = inputFrom;
    this.inputPrice = inputPrice;
    this.inputTo = inputTo;
    this.priceRangeSeek = priceRangeSeek;
    this.rootPriceRange = rootPriceRange;
    this.title = title;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching to the explicit addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartFilterPriceBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: input_from, input_price, input_to, priceRangeSeek, then title, tvMaxPrice
    // and tvMinPrice. The first miss decides the reported id. For example, with tvMaxPrice absent,
    // id equals R.id.tvMaxPrice at the break, and tvMinPrice is never checked.
    missingId: {
      id = R.id.input_from;
      AppCompatEditText inputFrom = ViewBindings.findChildViewById(rootView, id);
      if (inputFrom == null) {
        break missingId;
      }

      id = R.id.input_price;
      LinearLayout inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.input_to;
      AppCompatEditText inputTo = ViewBindings.findChildViewById(rootView, id);
      if (inputTo == null) {
        break missingId;
      }

      id = R.id.priceRangeSeek;
      RangeSeekBar priceRangeSeek = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSeek == null) {
        break missingId;
      }

      // findChildViewById only searches rootView's descendants and never returns rootView itself,
      // so the root's own id cannot be looked up this way. It is taken by cast instead, which
      // throws ClassCastException here if the root is not a ConstraintLayout, before the remaining
      // lookups run.
      ConstraintLayout rootPriceRange = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The same root reference goes in twice: as rootView and as rootPriceRange.
      return new ItemSmartFilterPriceBinding((ConstraintLayout) rootView, inputFrom, inputPrice,
          inputTo, priceRangeSeek, rootPriceRange, title, tvMaxPrice, tvMinPrice);
    }
    // Produces a message with the full resource name of the missing child, such as the one for
    // input_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
