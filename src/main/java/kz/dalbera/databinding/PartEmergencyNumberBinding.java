/*
 * Binds the part_emergency_number layout, a ConstraintLayout root with an inner ConstraintLayout,
 * three TextViews and a plain View. inflate creates the tree and passes its root to bind. bind
 * finds each of the five children by id, in a fixed order, and throws on the first one missing.
 * All public fields come from lookups, so none of them is the root returned by getRoot().
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartEmergencyNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCallEmergency;

  @NonNull
  public final TextView emergencyNumberInfo;

  /**
   * Typed as a plain View, so a caller needing a specific subclass has to cast it.
   */
  @NonNull
  public final View icPhone;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView title;

  private PartEmergencyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCallEmergency, @NonNull TextView emergencyNumberInfo,
      @NonNull View icPhone, @NonNull TextView numberTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.clCallEmergency = clCallEmergency;
    this.emergencyNumberInfo = emergencyNumberInfo;
    this.icPhone = icPhone;
    this.numberTv = numberTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartEmergencyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartEmergencyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here. Adding to parent happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.part_emergency_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartEmergencyNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order is clCallEmergency, emergencyNumberInfo, icPhone, numberTv, then title, and
      // the first missing one in that order is the one the error names.
      id = R.id.clCallEmergency;
      ConstraintLayout clCallEmergency = ViewBindings.findChildViewById(rootView, id);
      if (clCallEmergency == null) {
        break missingId;
      }

      id = R.id.emergencyNumberInfo;
      TextView emergencyNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNumberInfo == null) {
        break missingId;
      }

      id = R.id.icPhone;
      View icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new PartEmergencyNumberBinding((ConstraintLayout) rootView, clCallEmergency,
          emergencyNumberInfo, icPhone, numberTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
