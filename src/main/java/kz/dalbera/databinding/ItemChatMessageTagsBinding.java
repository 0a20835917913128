/*
 * Inflates or binds the item_chat_message_tags layout, whose FrameLayout root holds a LinearLayout
 * and two TextViews that this class exposes as fields. The inflate overloads delegate to bind,
 * which looks the three views up in order and either builds the instance or throws for the first
 * one not found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemChatMessageTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItemTag;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTagUsage;

  private ItemChatMessageTagsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItemTag, @NonNull TextView tvTagName, @NonNull TextView tvTagUsage) {
    this.rootView = rootView;
    this.llItemTag = llItemTag;
    this.tvTagName = tvTagName;
    this.tvTagUsage = tvTagUsage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only shapes layout
    // params, and addView below attaches it on request. attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_chat_message_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: if both tvTagName and tvTagUsage were absent, only
      // tvTagName would be named.
      id = R.id.llItemTag;
      LinearLayout llItemTag = ViewBindings.findChildViewById(rootView, id);
      if (llItemTag == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTagUsage;
      TextView tvTagUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTagUsage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatMessageTagsBinding((FrameLayout) rootView, llItemTag, tvTagName,
          tvTagUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
