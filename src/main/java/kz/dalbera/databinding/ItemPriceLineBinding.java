/*
 * Binds the item_price_line layout, a RelativeLayout holding a dot-line image, a label container
 * with its text and a price text. inflate always ends in bind. bind finds the four children in
 * declaration order and stops at the first one missing. It then throws NullPointerException
 * carrying that child's resource name, so a binding exists only with every field non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPriceLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDotLinePriceLine;

  @NonNull
  public final LinearLayout llLabelPriceLine;

  @NonNull
  public final AppCompatTextView tvLabelPriceLine;

  @NonNull
  public final TextView tvPriceLine;

  private ItemPriceLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDotLinePriceLine, @NonNull LinearLayout llLabelPriceLine,
      @NonNull AppCompatTextView tvLabelPriceLine, @NonNull TextView tvPriceLine) {
    this.rootView = rootView;
    this.ivDotLinePriceLine = ivDotLinePriceLine;
    this.llLabelPriceLine = llLabelPriceLine;
    this.tvLabelPriceLine = tvLabelPriceLine;
    this.tvPriceLine = tvPriceLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below only when asked,
    // and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceLineBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so breaking out of this block reports exactly
    // that ID. For example, a layout lacking tvLabelPriceLine breaks here with id set to it, and
    // tvPriceLine is never searched.
    missingId: {
      id = R.id.ivDotLinePriceLine;
      ImageView ivDotLinePriceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLinePriceLine == null) {
        break missingId;
      }

      id = R.id.llLabelPriceLine;
      LinearLayout llLabelPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (llLabelPriceLine == null) {
        break missingId;
      }

      id = R.id.tvLabelPriceLine;
      AppCompatTextView tvLabelPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPriceLine == null) {
        break missingId;
      }

      id = R.id.tvPriceLine;
      TextView tvPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLine == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all children are found, so a wrong
      // root type surfaces as ClassCastException rather than a missing-ID error.
      return new ItemPriceLineBinding((RelativeLayout) rootView, ivDotLinePriceLine,
          llLabelPriceLine, tvLabelPriceLine, tvPriceLine);
    }
    // getResourceName gives the package, type and entry name of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
