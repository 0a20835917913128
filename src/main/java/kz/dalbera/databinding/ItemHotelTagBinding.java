/*
 * Binds an item whose root is a FlexboxLayout holding a ConstraintLayout and two TextViews,
 * tvCounter and tvTagName. Instances come only from bind, called either directly or through
 * inflate. bind fills the three child fields in the order clParent, tvCounter, tvTagName and stops
 * at the first one it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import kz.dalbera.R;

public final class ItemHotelTagBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvTagName;

  private ItemHotelTagBinding(@NonNull FlexboxLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull TextView tvCounter, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvCounter = tvCounter;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through addView after inflation, and passing true with a null
    // parent throws at that call.
    View root = inflater.inflate(R.layout.item_hotel_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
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

      // The FlexboxLayout type is enforced by this cast, which throws ClassCastException for any
      // other root, and only after all three children were found.
      return new ItemHotelTagBinding((FlexboxLayout) rootView, clParent, tvCounter, tvTagName);
    }
    // Reached only through a break, with id holding the first missing ID, whose resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
