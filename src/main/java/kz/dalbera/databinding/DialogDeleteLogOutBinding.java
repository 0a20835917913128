/*
 * Wraps the dialog_delete_log_out layout and exposes its two clickable text views and a nested
 * divider binding. inflate builds the view tree and passes it to bind. bind finds the two text
 * views by ID, then finds the divider view and wraps it by calling PartDividerLineBinding.bind, so
 * the divider's own views are reached through that nested object. A missing ID ends in one shared
 * NullPointerException that names the absent view.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class DialogDeleteLogOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteAcc;

  @NonNull
  public final TextView btnLogOut;

  /**
   * Holds a nested binding rather than a view; the divider's views are reached through this
   * object, not through this class.
   */
  @NonNull
  public final PartDividerLineBinding titleDivider;

  private DialogDeleteLogOutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDeleteAcc,
      @NonNull TextView btnLogOut, @NonNull PartDividerLineBinding titleDivider) {
    this.rootView = rootView;
    this.btnDeleteAcc = btnDeleteAcc;
    this.btnLogOut = btnLogOut;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that attachment happens only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLogOutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view ID that was not found.
    int id;
    missingId: {
      id = R.id.btnDeleteAcc;
      TextView btnDeleteAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAcc == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      TextView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      // The divider is fetched as a plain View because its contents are resolved by the nested
      // binding below, not here.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives a found
      // view; any exception it throws propagates out of this method unchanged instead of producing
      // the missing-view message.
      PartDividerLineBinding binding_titleDivider = PartDividerLineBinding.bind(titleDivider);

      return new DialogDeleteLogOutBinding((LinearLayout) rootView, btnDeleteAcc, btnLogOut,
          binding_titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
