/*
 * Wraps the part_tab_days layout: a ConstraintLayout root with two TextViews and a further View.
 * Both inflate overloads funnel into bind. bind checks each child in a fixed order and either
 * returns a binding with every field set or throws, naming the first ID it could not find.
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

public final class PartTabDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootTabItemConstraint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View view2;

  private PartTabDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootTabItemConstraint, @NonNull TextView tvHint,
      @NonNull TextView tvInfo, @NonNull View view2) {
    this.rootView = rootView;
    this.rootTabItemConstraint = rootTabItemConstraint;
    this.tvHint = tvHint;
    this.tvInfo = tvInfo;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTabDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTabDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_tab_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTabDaysBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // The root must be a ConstraintLayout or this cast throws ClassCastException before any
      // child is looked up.
      ConstraintLayout rootTabItemConstraint = (ConstraintLayout) rootView;

      // Lookups run tvHint, then tvInfo, then view2. Each break leaves id at the failing lookup.
      // For example, with tvHint present and tvInfo absent, the message carries the resource name
      // of R.id.tvInfo in package:id/tvInfo form.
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new PartTabDaysBinding((ConstraintLayout) rootView, rootTabItemConstraint, tvHint,
          tvInfo, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
