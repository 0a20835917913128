/*
 * Wraps a tour banner info item whose root is a CardView and which exposes no child views.
 * Inflating item_tour_banner_info passes the root to bind, which checks only for null and casts
 * the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ItemTourBannerInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemTourBannerInfoBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which throws when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.item_tour_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourBannerInfoBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only explicit failure. A root that is
    // not a CardView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTourBannerInfoBinding((CardView) rootView);
  }
}
