/*
 * Gives typed access to the part_map_help_office layout, a LinearLayout whose one bound child is
 * the RecyclerView rvOfficeMap. Both inflate overloads funnel into bind, so a binding exists only
 * after that child has been found by id.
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

public final class PartMapHelpOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOfficeMap;

  private PartMapHelpOfficeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOfficeMap) {
    this.rootView = rootView;
    this.rvOfficeMap = rvOfficeMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartMapHelpOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartMapHelpOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getRoot returns this same inflated view whether or not it was added to parent, because the
    // inflater is never asked to attach.
    View root = inflater.inflate(R.layout.part_map_help_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartMapHelpOfficeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvOfficeMap;
      RecyclerView rvOfficeMap = ViewBindings.findChildViewById(rootView, id);
      if (rvOfficeMap == null) {
        break missingId;
      }

      return new PartMapHelpOfficeBinding((LinearLayout) rootView, rvOfficeMap);
    }
    // Reached only through the break above, so id is always rvOfficeMap here; the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
