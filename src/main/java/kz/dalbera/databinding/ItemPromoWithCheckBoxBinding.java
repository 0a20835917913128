/*
 * Binds the item_promo_with_check_box layout, exposing a check box, a count text and the root
 * ConstraintLayout again as clParent. inflate ends in bind. bind looks up the two children by ID
 * and takes clParent from the root directly. It throws NullPointerException naming whichever ID it
 * failed to find first.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPromoWithCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvCount;

  private ItemPromoWithCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout clParent,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clParent = clParent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoWithCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoWithCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; it gets the view below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promo_with_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoWithCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkbox is searched first, so it is the ID reported when both children are missing.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // clParent is the root itself rather than a looked-up child, so it and getRoot refer to the
      // same view; the cast needs a ConstraintLayout root.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Reassigning id here means a failure below reports tvCount, not checkbox.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemPromoWithCheckBoxBinding((ConstraintLayout) rootView, checkbox, clParent,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
