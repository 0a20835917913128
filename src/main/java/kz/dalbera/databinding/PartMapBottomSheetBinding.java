/*
 * Binds the part_map_bottom_sheet layout: a LinearLayout root containing the RecyclerView
 * rvTourMap. inflate creates the tree and passes it to bind. bind either returns the binding or
 * throws a NullPointerException naming rvTourMap when that child is absent.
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

public final class PartMapBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTourMap;

  private PartMapBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTourMap) {
    this.rootView = rootView;
    this.rvTourMap = rvTourMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means a null parent is fine only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.part_map_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartMapBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTourMap;
      RecyclerView rvTourMap = ViewBindings.findChildViewById(rootView, id);
      if (rvTourMap == null) {
        break missingId;
      }

      // Casting the root works only when the layout's outer element is a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-id error.
      return new PartMapBottomSheetBinding((LinearLayout) rootView, rvTourMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
