/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes its image and label children as
 * typed final fields. Both inflate overloads end in bind, which resolves each child by id once, so
 * callers read the fields afterwards without further lookups. The single-argument inflate builds a
 * tree that is not attached to any parent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartFlightNotIncludedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlights;

  @NonNull
  public final TextView tvFlightsLabel;

  private PartFlightNotIncludedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlights, @NonNull TextView tvFlightsLabel) {
    this.rootView = rootView;
    this.ivFlights = ivFlights;
    this.tvFlightsLabel = tvFlightsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartFlightNotIncludedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartFlightNotIncludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here. parent only supplies layout params for the
    // root, and attaching is done by addView below, so attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.part_flight_not_included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartFlightNotIncludedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivFlights;
      ImageView ivFlights = ViewBindings.findChildViewById(rootView, id);
      if (ivFlights == null) {
        break missingId;
      }

      id = R.id.tvFlightsLabel;
      TextView tvFlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightsLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both children were already found.
      return new PartFlightNotIncludedBinding((ConstraintLayout) rootView, ivFlights,
          tvFlightsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
