/*
 * Binds the item_pax_and_date_tour_listing_header layout to typed fields, so callers reach two
 * ConstraintLayout blocks, two ImageViews and two TextViews without their own id lookups. Both
 * inflate overloads end in bind. bind looks up all six children by id and builds the instance only
 * if every one is found; otherwise it throws and names the first id it could not find. The fields
 * are final and set once in the private constructor, so an instance keeps the views found at bind
 * time.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPaxAndDateTourListingHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this same object, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnDateAndNight;

  @NonNull
  public final ConstraintLayout btnTouristsCount;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView paxEditButton;

  @NonNull
  public final TextView tvDateAndNight;

  @NonNull
  public final TextView tvTouristCount;

  private ItemPaxAndDateTourListingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnDateAndNight, @NonNull ConstraintLayout btnTouristsCount,
      @NonNull ImageView editButton, @NonNull ImageView paxEditButton,
      @NonNull TextView tvDateAndNight, @NonNull TextView tvTouristCount) {
    this.rootView = rootView;
    this.btnDateAndNight = btnDateAndNight;
    this.btnTouristsCount = btnTouristsCount;
    this.editButton = editButton;
    this.paxEditButton = paxEditButton;
    this.tvDateAndNight = tvDateAndNight;
    this.tvTouristCount = tvTouristCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxAndDateTourListingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaxAndDateTourListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params here, and the view is
    // attached in the next step. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_pax_and_date_tour_listing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaxAndDateTourListingHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each one, so the error names the
      // first child not found. A layout lacking both edit_button and tvTouristCount reports
      // edit_button.
      id = R.id.btnDateAndNight;
      ConstraintLayout btnDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (btnDateAndNight == null) {
        break missingId;
      }

      id = R.id.btnTouristsCount;
      ConstraintLayout btnTouristsCount = ViewBindings.findChildViewById(rootView, id);
      if (btnTouristsCount == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.pax_edit_button;
      ImageView paxEditButton = ViewBindings.findChildViewById(rootView, id);
      if (paxEditButton == null) {
        break missingId;
      }

      id = R.id.tvDateAndNight;
      TextView tvDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndNight == null) {
        break missingId;
      }

      id = R.id.tvTouristCount;
      TextView tvTouristCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemPaxAndDateTourListingHeaderBinding((LinearLayout) rootView, btnDateAndNight,
          btnTouristsCount, editButton, paxEditButton, tvDateAndNight, tvTouristCount);
    }
    // Reached only through a break. id still holds the failed id, which becomes its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
