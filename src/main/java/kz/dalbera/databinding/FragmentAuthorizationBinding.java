/*
 * Binds the authorization layout, whose CoordinatorLayout root has no child views with ids
 * referenced here, so the binding holds only that root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class FragmentAuthorizationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentAuthorizationBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check and the CoordinatorLayout cast below are
    // bind's only checks; a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAuthorizationBinding((CoordinatorLayout) rootView);
  }
}
