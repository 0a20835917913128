/*
 * Inflates or wraps the tours-listing layout and exposes its LinearLayout root, the toolbar with
 * its title and badge-carrying chat button, and the FrameLayout that holds the listing. inflate
 * creates the tree and passes its root to bind. bind looks up the four children by ID in a fixed
 * order and throws naming the first one missing; the holder is constructed only when all four are
 * found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;

/**
 * Holds the views of R.layout.activity_tours_listing, the tours-listing screen: toolbar with title
 * and chat button, and the listing container.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityToursListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBadgeImage btnToolbarChat;

  @NonNull
  public final FrameLayout flContainerToursListing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityToursListingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBadgeImage btnToolbarChat, @NonNull FrameLayout flContainerToursListing,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarChat = btnToolbarChat;
    this.flContainerToursListing = flContainerToursListing;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToursListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToursListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_tours_listing, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToursListingBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out to the throw with id holding the failed ID. For example, a layout
    // missing both toolbar and tvToolbarTitle reports toolbar, because lookups stop at the first
    // miss and toolbar is tried before the title.
    missingId: {
      id = R.id.btnToolbarChat;
      CustomBadgeImage btnToolbarChat = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarChat == null) {
        break missingId;
      }

      id = R.id.flContainerToursListing;
      FrameLayout flContainerToursListing = ViewBindings.findChildViewById(rootView, id);
      if (flContainerToursListing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type raises
      // ClassCastException.
      return new ActivityToursListingBinding((LinearLayout) rootView, btnToolbarChat,
          flContainerToursListing, toolbar, tvToolbarTitle);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
