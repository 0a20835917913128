/*
 * Binds the price table column layout, a FrameLayout root holding one RecyclerView, so callers
 * reach that list through rvTourPriceTableColumn. inflate builds the layout and passes its root to
 * bind. bind makes a single lookup: if it fails, bind throws a NullPointerException naming that
 * id; otherwise it wraps the root and the list.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemTourPriceTableColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTourPriceTableColumn;

  private ItemTourPriceTableColumnBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTourPriceTableColumn) {
    this.rootView = rootView;
    this.rvTourPriceTableColumn = rvTourPriceTableColumn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourPriceTableColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourPriceTableColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind always gets the FrameLayout root, never
    // the parent.
    View root = inflater.inflate(R.layout.item_tour_price_table_column, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourPriceTableColumnBinding bind(@NonNull View rootView) {
    // With only one lookup, a throw below can only name rvTourPriceTableColumn.
    int id;
    missingId: {
      id = R.id.rvTourPriceTableColumn;
      RecyclerView rvTourPriceTableColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvTourPriceTableColumn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException after the lookup
      // has succeeded.
      return new ItemTourPriceTableColumnBinding((FrameLayout) rootView, rvTourPriceTableColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
