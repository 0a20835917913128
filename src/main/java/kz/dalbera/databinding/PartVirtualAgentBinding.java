/*
 * Gives typed access to the image and title of the part_virtual_agent layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and pass it to bind. bind finds both
 * children by ID and throws a NullPointerException naming the first one that is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartVirtualAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final TextView tvAgentTitle;

  private PartVirtualAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgent, @NonNull TextView tvAgentTitle) {
    this.rootView = rootView;
    this.ivAgent = ivAgent;
    this.tvAgentTitle = tvAgentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartVirtualAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartVirtualAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root comes back instead of parent, and parent only
    // lends layout params. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.part_virtual_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartVirtualAgentBinding bind(@NonNull View rootView) {
    int id;
    // ivAgent is checked before tvAgentTitle, so when both are absent the message names
    // R.id.ivAgent.
    missingId: {
      id = R.id.ivAgent;
      ImageView ivAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.tvAgentTitle;
      TextView tvAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new PartVirtualAgentBinding((ConstraintLayout) rootView, ivAgent, tvAgentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
