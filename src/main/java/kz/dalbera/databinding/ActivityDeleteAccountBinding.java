/*
 * Binds the delete-account screen's layout to typed fields. inflate builds the LinearLayout root,
 * attaches it to a parent only when asked, and passes it to bind. bind looks up the delete button,
 * then the reasons list, then the toolbar under that root; the first id it does not find ends the
 * search and is reported, so the fields are set only when all three exist.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * Holds the views of R.layout.activity_delete_account, the delete-account screen: the reasons list
 * and the delete button.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteAcc;

  @NonNull
  public final RecyclerView rvDeleteReason;

  @NonNull
  public final GravityToolbar tbDeleteAcc;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDeleteAcc, @NonNull RecyclerView rvDeleteReason,
      @NonNull GravityToolbar tbDeleteAcc) {
    this.rootView = rootView;
    this.btnDeleteAcc = btnDeleteAcc;
    this.rvDeleteReason = rvDeleteReason;
    this.tbDeleteAcc = tbDeleteAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root as the view that bind
    // receives, whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block; for instance a missing rvDeleteReason
    // leaves id at R.id.rvDeleteReason, after btnDeleteAcc was found.
    missingId: {
      id = R.id.btnDeleteAcc;
      AppCompatButton btnDeleteAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAcc == null) {
        break missingId;
      }

      id = R.id.rvDeleteReason;
      RecyclerView rvDeleteReason = ViewBindings.findChildViewById(rootView, id);
      if (rvDeleteReason == null) {
        break missingId;
      }

      id = R.id.tbDeleteAcc;
      GravityToolbar tbDeleteAcc = ViewBindings.findChildViewById(rootView, id);
      if (tbDeleteAcc == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btnDeleteAcc, rvDeleteReason,
          tbDeleteAcc);
    }
    // getResourceName gives the full resource name of the missing id, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
