/*
 * Binds the fragment_main_search_min_parent layout, a ConstraintLayout root holding one
 * FrameLayout with ID fragment_container_mini_search_parent. inflate creates the view, and bind
 * checks that this single FrameLayout exists before building the instance.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentMainSearchMinParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerMiniSearchParent;

  private FragmentMainSearchMinParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerMiniSearchParent) {
    this.rootView = rootView;
    this.fragmentContainerMiniSearchParent = fragmentContainerMiniSearchParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSearchMinParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSearchMinParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own ConstraintLayout, never
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_search_min_parent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSearchMinParentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // With only one lookup, a break here always reports fragment_container_mini_search_parent as
    // the missing ID.
    missingId: {
      id = R.id.fragment_container_mini_search_parent;
      FrameLayout fragmentContainerMiniSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMiniSearchParent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMainSearchMinParentBinding((ConstraintLayout) rootView,
          fragmentContainerMiniSearchParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
