/*
 * Binds fragment_help_office_map, whose ConstraintLayout root holds one included sub-layout that
 * is exposed as a PartMapHelpOfficeBinding. Both inflate overloads build the tree and hand it to
 * bind, which finds the include by id and delegates to its binding. If the include is absent, bind
 * throws with the include's id in the message.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentHelpOfficeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartMapHelpOfficeBinding partMapHelpOffice;

  private FragmentHelpOfficeMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartMapHelpOfficeBinding partMapHelpOffice) {
    this.rootView = rootView;
    this.partMapHelpOffice = partMapHelpOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpOfficeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only supplies layout params, then adds the root manually;
   * a true flag therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentHelpOfficeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_office_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpOfficeMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // This is the only lookup, so the exception below can only ever name part_map_help_office.
      id = R.id.part_map_help_office;
      View partMapHelpOffice = ViewBindings.findChildViewById(rootView, id);
      if (partMapHelpOffice == null) {
        break missingId;
      }
      PartMapHelpOfficeBinding binDpartMapHelpOffice = PartMapHelpOfficeBinding.bind(partMapHelpOffice);

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentHelpOfficeMapBinding((ConstraintLayout) rootView, binDpartMapHelpOffice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
