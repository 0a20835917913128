/*
 * Holds the views of the fragment_flight_difficult layout inside a NestedScrollView root, arranged
 * as two mirrored groups, forward and backward. Each group has an included baggage part, an
 * ImageView, a title TextView and a RecyclerView. Either inflate overload builds the tree and
 * calls bind. bind resolves all eight children in a fixed order, wrapping each baggage include as
 * its own ItemBagageBinding. A missing child stops the process with an exception naming that ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentFlightDifficultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemBagageBinding backwardBagage;

  @NonNull
  public final ImageView backwardIv;

  @NonNull
  public final TextView backwardTitleTv;

  @NonNull
  public final ItemBagageBinding forwardBagage;

  @NonNull
  public final ImageView forwardIv;

  @NonNull
  public final TextView forwardTitleTv;

  @NonNull
  public final RecyclerView rvBackward;

  @NonNull
  public final RecyclerView rvForward;

  private FragmentFlightDifficultBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemBagageBinding backwardBagage, @NonNull ImageView backwardIv,
      @NonNull TextView backwardTitleTv, @NonNull ItemBagageBinding forwardBagage,
      @NonNull ImageView forwardIv, @NonNull TextView forwardTitleTv,
      @NonNull RecyclerView rvBackward, @NonNull RecyclerView rvForward) {
    this.rootView = rootView;
    this.backwardBagage = backwardBagage;
    this.backwardIv = backwardIv;
    this.backwardTitleTv = backwardTitleTv;
    this.forwardBagage = forwardBagage;
    this.forwardIv = forwardIv;
    this.forwardTitleTv = forwardTitleTv;
    this.rvBackward = rvBackward;
    this.rvForward = rvForward;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightDifficultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightDifficultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. attachToParent is applied afterwards by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight_difficult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightDifficultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is backwardBagage, backwardIv, backwardTitleTv, forwardBagage, forwardIv,
    // forwardTitleTv, rvBackward, rvForward. The first null result breaks out with id set to that
    // entry, so a missing forwardIv is reported even when rvForward is also absent.
    missingId: {
      id = R.id.backwardBagage;
      View backwardBagage = ViewBindings.findChildViewById(rootView, id);
      if (backwardBagage == null) {
        break missingId;
      }
      // Binding the backward include produces one ItemBagageBinding instance. The forward include
      // gets a separate instance below, so the two baggage parts are addressed independently even
      // though they share a class.
      ItemBagageBinding binding_backwardBagage = ItemBagageBinding.bind(backwardBagage);

      id = R.id.backwardIv;
      ImageView backwardIv = ViewBindings.findChildViewById(rootView, id);
      if (backwardIv == null) {
        break missingId;
      }

      id = R.id.backwardTitleTv;
      TextView backwardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (backwardTitleTv == null) {
        break missingId;
      }

      id = R.id.forwardBagage;
      View forwardBagage = ViewBindings.findChildViewById(rootView, id);
      if (forwardBagage == null) {
        break missingId;
      }
      // The second ItemBagageBinding wraps the forward include, whose view was found under a
      // different ID from the backward one.
      ItemBagageBinding binding_forwardBagage = ItemBagageBinding.bind(forwardBagage);

      id = R.id.forwardIv;
      ImageView forwardIv = ViewBindings.findChildViewById(rootView, id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.forwardTitleTv;
      TextView forwardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (forwardTitleTv == null) {
        break missingId;
      }

      id = R.id.rvBackward;
      RecyclerView rvBackward = ViewBindings.findChildViewById(rootView, id);
      if (rvBackward == null) {
        break missingId;
      }

      id = R.id.rvForward;
      RecyclerView rvForward = ViewBindings.findChildViewById(rootView, id);
      if (rvForward == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, and the arguments follow the constructor's
      // backward-then-forward order.
      return new FragmentFlightDifficultBinding((NestedScrollView) rootView,
          binding_backwardBagage, backwardIv, backwardTitleTv, binding_forwardBagage, forwardIv,
          forwardTitleTv, rvBackward, rvForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
