/*
 * Inflates or binds the item_chat_auto_message layout and keeps typed references to its root and
 * eight descendant views, so callers reach them without their own lookups. Both inflate overloads
 * funnel into bind, which resolves each view in a fixed order. It either returns a fully populated
 * instance or throws naming the first absent id. The instance holds only final fields set once in
 * the constructor, so it stays tied to the one view tree it was built from.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.StolenFlowLayout;

public final class ItemChatAutoMessageBinding implements ViewBinding {
  /**
   * Same object as clAutoMessage; kept separately so getRoot can return it with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAutoMessage;

  @NonNull
  public final ConstraintLayout clMessenger;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final StolenFlowLayout flowLayout;

  @NonNull
  public final View icLogo;

  @NonNull
  public final ImageView ivTelegramQuestions;

  @NonNull
  public final ImageView ivWatsappQuestions;

  @NonNull
  public final FrameLayout lottieLoading;

  @NonNull
  public final TextView tvAutoMessage;

  private ItemChatAutoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoMessage, @NonNull ConstraintLayout clMessenger,
      @NonNull FrameLayout flMessage, @NonNull StolenFlowLayout flowLayout, @NonNull View icLogo,
      @NonNull ImageView ivTelegramQuestions, @NonNull ImageView ivWatsappQuestions,
      @NonNull FrameLayout lottieLoading, @NonNull TextView tvAutoMessage) {
    this.rootView = rootView;
    this.clAutoMessage = clAutoMessage;
    this.clMessenger = clMessenger;
    this.flMessage = flMessage;
    this.flowLayout = flowLayout;
    this.icLogo = icLogo;
    this.ivTelegramQuestions = ivTelegramQuestions;
    this.ivWatsappQuestions = ivWatsappQuestions;
    this.lottieLoading = lottieLoading;
    this.tvAutoMessage = tvAutoMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAutoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAutoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params; attaching is done by
    // hand below. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_chat_auto_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAutoMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the clAutoMessage view. It is cast rather than looked up because
      // findChildViewById searches only the root's children. A root of another type fails here
      // with ClassCastException.
      ConstraintLayout clAutoMessage = (ConstraintLayout) rootView;

      id = R.id.clMessenger;
      ConstraintLayout clMessenger = ViewBindings.findChildViewById(rootView, id);
      if (clMessenger == null) {
        break missingId;
      }

      id = R.id.flMessage;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      StolenFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.icLogo;
      View icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ivTelegramQuestions;
      ImageView ivTelegramQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegramQuestions == null) {
        break missingId;
      }

      id = R.id.ivWatsappQuestions;
      ImageView ivWatsappQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivWatsappQuestions == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      FrameLayout lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tvAutoMessage;
      TextView tvAutoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is passed twice, as the typed root
      // and as clAutoMessage.
      return new ItemChatAutoMessageBinding((ConstraintLayout) rootView, clAutoMessage, clMessenger,
          flMessage, flowLayout, icLogo, ivTelegramQuestions, ivWatsappQuestions, lottieLoading,
          tvAutoMessage);
    }
    // id still holds the lookup that failed, so for a missing flMessage the message ends with that
    // resource name in package:type/entry form, ending in id/flMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
