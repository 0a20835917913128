/*
 * Wraps the with-fragment layout, whose FrameLayout root is itself the fragment container, so the
 * holder exposes the same view twice: as getRoot() and as baseFragmentContainer. No child lookup
 * happens, so bind can fail only on a null root or one that is not a FrameLayout.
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

/**
 * Holds the views of R.layout.activity_with_fragment, a screen whose root is the fragment
 * container.
 */
public final class ActivityWithFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so fragments added here go directly into the root.
   */
  @NonNull
  public final FrameLayout baseFragmentContainer;

  private ActivityWithFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseFragmentContainer) {
    this.rootView = rootView;
    this.baseFragmentContainer = baseFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root; attaching to parent follows by hand when
    // requested.
    View root = inflater.inflate(R.layout.activity_with_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithFragmentBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check both fields would be stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the baseFragmentContainer, so it is cast rather than looked up.
    FrameLayout baseFragmentContainer = (FrameLayout) rootView;

    return new ActivityWithFragmentBinding((FrameLayout) rootView, baseFragmentContainer);
  }
}
