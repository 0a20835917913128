/*
 * Wraps the part_temporary_discount layout: a ConstraintLayout root with a View and two TextViews.
 * The inflate overloads build the tree and hand its root to bind. bind resolves icClock, then
 * treats the root itself as llTemporaryDiscount, then resolves the two TextViews, throwing on the
 * first child it cannot find.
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

public final class PartTemporaryDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View icClock;

  /**
   * Holds the same object as rootView; bind casts the root to fill it rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout llTemporaryDiscount;

  @NonNull
  public final TextView tvTemporaryDiscount;

  @NonNull
  public final TextView tvTimeLeft;

  private PartTemporaryDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull View icClock,
      @NonNull ConstraintLayout llTemporaryDiscount, @NonNull TextView tvTemporaryDiscount,
      @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.icClock = icClock;
    this.llTemporaryDiscount = llTemporaryDiscount;
    this.tvTemporaryDiscount = tvTemporaryDiscount;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTemporaryDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTemporaryDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_temporary_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTemporaryDiscountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // icClock is looked up before the root is cast. A missing icClock therefore yields the
      // NullPointerException naming R.id.icClock even when the root is not a ConstraintLayout.
      id = R.id.icClock;
      View icClock = ViewBindings.findChildViewById(rootView, id);
      if (icClock == null) {
        break missingId;
      }

      // The cast leaves id unchanged. A ClassCastException thrown here escapes directly and never
      // reaches the missing-ID message below.
      ConstraintLayout llTemporaryDiscount = (ConstraintLayout) rootView;

      id = R.id.tvTemporaryDiscount;
      TextView tvTemporaryDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryDiscount == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // This second cast acts on the same rootView that was already cast into llTemporaryDiscount,
      // so both fields point to one object.
      return new PartTemporaryDiscountBinding((ConstraintLayout) rootView, icClock,
          llTemporaryDiscount, tvTemporaryDiscount, tvTimeLeft);
    }
    // This line is reached only through a break, and id then holds whichever of icClock,
    // tvTemporaryDiscount or tvTimeLeft was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
