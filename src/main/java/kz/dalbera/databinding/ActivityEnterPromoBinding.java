/*
 * Inflates or wraps the promo-code layout, whose FrameLayout root holds a FragmentContainerView
 * for navigation. inflate builds the tree, optionally attaches it to a parent and hands the root
 * to bind. bind finds navHostTourOrder by ID and either builds the holder or throws naming that
 * ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.activity_enter_promo, the promo-code screen: the nav host of the
 * promo flow.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityEnterPromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostTourOrder;

  private ActivityEnterPromoBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostTourOrder) {
    this.rootView = rootView;
    this.navHostTourOrder = navHostTourOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Because attach is false, the inflater returns the
    // layout root.
    View root = inflater.inflate(R.layout.activity_enter_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If navHostTourOrder is absent under rootView, break leaves the block and the throw names
      // this ID.
      id = R.id.navHostTourOrder;
      FragmentContainerView navHostTourOrder = ViewBindings.findChildViewById(rootView, id);
      if (navHostTourOrder == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another type raises ClassCastException.
      return new ActivityEnterPromoBinding((FrameLayout) rootView, navHostTourOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
