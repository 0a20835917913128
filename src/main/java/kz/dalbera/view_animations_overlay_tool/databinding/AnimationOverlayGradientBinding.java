/*
 * Wraps the inflated animation_overlay_gradient layout, whose root must be a LinearLayout. It
 * resolves no child views, so getRoot is its only accessor, and both inflate overloads funnel into
 * bind.
 */
package kz.dalbera.view_animations_overlay_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.view_animations_overlay_tool.R;

public final class AnimationOverlayGradientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AnimationOverlayGradientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationOverlayGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationOverlayGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. The view is added
    // afterwards only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.animation_overlay_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationOverlayGradientBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new AnimationOverlayGradientBinding((LinearLayout) rootView);
  }
}
