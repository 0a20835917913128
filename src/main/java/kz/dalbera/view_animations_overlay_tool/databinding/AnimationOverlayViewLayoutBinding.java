/*
 * Wraps the inflated animation_overlay_view_layout, a FrameLayout root holding one required
 * FrameLayout child, templateContainer. Both inflate overloads end in bind, which looks the child
 * up and either builds the binding or throws with the missing view's resource name.
 */
package kz.dalbera.view_animations_overlay_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.view_animations_overlay_tool.R;

public final class AnimationOverlayViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for as long as the binding exists, since bind throws instead of passing null.
   */
  @NonNull
  public final FrameLayout templateContainer;

  private AnimationOverlayViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout templateContainer) {
    this.rootView = rootView;
    this.templateContainer = templateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationOverlayViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationOverlayViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, so the root comes back detached.
    View root = inflater.inflate(R.layout.animation_overlay_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationOverlayViewLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error path below.
    missingId: {
      id = R.id.templateContainer;
      FrameLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      return new AnimationOverlayViewLayoutBinding((FrameLayout) rootView, templateContainer);
    }
    // Turns the numeric id into its full resource name for the message, so the text ends in
    // id/templateContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
