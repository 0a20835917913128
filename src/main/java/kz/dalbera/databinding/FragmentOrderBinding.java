/*
 * Wraps the fragment_order layout, whose only bound view is the CoordinatorLayout root itself.
 * Binding is therefore just a null check and a cast, with no child lookups and no missing-id path.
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

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout tourorder;

  private FragmentOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout tourorder) {
    this.rootView = rootView;
    this.tourorder = tourorder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Explicit guard: a null root throws NullPointerException with the message rootView before the
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CoordinatorLayout tourorder = (CoordinatorLayout) rootView;

    return new FragmentOrderBinding((CoordinatorLayout) rootView, tourorder);
  }
}
