/*
 * Binds the activity_room_list layout, a ConstraintLayout root containing FrameLayout
 * flContainerRoomList, GravityToolbar tbRoomList and TextView toolbarPrice. Views come either from
 * one of the inflate overloads or from a root passed straight to bind. bind resolves the three
 * children in declaration order and gives up at the first one it cannot find. The fields of a
 * successful binding are final and never change afterwards.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class ActivityRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainerRoomList;

  @NonNull
  public final GravityToolbar tbRoomList;

  @NonNull
  public final TextView toolbarPrice;

  private ActivityRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainerRoomList, @NonNull GravityToolbar tbRoomList,
      @NonNull TextView toolbarPrice) {
    this.rootView = rootView;
    this.flContainerRoomList = flContainerRoomList;
    this.tbRoomList = tbRoomList;
    this.toolbarPrice = toolbarPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller must place getRoot() into a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its resource name.
    int id;
    // Lookups run from flContainerRoomList to toolbarPrice. If only toolbarPrice is missing, the
    // first two finds succeed, id ends as R.id.toolbarPrice, and the exception names that
    // resource.
    missingId: {
      id = R.id.flContainerRoomList;
      FrameLayout flContainerRoomList = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomList == null) {
        break missingId;
      }

      id = R.id.tbRoomList;
      GravityToolbar tbRoomList = ViewBindings.findChildViewById(rootView, id);
      if (tbRoomList == null) {
        break missingId;
      }

      id = R.id.toolbarPrice;
      TextView toolbarPrice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after every id has been resolved, so a root of the
      // wrong type fails with ClassCastException only at this point.
      return new ActivityRoomListBinding((ConstraintLayout) rootView, flContainerRoomList,
          tbRoomList, toolbarPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
