/*
 * Wraps the inflated no-tours list item, a FrameLayout whose one required child is bound through
 * ElementHotToursListingV2SmthWrongBinding. Both inflate overloads end in bind, which looks the
 * child up, binds it and returns the wrapper, or throws if the child is absent.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2NoToursBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ElementHotToursListingV2SmthWrongBinding elementSmthWrong;

  private ItemHotToursListingV2NoToursBinding(@NonNull FrameLayout rootView,
      @NonNull ElementHotToursListingV2SmthWrongBinding elementSmthWrong) {
    this.rootView = rootView;
    this.elementSmthWrong = elementSmthWrong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2NoToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2NoToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated layout itself, not parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_no_tours, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2NoToursBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.element_smth_wrong;
      View elementSmthWrong = ViewBindings.findChildViewById(rootView, id);
      if (elementSmthWrong == null) {
        break missingId;
      }
      ElementHotToursListingV2SmthWrongBinding binding_elementSmthWrong = ElementHotToursListingV2SmthWrongBinding.bind(elementSmthWrong);

      // The cast requires the bound root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ItemHotToursListingV2NoToursBinding((FrameLayout) rootView, binding_elementSmthWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
