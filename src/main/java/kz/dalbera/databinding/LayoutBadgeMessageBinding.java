/*
 * Wraps layout_badge_message: a ConstraintLayout root with a badge view, a count TextView and a
 * message ImageView. bind requires all three children and throws naming the first missing one.
 * Both inflate overloads end in bind, so a layout lacking any of them fails as soon as it is
 * inflated, not later when a field is read.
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

public final class LayoutBadgeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any kind under the badge id is accepted.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView message;

  private LayoutBadgeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View badge,
      @NonNull TextView count, @NonNull ImageView message) {
    this.rootView = rootView;
    this.badge = badge;
    this.count = count;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching afterwards keeps the inflated root as
    // the value passed to bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_badge_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Checks run badge, count, message. If count and message are both absent, the exception names
    // count, because the block is left at the first null.
    missingId: {
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all three
      // lookups succeeded.
      return new LayoutBadgeMessageBinding((ConstraintLayout) rootView, badge, count, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
