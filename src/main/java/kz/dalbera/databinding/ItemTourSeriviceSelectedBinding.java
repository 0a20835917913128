/*
 * Binds the layout of an extra tour service that is chosen to typed fields. inflate creates the
 * views from the layout and passes the root to bind. bind looks up six children by id, stops at
 * the first one not found and throws with its resource name. On success it builds the instance
 * through the private constructor. The bound views are public final fields that callers fill in,
 * such as the price and title texts and the cancel text.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.item_tour_serivice_selected, an extra service that is chosen.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ItemTourSeriviceSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container with its own id, checked in bind apart from tvMoreDeteilsTourServiceSelected; a
   * layout missing either fails to bind.
   */
  @NonNull
  public final FrameLayout flMoreDeteilsTourServiceSelected;

  /**
   * Typed as TextView, so a view under this id that is not a TextView or a subclass fails the cast
   * in bind. There is no button field here, unlike the not-chosen service row.
   */
  @NonNull
  public final TextView tvCancelTourServiceSelected;

  @NonNull
  public final TextView tvDescriptionTourServiceSelected;

  @NonNull
  public final TextView tvMoreDeteilsTourServiceSelected;

  @NonNull
  public final TextView tvPriceTourServiceSelected;

  @NonNull
  public final TextView tvTitleTourServiceSelected;

  /**
   * Private, so bind, which checks every view first, is the only way in.
   */
  private ItemTourSeriviceSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMoreDeteilsTourServiceSelected,
      @NonNull TextView tvCancelTourServiceSelected,
      @NonNull TextView tvDescriptionTourServiceSelected,
      @NonNull TextView tvMoreDeteilsTourServiceSelected,
      @NonNull TextView tvPriceTourServiceSelected, @NonNull TextView tvTitleTourServiceSelected) {
    this.rootView = rootView;
    this.flMoreDeteilsTourServiceSelected = flMoreDeteilsTourServiceSelected;
    this.tvCancelTourServiceSelected = tvCancelTourServiceSelected;
    this.tvDescriptionTourServiceSelected = tvDescriptionTourServiceSelected;
    this.tvMoreDeteilsTourServiceSelected = tvMoreDeteilsTourServiceSelected;
    this.tvPriceTourServiceSelected = tvPriceTourServiceSelected;
    this.tvTitleTourServiceSelected = tvTitleTourServiceSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourSeriviceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without layout params from a parent, so its layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourSeriviceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching happens below.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tour_serivice_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourSeriviceSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Checks
    // stop at the first missing one.
    missingId: {
      // Lookups go container, cancel, description, more-details text, price, title. With several
      // views absent, the earliest one in this order is named.
      id = R.id.flMoreDeteilsTourServiceSelected;
      FrameLayout flMoreDeteilsTourServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (flMoreDeteilsTourServiceSelected == null) {
        break missingId;
      }

      id = R.id.tvCancelTourServiceSelected;
      TextView tvCancelTourServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTourServiceSelected == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTourServiceSelected;
      TextView tvDescriptionTourServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTourServiceSelected == null) {
        break missingId;
      }

      id = R.id.tvMoreDeteilsTourServiceSelected;
      TextView tvMoreDeteilsTourServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDeteilsTourServiceSelected == null) {
        break missingId;
      }

      id = R.id.tvPriceTourServiceSelected;
      TextView tvPriceTourServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTourServiceSelected == null) {
        break missingId;
      }

      id = R.id.tvTitleTourServiceSelected;
      TextView tvTitleTourServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTourServiceSelected == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast of the root to LinearLayout is
      // the last step and throws a ClassCastException for any other root type.
      return new ItemTourSeriviceSelectedBinding((LinearLayout) rootView,
          flMoreDeteilsTourServiceSelected, tvCancelTourServiceSelected,
          tvDescriptionTourServiceSelected, tvMoreDeteilsTourServiceSelected,
          tvPriceTourServiceSelected, tvTitleTourServiceSelected);
    }
    // Example: if only tvCancelTourServiceSelected is missing, the block breaks on the second
    // check, and the message ends with :id/tvCancelTourServiceSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
