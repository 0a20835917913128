/*
 * Binds the fragment_room_list layout, exposing its button and its RecyclerView under a
 * RelativeLayout root. The inflate overloads create the layout and call bind, which checks the two
 * views in order. bind throws a NullPointerException naming the first one it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentRoomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btRoomList;

  @NonNull
  public final RecyclerView rvRoomTourDetails;

  private FragmentRoomListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btRoomList, @NonNull RecyclerView rvRoomTourDetails) {
    this.rootView = rootView;
    this.btRoomList = btRoomList;
    this.rvRoomTourDetails = rvRoomTourDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself when attachToParent is true, so bind gets the
   * layout root; that case needs a non-null parent.
   */
  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btRoomList is checked first, so if both views are absent, the message names btRoomList.
      id = R.id.btRoomList;
      AppCompatButton btRoomList = ViewBindings.findChildViewById(rootView, id);
      if (btRoomList == null) {
        break missingId;
      }

      id = R.id.rvRoomTourDetails;
      RecyclerView rvRoomTourDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomTourDetails == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass; another root type gives
      // ClassCastException here.
      return new FragmentRoomListBinding((RelativeLayout) rootView, btRoomList, rvRoomTourDetails);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
