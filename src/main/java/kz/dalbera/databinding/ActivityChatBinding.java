/*
 * Binds the chat screen's layout: inflate creates the LinearLayout root, optionally adds it to a
 * parent, and passes it to bind. bind looks up the fragment container, the phone image and the
 * toolbar under that root in that order; the first id missing ends the lookup and its resource
 * name goes into the exception.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.activity_chat, the chat screen: toolbar with the phone button and
 * the container of the chat fragment.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerChat;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainerChat,
      @NonNull ImageView phone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flContainerChat = flContainerChat;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, for example, when phone is found but toolbar is
    // not, the message names toolbar and not an earlier view.
    missingId: {
      id = R.id.flContainerChat;
      FrameLayout flContainerChat = ViewBindings.findChildViewById(rootView, id);
      if (flContainerChat == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout, which
      // this layout's root must be.
      return new ActivityChatBinding((LinearLayout) rootView, flContainerChat, phone, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
