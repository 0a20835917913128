/*
 * Inflates or binds the item_chat_user_message layout, exposing its FrameLayout root twice, as the
 * root and as flUserMessage, plus one TextView. bind resolves the text view and either returns the
 * binding or throws naming its id.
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

public final class ItemChatUserMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flUserMessage;

  @NonNull
  public final TextView tvUserMessage;

  private ItemChatUserMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUserMessage, @NonNull TextView tvUserMessage) {
    this.rootView = rootView;
    this.flUserMessage = flUserMessage;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the flUserMessage view; findChildViewById only searches below the root, so the
      // root has to be taken by cast instead.
      FrameLayout flUserMessage = (FrameLayout) rootView;

      id = R.id.tvUserMessage;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      return new ItemChatUserMessageBinding((FrameLayout) rootView, flUserMessage, tvUserMessage);
    }
    // Only tvUserMessage can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
