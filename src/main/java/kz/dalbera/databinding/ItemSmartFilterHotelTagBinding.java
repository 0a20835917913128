/*
 * Gives direct access to the views of a hotel tag item whose root is a FrameLayout, holding a
 * ConstraintLayout and two text views. Inflation through item_smart_filter_hotel_tag feeds the
 * root into bind. bind checks clParent, tvCounter and tvTagName in that order and throws on the
 * first one absent, so no instance exists with a missing view.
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

public final class ItemSmartFilterHotelTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvTagName;

  private ItemSmartFilterHotelTagBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView tvCounter, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvCounter = tvCounter;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartFilterHotelTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartFilterHotelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the addView below is the only attach path; true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_smart_filter_hotel_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartFilterHotelTagBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, which is what lets the single throw below report the
    // right view. With clParent absent, id stays R.id.clParent and the other two lookups are
    // skipped.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or a ClassCastException is thrown here.
      return new ItemSmartFilterHotelTagBinding((FrameLayout) rootView, clParent, tvCounter,
          tvTagName);
    }
    // Only a break reaches this point, so the name always belongs to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
