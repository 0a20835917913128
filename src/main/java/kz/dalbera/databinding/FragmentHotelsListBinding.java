/*
 * Binds the fragment_hotels_list layout: a RelativeLayout root holding a RecyclerView and an
 * included part exposed as its own nested binding. Instances come from inflate, which builds the
 * tree, or from bind on an existing tree. bind throws naming the first id it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentHotelsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by PartNoConnectionBinding.bind from the view found under the
   * part_no_connection id.
   */
  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  /**
   * Same object as rootView: bind assigns it from the root instead of searching, because the child
   * lookups never return the root itself.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvAvailableTours;

  private FragmentHotelsListBinding(@NonNull RelativeLayout rootView,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvAvailableTours) {
    this.rootView = rootView;
    this.partNoConnection = partNoConnection;
    this.rlContainer = rlContainer;
    this.rvAvailableTours = rvAvailableTours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hotels_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.part_no_connection;
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (partNoConnection == null) {
        break missingId;
      }
      PartNoConnectionBinding binding_partNoConnection = PartNoConnectionBinding.bind(partNoConnection);

      // No lookup or null check here, since the root is the container itself; a root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvAvailableTours;
      RecyclerView rvAvailableTours = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableTours == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlContainer, so getRoot() and
      // rlContainer return the same view.
      return new FragmentHotelsListBinding((RelativeLayout) rootView, binding_partNoConnection,
          rlContainer, rvAvailableTours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
