/*
 * Binds the price table date cell, a FrameLayout root with one AppCompatTextView. The root is
 * exposed twice, through getRoot and through flDateRoot, so bind needs to look up only the text
 * view. A missing text view ends bind with a NullPointerException that names it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemTourPriceTableDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDateRoot;

  @NonNull
  public final AppCompatTextView tvTableDate;

  private ItemTourPriceTableDateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDateRoot, @NonNull AppCompatTextView tvTableDate) {
    this.rootView = rootView;
    this.flDateRoot = flDateRoot;
    this.tvTableDate = tvTableDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourPriceTableDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourPriceTableDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own FrameLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_tour_price_table_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourPriceTableDateBinding bind(@NonNull View rootView) {
    // Assigned only before the tvTableDate lookup, so if the throw below runs, the message always
    // names tvTableDate.
    int id;
    missingId: {
      // Taken by casting the root, not by a lookup, so flDateRoot and getRoot() are one object. A
      // root of another class throws a ClassCastException here, before any lookup.
      FrameLayout flDateRoot = (FrameLayout) rootView;

      id = R.id.tvTableDate;
      AppCompatTextView tvTableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDate == null) {
        break missingId;
      }

      // The repeated cast returns the same object as flDateRoot and cannot fail once the first
      // cast has passed.
      return new ItemTourPriceTableDateBinding((FrameLayout) rootView, flDateRoot, tvTableDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
