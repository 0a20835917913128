/*
 * Binds the fragment_hotels layout, whose root is a CoordinatorLayout, and exposes its one
 * FrameLayout child found by id. inflate builds the tree and passes it to bind, which returns a
 * complete instance or throws naming the absent id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentHotelsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flListMaoContainer;

  private FragmentHotelsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flListMaoContainer) {
    this.rootView = rootView;
    this.flListMaoContainer = flListMaoContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flListMaoContainer;
      FrameLayout flListMaoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flListMaoContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after the child lookup has succeeded.
      return new FragmentHotelsBinding((CoordinatorLayout) rootView, flListMaoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
