/*
 * Wraps the part_tab_depart_date layout: a ConstraintLayout root with three TextViews. The inflate
 * overloads create the view tree and pass its root to bind, which also serves callers that already
 * hold a root. bind resolves the children in a fixed order and either returns a fully populated
 * binding or throws on the first missing child.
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

public final class PartTabDepartDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootTabItemConstraint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRange;

  private PartTabDepartDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootTabItemConstraint, @NonNull TextView tvHint,
      @NonNull TextView tvInfo, @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.rootTabItemConstraint = rootTabItemConstraint;
    this.tvHint = tvHint;
    this.tvInfo = tvInfo;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTabDepartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTabDepartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_tab_depart_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTabDepartDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout rootTabItemConstraint = (ConstraintLayout) rootView;

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // tvRange is checked last. If several children are missing, only the first in the order
      // tvHint, tvInfo, tvRange is reported, because the first break leaves the block.
      id = R.id.tvRange;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      return new PartTabDepartDateBinding((ConstraintLayout) rootView, rootTabItemConstraint,
          tvHint, tvInfo, tvRange);
    }
    // getResourceName turns the int ID left in id into readable package:type/entry text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
