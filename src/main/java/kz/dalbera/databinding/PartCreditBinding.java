/*
 * Binds the part_credit layout: its FrameLayout root is exposed both as getRoot() and as flCredit,
 * and its one TextView is found by id. inflate creates the tree and hands it to bind, which throws
 * if tvCredit cannot be found.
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

public final class PartCreditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself, not a child, so flCredit and getRoot() return the same view.
   */
  @NonNull
  public final FrameLayout flCredit;

  @NonNull
  public final TextView tvCredit;

  private PartCreditBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCredit,
      @NonNull TextView tvCredit) {
    this.rootView = rootView;
    this.flCredit = flCredit;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails this cast before any lookup runs.
      FrameLayout flCredit = (FrameLayout) rootView;

      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      // The second cast of the same root succeeds because the first one already did.
      return new PartCreditBinding((FrameLayout) rootView, flCredit, tvCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
