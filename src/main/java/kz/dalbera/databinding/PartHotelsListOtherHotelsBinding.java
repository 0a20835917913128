/*
 * Holds typed references to the views of the part_hotels_list_other_hotels layout: a
 * ConstraintLayout root with a RecyclerView and a TextView inside it. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each child by id and either returns a
 * binding or throws, naming the first id it could not find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartHotelsListOtherHotelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOtherHotels;

  @NonNull
  public final TextView tvOtherHotels;

  private PartHotelsListOtherHotelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOtherHotels, @NonNull TextView tvOtherHotels) {
    this.rootView = rootView;
    this.rvOtherHotels = rvOtherHotels;
    this.tvOtherHotels = tvOtherHotels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHotelsListOtherHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHotelsListOtherHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is done separately below, which means a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.part_hotels_list_other_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHotelsListOtherHotelsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view, checked in field order.
    missingId: {
      id = R.id.rvOtherHotels;
      RecyclerView rvOtherHotels = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherHotels == null) {
        break missingId;
      }

      id = R.id.tvOtherHotels;
      TextView tvOtherHotels = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHotels == null) {
        break missingId;
      }

      return new PartHotelsListOtherHotelsBinding((ConstraintLayout) rootView, rvOtherHotels,
          tvOtherHotels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
