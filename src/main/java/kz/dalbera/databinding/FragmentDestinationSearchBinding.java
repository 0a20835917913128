/*
 * Wraps the inflated fragment_destination_search layout, whose CoordinatorLayout root is the only
 * view it exposes. The inflate overloads hand the new root to bind, which checks it for null and
 * casts it.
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

public final class FragmentDestinationSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentDestinationSearchBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDestinationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The view is added to it only when
    // attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_destination_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationSearchBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this null test is the only check. A root that is not a
    // CoordinatorLayout instead fails with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDestinationSearchBinding((CoordinatorLayout) rootView);
  }
}
