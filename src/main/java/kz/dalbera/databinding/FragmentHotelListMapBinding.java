/*
 * Binds the fragment_hotel_list_map layout under a CoordinatorLayout root. Two of its three
 * references are included parts, which bind wraps in their own binding classes, and the third is a
 * plain TextView. Callers inflate or bind once and then read the fields.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentHotelListMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PartMapBottomSheetBinding bottomSheetMap;

  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final TextView tvFilter;

  private FragmentHotelListMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PartMapBottomSheetBinding bottomSheetMap,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.bottomSheetMap = bottomSheetMap;
    this.partNoConnection = partNoConnection;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelListMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but attached only by the explicit
    // addView, so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_hotel_list_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelListMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomSheetMap;
      View bottomSheetMap = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMap == null) {
        break missingId;
      }
      // Hands the found view to the included part's bind, which does its own lookups. This happens
      // before part_no_connection is checked, so a failure inside that part is raised first.
      PartMapBottomSheetBinding binding_bottomSheetMap = PartMapBottomSheetBinding.bind(bottomSheetMap);

      id = R.id.part_no_connection;
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (partNoConnection == null) {
        break missingId;
      }
      PartNoConnectionBinding binding_partNoConnection = PartNoConnectionBinding.bind(partNoConnection);

      // If only tvFilter is missing, both nested bindings have already been built; they are
      // dropped when the break leads to the exception.
      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Assumes the root is a CoordinatorLayout; a root of another type throws ClassCastException
      // here.
      return new FragmentHotelListMapBinding((CoordinatorLayout) rootView, binding_bottomSheetMap,
          binding_partNoConnection, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
