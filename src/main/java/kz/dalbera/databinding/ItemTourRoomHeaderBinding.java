/*
 * Wraps the item_tour_room_header layout, whose binding holds only its root: inflate builds the
 * tree and bind casts that root to LinearLayout.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.item_tour_room_header, the header row of the room variants, which
 * binds no child view.
 */
public final class ItemTourRoomHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTourRoomHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourRoomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourRoomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself, not the parent, comes back for bind;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tour_room_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourRoomHeaderBinding bind(@NonNull View rootView) {
    // With no child to look up, a null root is rejected here with the message rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here if the root is not a LinearLayout.
    return new ItemTourRoomHeaderBinding((LinearLayout) rootView);
  }
}
