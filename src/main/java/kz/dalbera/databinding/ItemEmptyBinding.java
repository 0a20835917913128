/*
 * Binds the item_empty layout, whose ConstraintLayout root holds a divider exposed as a nested
 * PartDividerLineBinding rather than a plain view. bind finds the divider's view by
 * R.id.divider_1, passes it to PartDividerLineBinding.bind and stores the resulting binding. The
 * inflate overloads just create the tree and route it through bind.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartDividerLineBinding divider1;

  private ItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartDividerLineBinding divider1) {
    this.rootView = rootView;
    this.divider1 = divider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The nested bind runs only after divider_1 was found. Any failure inside it comes from that
      // class's own checks, not from the missingId path here.
      PartDividerLineBinding binding_divider1 = PartDividerLineBinding.bind(divider1);

      // The ConstraintLayout cast throws ClassCastException if the root is another view type.
      return new ItemEmptyBinding((ConstraintLayout) rootView, binding_divider1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
