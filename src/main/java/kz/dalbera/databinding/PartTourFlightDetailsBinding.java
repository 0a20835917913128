/*
 * Wraps the part_tour_flight_details layout: a LinearLayout root with six children, namely a
 * FrameLayout, an ImageView, a RelativeLayout, a RecyclerView and two TextViews. The inflate
 * overloads build the tree and pass its root to bind. bind resolves the six children in a fixed
 * order, stops at the first missing one and throws with its resource name. Only when all six are
 * found does it cast the root and build the binding, so a returned binding has every field
 * non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartTourFlightDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flReturnAnotherCity;

  @NonNull
  public final ImageView ivFlightDescription;

  @NonNull
  public final RelativeLayout rlFlightListSelection;

  @NonNull
  public final RecyclerView rvFlightsListPreview;

  @NonNull
  public final TextView tvFlightDetails;

  @NonNull
  public final TextView tvFlightSelection;

  private PartTourFlightDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flReturnAnotherCity, @NonNull ImageView ivFlightDescription,
      @NonNull RelativeLayout rlFlightListSelection, @NonNull RecyclerView rvFlightsListPreview,
      @NonNull TextView tvFlightDetails, @NonNull TextView tvFlightSelection) {
    this.rootView = rootView;
    this.flReturnAnotherCity = flReturnAnotherCity;
    this.ivFlightDescription = ivFlightDescription;
    this.rlFlightListSelection = rlFlightListSelection;
    this.rvFlightsListPreview = rvFlightsListPreview;
    this.tvFlightDetails = tvFlightDetails;
    this.tvFlightSelection = tvFlightSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters, while false keeps the returned view the inflated
    // root; the next lines attach it separately. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.part_tour_flight_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourFlightDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run flReturnAnotherCity, ivFlightDescription, rlFlightListSelection,
      // rvFlightsListPreview, tvFlightDetails, tvFlightSelection. For example, if the first three
      // exist and rvFlightsListPreview does not, id is left at R.id.rvFlightsListPreview and that
      // name is reported, even if later children are also missing.
      id = R.id.flReturnAnotherCity;
      FrameLayout flReturnAnotherCity = ViewBindings.findChildViewById(rootView, id);
      if (flReturnAnotherCity == null) {
        break missingId;
      }

      id = R.id.ivFlightDescription;
      ImageView ivFlightDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightDescription == null) {
        break missingId;
      }

      id = R.id.rlFlightListSelection;
      RelativeLayout rlFlightListSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightListSelection == null) {
        break missingId;
      }

      id = R.id.rvFlightsListPreview;
      RecyclerView rvFlightsListPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvFlightsListPreview == null) {
        break missingId;
      }

      id = R.id.tvFlightDetails;
      TextView tvFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDetails == null) {
        break missingId;
      }

      id = R.id.tvFlightSelection;
      TextView tvFlightSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightSelection == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast happens only after all six lookups succeed, so a
      // missing child is reported as NullPointerException before any ClassCastException could
      // occur.
      return new PartTourFlightDetailsBinding((LinearLayout) rootView, flReturnAnotherCity,
          ivFlightDescription, rlFlightListSelection, rvFlightsListPreview, tvFlightDetails,
          tvFlightSelection);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName renders it as
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
