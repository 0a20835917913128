/*
 * Binds the three required views of the dialog_virtual_agent layout, a LinearLayout root holding
 * two buttons and a title, into final fields. Both inflate overloads funnel into bind, which
 * checks btnClose, btnOpenVirtualAgent and tvAgentTitle in that order. The first missing one ends
 * the lookups and raises a NullPointerException carrying its resource name.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Instances exist only after bind has found every view, so callers can use the fields without null
 * checks.
 */
public final class DialogVirtualAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnOpenVirtualAgent;

  @NonNull
  public final TextView tvAgentTitle;

  private DialogVirtualAgentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnOpenVirtualAgent,
      @NonNull TextView tvAgentTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenVirtualAgent = btnOpenVirtualAgent;
    this.tvAgentTitle = tvAgentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVirtualAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation. Attachment happens
    // through addView when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_virtual_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualAgentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each break jumps past the return to the throw, and id then names the view that could not be
    // found.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpenVirtualAgent;
      AppCompatButton btnOpenVirtualAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVirtualAgent == null) {
        break missingId;
      }

      id = R.id.tvAgentTitle;
      TextView tvAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root. A different root class throws ClassCastException here rather
      // than a missing-view error.
      return new DialogVirtualAgentBinding((LinearLayout) rootView, btnClose, btnOpenVirtualAgent,
          tvAgentTitle);
    }
    // Turns the numeric id into its resource name so the message reads by name, not by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
