/*
 * Provides a binding for activity_select_language, whose only bound view is its root FrameLayout,
 * exposed both through getRoot() and as flContainerSelectLanguage. Both inflate overloads inflate
 * the layout and pass the result to bind, which needs no lookup by id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerSelectLanguage;

  private ActivitySelectLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerSelectLanguage) {
    this.rootView = rootView;
    this.flContainerSelectLanguage = flContainerSelectLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the view handed to bind is the layout
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, with the parameter name as the message, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainerSelectLanguage = (FrameLayout) rootView;

    return new ActivitySelectLanguageBinding((FrameLayout) rootView, flContainerSelectLanguage);
  }
}
