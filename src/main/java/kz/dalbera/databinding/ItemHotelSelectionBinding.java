/*
 * Binds a ConstraintLayout row that holds an ImageView and a TextView. inflate creates the layout
 * from R.layout.item_hotel_selection and passes the result to bind, which resolves ivHotelImage
 * and then tvHotelName before constructing the binding, so both public fields are non-null once an
 * instance exists.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemHotelSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotelImage;

  @NonNull
  public final TextView tvHotelName;

  private ItemHotelSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotelImage, @NonNull TextView tvHotelName) {
    this.rootView = rootView;
    this.ivHotelImage = ivHotelImage;
    this.tvHotelName = tvHotelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and only the explicit addView afterwards honours
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_hotel_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivHotelImage;
      ImageView ivHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelImage == null) {
        break missingId;
      }

      id = R.id.tvHotelName;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here even though both children were found.
      return new ItemHotelSelectionBinding((ConstraintLayout) rootView, ivHotelImage, tvHotelName);
    }
    // getResourceName turns the failing integer ID into its resource name for the message; if
    // ivHotelImage is missing, tvHotelName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
