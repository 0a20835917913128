/*
 * Binds the hotel photo item: a FrameLayout root holding an image view and a progress bar. inflate
 * builds the layout and passes its root to bind. bind treats the root itself as the photo
 * container, looks up the two children, and throws a NullPointerException naming the first missing
 * id.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ItemHotToursListingV2HotelPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerHotelPhoto;

  @NonNull
  public final ShapeableImageView ivHotelPhoto;

  @NonNull
  public final ProgressBar progressBar;

  private ItemHotToursListingV2HotelPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerHotelPhoto, @NonNull ShapeableImageView ivHotelPhoto,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.containerHotelPhoto = containerHotelPhoto;
    this.ivHotelPhoto = ivHotelPhoto;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotToursListingV2HotelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotToursListingV2HotelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the method always gets back the inflated root. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_tours_listing_v2_hotel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotToursListingV2HotelPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is the container, so it is cast directly instead of searched for, because
      // findChildViewById looks only at descendants. A root that is not a FrameLayout fails here
      // with a ClassCastException, before any lookup runs.
      FrameLayout containerHotelPhoto = (FrameLayout) rootView;

      id = R.id.iv_hotel_photo;
      ShapeableImageView ivHotelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and containerHotelPhoto are the same object, exposed both through getRoot and
      // through the field.
      return new ItemHotToursListingV2HotelPhotoBinding((FrameLayout) rootView, containerHotelPhoto,
          ivHotelPhoto, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
