/*
 * Wraps the fragment_flight_list layout, a NestedScrollView root holding a single RecyclerView.
 * Both inflate overloads pass the inflated root to bind. bind either returns the binding or throws
 * an exception naming the RecyclerView's ID when it is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentFlightListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvChoseFlights;

  private FragmentFlightListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvChoseFlights) {
    this.rootView = rootView;
    this.rvChoseFlights = rvChoseFlights;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent layout parameters still apply. The addView below does the
    // attaching only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.rvChoseFlights when the block is left, so any
    // failure message names that view.
    missingId: {
      id = R.id.rvChoseFlights;
      RecyclerView rvChoseFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvChoseFlights == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws a ClassCastException.
      return new FragmentFlightListBinding((NestedScrollView) rootView, rvChoseFlights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
