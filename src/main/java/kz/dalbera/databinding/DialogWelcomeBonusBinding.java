/*
 * Binds the dialog_welcome_bonus layout, a FrameLayout root holding four TextViews, into final
 * fields that callers use to set the bonus amount and description text and to reach the two
 * text-based buttons. inflate creates the view tree and passes its root to bind, while bind can
 * also be used directly on a root that was inflated elsewhere. bind looks up bonusAmountTV,
 * dismissButton, loginButton and tvBonusesDescription in that order, and the first id not found
 * ends the chain with a NullPointerException naming it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogWelcomeBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bonusAmountTV;

  /**
   * The dismiss and login controls are plain TextViews, so any click handling is attached by the
   * caller, not set up here.
   */
  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView tvBonusesDescription;

  private DialogWelcomeBonusBinding(@NonNull FrameLayout rootView, @NonNull TextView bonusAmountTV,
      @NonNull TextView dismissButton, @NonNull TextView loginButton,
      @NonNull TextView tvBonusesDescription) {
    this.rootView = rootView;
    this.bonusAmountTV = bonusAmountTV;
    this.dismissButton = dismissButton;
    this.loginButton = loginButton;
    this.tvBonusesDescription = tvBonusesDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true, the following addView does the
    // attaching and relies on parent being non-null.
    View root = inflater.inflate(R.layout.dialog_welcome_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the earliest
    // one. For example, with both loginButton and tvBonusesDescription absent, the message names
    // loginButton.
    missingId: {
      id = R.id.bonusAmountTV;
      TextView bonusAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountTV == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvBonusesDescription;
      TextView tvBonusesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusesDescription == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails after all four lookups have passed.
      return new DialogWelcomeBonusBinding((FrameLayout) rootView, bonusAmountTV, dismissButton,
          loginButton, tvBonusesDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
