/*
 * Binds the activity_flight_list layout to two required views, a frame container and a toolbar,
 * under a LinearLayout root. inflate creates the views and passes the root to bind. bind checks
 * the views in a fixed order and throws for the first one it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class ActivityFlightListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerFlights;

  @NonNull
  public final GravityToolbar tbFlights;

  private ActivityFlightListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerFlights, @NonNull GravityToolbar tbFlights) {
    this.rootView = rootView;
    this.flContainerFlights = flContainerFlights;
    this.tbFlights = tbFlights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. addView below attaches it only
    // when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_flight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightListBinding bind(@NonNull View rootView) {
    int id;
    // If flContainerFlights is missing, the break skips the toolbar lookup, and the exception
    // names flContainerFlights.
    missingId: {
      id = R.id.flContainerFlights;
      FrameLayout flContainerFlights = ViewBindings.findChildViewById(rootView, id);
      if (flContainerFlights == null) {
        break missingId;
      }

      id = R.id.tbFlights;
      GravityToolbar tbFlights = ViewBindings.findChildViewById(rootView, id);
      if (tbFlights == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root class throws ClassCastException
      // even when both children exist.
      return new ActivityFlightListBinding((LinearLayout) rootView, flContainerFlights, tbFlights);
    }
    // Converts the last attempted id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
