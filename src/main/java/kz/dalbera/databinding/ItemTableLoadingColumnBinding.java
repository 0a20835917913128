/*
 * Wraps a table loading column item whose root is a ConstraintLayout and which exposes no child
 * views. inflate inflates item_table_loading_column and hands the root to bind, which only checks
 * for null and casts the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ItemTableLoadingColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTableLoadingColumnBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableLoadingColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableLoadingColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below is the only attach path, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table_loading_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableLoadingColumnBinding bind(@NonNull View rootView) {
    // No children are looked up, so a null root is the only failure checked before the cast. A
    // non-ConstraintLayout root throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTableLoadingColumnBinding((ConstraintLayout) rootView);
  }
}
