/*
 * Wraps layout_chat_with_manager, whose ConstraintLayout root is also exposed as btnChat and which
 * contains a CustomBadgeImage under the badge id. inflate builds the tree and calls bind. bind
 * needs only the badge lookup to succeed before it builds the binding.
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
import kz.dalbera.view.CustomBadgeImage;

public final class LayoutChatWithManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadgeImage badge;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout btnChat;

  private LayoutChatWithManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBadgeImage badge, @NonNull ConstraintLayout btnChat) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnChat = btnChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatWithManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatWithManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the new root, while passing
    // a parent still shapes its layout params. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_chat_with_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatWithManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.badge;
      // If the view under this id is not a CustomBadgeImage, the assignment throws
      // ClassCastException instead of the missing-view exception.
      CustomBadgeImage badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      ConstraintLayout btnChat = (ConstraintLayout) rootView;

      return new LayoutChatWithManagerBinding((ConstraintLayout) rootView, badge, btnChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
