/*
 * Wraps layout_hotels_search_and_map: a ConstraintLayout root with a btnSearch TextView and an
 * onMapLayout LinearLayout. inflate builds the tree and always ends in bind. bind requires both
 * children and throws naming the first missing one; otherwise it stores both along with the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class LayoutHotelsSearchAndMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final LinearLayout onMapLayout;

  private LayoutHotelsSearchAndMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull LinearLayout onMapLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.onMapLayout = onMapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelsSearchAndMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelsSearchAndMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params derived from the parent,
    // while still returning the inflated root for bind. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_hotels_search_and_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelsSearchAndMapBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Lookups go btnSearch, then onMapLayout. If btnSearch is missing, onMapLayout is never
    // searched for and the message names btnSearch.
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.onMapLayout;
      // A view under onMapLayout that is not a LinearLayout throws ClassCastException here, not
      // the missing-view exception.
      LinearLayout onMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (onMapLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutHotelsSearchAndMapBinding((ConstraintLayout) rootView, btnSearch,
          onMapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
