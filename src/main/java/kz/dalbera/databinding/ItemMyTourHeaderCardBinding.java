/*
 * Wraps the view tree of the item_my_tour_header_card layout: a FrameLayout root that holds one
 * nested header layout, which is exposed through its own binding class. Both inflate overloads
 * build the tree and pass it to bind. bind finds the child by id, binds it with
 * ItemMyTourHeaderBinding.bind and returns an object whose fields never change afterwards.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemMyTourHeaderCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemMyTourHeaderBinding itemMyTourHeader;

  private ItemMyTourHeaderCardBinding(@NonNull FrameLayout rootView,
      @NonNull ItemMyTourHeaderBinding itemMyTourHeader) {
    this.rootView = rootView;
    this.itemMyTourHeader = itemMyTourHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTourHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTourHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_tour_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTourHeaderCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below, with id
    // still holding the last id that was looked up.
    missingId: {
      id = R.id.item_my_tour_header;
      View itemMyTourHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemMyTourHeader == null) {
        break missingId;
      }
      ItemMyTourHeaderBinding binditemMyTourHeader = ItemMyTourHeaderBinding.bind(itemMyTourHeader);

      // A root that is not a FrameLayout fails here with ClassCastException, after the child has
      // already been found.
      return new ItemMyTourHeaderCardBinding((FrameLayout) rootView, binditemMyTourHeader);
    }
    // getResourceName turns the numeric id into a readable name such as
    // kz.dalbera:id/item_my_tour_header, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
