/*
 * Binds the item_other_hotels_more_btn layout, a ConstraintLayout with a guideline view and the
 * llMoreHotels row. Both inflate overloads end in bind. bind finds the two children by ID,
 * guideline first, and throws a NullPointerException naming the first one that is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOtherHotelsMoreBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries this ID.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final LinearLayout llMoreHotels;

  private ItemOtherHotelsMoreBtnBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull LinearLayout llMoreHotels) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llMoreHotels = llMoreHotels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherHotelsMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its layout attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherHotelsMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_other_hotels_more_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherHotelsMoreBtnBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that was not found.
    int id;
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llMoreHotels;
      LinearLayout llMoreHotels = ViewBindings.findChildViewById(rootView, id);
      if (llMoreHotels == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException after
      // both lookups succeed.
      return new ItemOtherHotelsMoreBtnBinding((ConstraintLayout) rootView, guideline, llMoreHotels);
    }
    // Example: if guideline exists but llMoreHotels does not, the message ends with a name of the
    // form package:id/llMoreHotels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
