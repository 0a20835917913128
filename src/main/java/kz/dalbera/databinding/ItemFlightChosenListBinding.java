/*
 * Builds the view holder for the item_flight_chosen_list layout, a LinearLayout holding two
 * includes of the flight-preview layout, named backward and forward. Both inflate overloads and
 * direct calls end in bind. bind finds each include by id and wraps it in its own
 * ItemFlightPreviewBinding. It takes the root itself as llFlightChoseList, so only the two
 * includes can be reported missing.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFlightChosenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemFlightPreviewBinding backward;

  @NonNull
  public final ItemFlightPreviewBinding forward;

  /**
   * Unlike the field of the same name in ItemFlightChoseListBinding, this is the root itself,
   * taken by a cast in bind, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout llFlightChoseList;

  private ItemFlightChosenListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFlightPreviewBinding backward, @NonNull ItemFlightPreviewBinding forward,
      @NonNull LinearLayout llFlightChoseList) {
    this.rootView = rootView;
    this.backward = backward;
    this.forward = forward;
    this.llFlightChoseList = llFlightChoseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightChosenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightChosenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives layout params without attaching; the addView below attaches and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_chosen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightChosenListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // backward is checked first, so a layout missing both includes reports backward.
      id = R.id.backward;
      View backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }
      // Any failure inside the preview binding's own bind surfaces here, before forward is looked
      // up.
      ItemFlightPreviewBinding binding_backward = ItemFlightPreviewBinding.bind(backward);

      id = R.id.forward;
      View forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }
      ItemFlightPreviewBinding binding_forward = ItemFlightPreviewBinding.bind(forward);

      // The cast takes the place of a lookup, so there is no null check here; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      LinearLayout llFlightChoseList = (LinearLayout) rootView;

      // The root is passed twice, as the root and as llFlightChoseList.
      return new ItemFlightChosenListBinding((LinearLayout) rootView, binding_backward,
          binding_forward, llFlightChoseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
