/*
 * Wraps an inflated fragment_destination_part layout, whose root is a LinearLayout, and keeps
 * final references to its search part and its RecyclerView. The search part is exposed as its own
 * nested binding. Both inflate overloads end in bind, which looks up each required child in a
 * fixed order. It then either builds the binding or throws an exception that names the first ID it
 * could not find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentDestinationPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartSearchViewBinding partSearchView;

  @NonNull
  public final RecyclerView rvDestination;

  private FragmentDestinationPartBinding(@NonNull LinearLayout rootView,
      @NonNull PartSearchViewBinding partSearchView, @NonNull RecyclerView rvDestination) {
    this.rootView = rootView;
    this.partSearchView = partSearchView;
    this.rvDestination = rvDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDestinationPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout parameters.
    // Attaching happens separately below, and passing true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_destination_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationPartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and control breaks out of this
    // block, id still holds that view's ID. For example, a missing rvDestination leaves id at
    // R.id.rvDestination, and the message reports it.
    missingId: {
      View partSearchView;
      id = R.id.part_search_view;
      partSearchView = ViewBindings.findChildViewById(rootView, id);
      if (partSearchView == null) {
        break missingId;
      }
      // The found view is handed to PartSearchViewBinding.bind, so callers reach the search part
      // through that nested binding rather than as a plain view.
      PartSearchViewBinding binding_partSearchView = PartSearchViewBinding.bind(partSearchView);

      RecyclerView rvDestination;
      id = R.id.rvDestination;
      rvDestination = ViewBindings.findChildViewById(rootView, id);
      if (rvDestination == null) {
        break missingId;
      }

      return new FragmentDestinationPartBinding((LinearLayout) rootView, binding_partSearchView,
          rvDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
