/*
 * Binds the fragment_hotel_map layout: a FrameLayout root holding a button, a toolbar and a
 * fragment container. bind checks the three ids in the order button, container, toolbar and
 * reports the first one it cannot find. The binding only finds the container view; it adds no
 * fragment to it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentHotelMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnHotelMap;

  /**
   * Only the container is stored here; the fragment shown inside it is not created or reached
   * through this binding.
   */
  @NonNull
  public final FragmentContainerView mapTours;

  @NonNull
  public final GravityToolbar tbHotelMap;

  private FragmentHotelMapBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnHotelMap,
      @NonNull FragmentContainerView mapTours, @NonNull GravityToolbar tbHotelMap) {
    this.rootView = rootView;
    this.btnHotelMap = btnHotelMap;
    this.mapTours = mapTours;
    this.tbHotelMap = tbHotelMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hotel_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnHotelMap;
      AppCompatButton btnHotelMap = ViewBindings.findChildViewById(rootView, id);
      if (btnHotelMap == null) {
        break missingId;
      }

      id = R.id.mapTours;
      FragmentContainerView mapTours = ViewBindings.findChildViewById(rootView, id);
      if (mapTours == null) {
        break missingId;
      }

      id = R.id.tbHotelMap;
      GravityToolbar tbHotelMap = ViewBindings.findChildViewById(rootView, id);
      if (tbHotelMap == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException after all three lookups succeed.
      return new FragmentHotelMapBinding((FrameLayout) rootView, btnHotelMap, mapTours, tbHotelMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
