/*
 * Wraps the views of the hotel variant of the smart filter tag item, built from
 * item_smart_filter_hotel with a FlexboxLayout root. Its fields and lookup order match those of
 * the plain smart filter binding, but the layout resource differs. Callers inflate through either
 * overload or call bind on an existing root, and bind either returns a fully populated instance or
 * throws.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import kz.dalbera.R;

public final class ItemSmartFilterHotelBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FrameLayout flItemTag;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvTagName;

  private ItemSmartFilterHotelBinding(@NonNull FlexboxLayout rootView,
      @NonNull FrameLayout flItemTag, @NonNull ImageView ivStar, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.flItemTag = flItemTag;
    this.ivStar = ivStar;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartFilterHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartFilterHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_filter_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartFilterHotelBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets one failure path serve all three lookups. Whichever id was assigned
    // last before the break is the one reported.
    missingId: {
      id = R.id.flItemTag;
      FrameLayout flItemTag = ViewBindings.findChildViewById(rootView, id);
      if (flItemTag == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // A root that is not a FlexboxLayout fails this cast with ClassCastException.
      return new ItemSmartFilterHotelBinding((FlexboxLayout) rootView, flItemTag, ivStar, tvTagName);
    }
    // Builds the message from the resource name, for example naming tvTagName when the first two
    // lookups succeed and that one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
