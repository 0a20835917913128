/*
 * Binds the bonuses-applied success screen. Inflate loads
 * R.layout.fragment_bonuses_applied_success, and bind finds three required views under a
 * ConstraintLayout root before the private constructor stores them in final fields. A missing view
 * ends binding with a NullPointerException that names its id.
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
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentBonusesAppliedSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusAppliedTV;

  @NonNull
  public final GravityToolbar bonusAppliedToolbar;

  /**
   * Declared only as a TextView. The binding attaches no click listener, so any action on it must
   * be wired up by the code that uses the binding.
   */
  @NonNull
  public final TextView continueButton;

  private FragmentBonusesAppliedSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusAppliedTV, @NonNull GravityToolbar bonusAppliedToolbar,
      @NonNull TextView continueButton) {
    this.rootView = rootView;
    this.bonusAppliedTV = bonusAppliedTV;
    this.bonusAppliedToolbar = bonusAppliedToolbar;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusesAppliedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusesAppliedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonuses_applied_success, parent, false);
    // addView is called on parent here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesAppliedSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bonusAppliedTV;
      TextView bonusAppliedTV = ViewBindings.findChildViewById(rootView, id);
      if (bonusAppliedTV == null) {
        break missingId;
      }

      id = R.id.bonusAppliedToolbar;
      // The typed assignment casts, so a view with this id that is not a GravityToolbar throws
      // ClassCastException rather than breaking.
      GravityToolbar bonusAppliedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonusAppliedToolbar == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout, or the
      // cast fails.
      return new FragmentBonusesAppliedSuccessBinding((ConstraintLayout) rootView, bonusAppliedTV,
          bonusAppliedToolbar, continueButton);
    }
    // Example: if bonusAppliedTV is missing, the first lookup breaks at once with id equal to
    // R.id.bonusAppliedTV, and the other two views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
