/*
 * Binds the tour package item, whose root is a LinearLayout, to typed fields for an image
 * container, a hotel preview image, a selection view and a dates text. inflate builds the layout
 * and calls bind. bind looks up each view by id in order and throws a NullPointerException naming
 * the first one that is missing. The root is exposed twice, through getRoot and llRoot, because
 * llRoot is the root itself rather than a child that was looked up.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemTourPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivHotelPreview;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvDates;

  private ItemTourPackageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull ImageView ivHotelPreview,
      @NonNull LinearLayout llRoot, @NonNull View selectedView, @NonNull TextView tvDates) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivHotelPreview = ivHotelPreview;
    this.llRoot = llRoot;
    this.selectedView = selectedView;
    this.tvDates = tvDates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always gets the layout's own LinearLayout
    // root; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_tour_package, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourPackageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.ivHotelPreview;
      ImageView ivHotelPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelPreview == null) {
        break missingId;
      }

      // Taken by casting the root, not by a lookup, so llRoot and getRoot() are the same object.
      // This step never breaks out of the block, but a root of another class throws a
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.selectedView;
      // Plain View type, so only View methods apply to selectedView without a cast.
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      // This second cast yields the same object as llRoot, and it cannot fail once the earlier
      // cast has passed.
      return new ItemTourPackageBinding((LinearLayout) rootView, flImageContainer, ivHotelPreview,
          llRoot, selectedView, tvDates);
    }
    // id still holds the lookup that failed; for example, a missing selectedView gives
    // "kz.dalbera:id/selectedView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
