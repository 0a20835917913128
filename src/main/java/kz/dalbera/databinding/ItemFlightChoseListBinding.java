/*
 * Builds the view holder for the item_flight_chose_list layout, a LinearLayout holding two
 * includes of the flight-preview layout, a button and an inner LinearLayout. bind runs for
 * inflated and supplied roots alike. It finds each include by its own id and wraps it in a
 * separate ItemFlightPreviewBinding, then finds the button and the inner list. A missing view at
 * any step throws with that view's id name, so only fully resolved bindings are returned.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFlightChoseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two bindings of the same preview type; the two are told apart only by the ids backward
   * and forward that bind looks them up under.
   */
  @NonNull
  public final ItemFlightPreviewBinding backward;

  @NonNull
  public final AppCompatButton btnChoseFlight;

  @NonNull
  public final ItemFlightPreviewBinding forward;

  /**
   * Found as a child view, so it is a different view from the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout llFlightChoseList;

  private ItemFlightChoseListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFlightPreviewBinding backward, @NonNull AppCompatButton btnChoseFlight,
      @NonNull ItemFlightPreviewBinding forward, @NonNull LinearLayout llFlightChoseList) {
    this.rootView = rootView;
    this.backward = backward;
    this.btnChoseFlight = btnChoseFlight;
    this.forward = forward;
    this.llFlightChoseList = llFlightChoseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightChoseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightChoseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_chose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightChoseListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in the order backward, button, forward, list, so a layout missing both
      // includes reports backward.
      id = R.id.backward;
      View backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }
      // The include's own children are checked inside ItemFlightPreviewBinding.bind, before the
      // button lookup runs.
      ItemFlightPreviewBinding binding_backward = ItemFlightPreviewBinding.bind(backward);

      id = R.id.btnChoseFlight;
      AppCompatButton btnChoseFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseFlight == null) {
        break missingId;
      }

      id = R.id.forward;
      View forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }
      ItemFlightPreviewBinding binding_forward = ItemFlightPreviewBinding.bind(forward);

      id = R.id.llFlightChoseList;
      LinearLayout llFlightChoseList = ViewBindings.findChildViewById(rootView, id);
      if (llFlightChoseList == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new ItemFlightChoseListBinding((LinearLayout) rootView, binding_backward, btnChoseFlight,
          binding_forward, llFlightChoseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
