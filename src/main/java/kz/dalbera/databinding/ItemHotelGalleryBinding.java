/*
 * Binds the item_hotel_gallery layout, whose FrameLayout root is itself the container field and
 * holds one ImageView found by id. inflate creates the tree and passes it to bind, which fails
 * with NullPointerException naming the id if the image is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemHotelGalleryBinding implements ViewBinding {
  /**
   * Once bound, rootView and containerPhotoGallery refer to the same FrameLayout object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerPhotoGallery;

  @NonNull
  public final ImageView hotelPhotoIV;

  private ItemHotelGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerPhotoGallery, @NonNull ImageView hotelPhotoIV) {
    this.rootView = rootView;
    this.containerPhotoGallery = containerPhotoGallery;
    this.hotelPhotoIV = hotelPhotoIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_hotel_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, cast rather than searched for; the cast throws
      // ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout containerPhotoGallery = (FrameLayout) rootView;

      // Only the image is looked up, so it is the only id that can appear in the missing-view
      // message.
      id = R.id.hotelPhotoIV;
      ImageView hotelPhotoIV = ViewBindings.findChildViewById(rootView, id);
      if (hotelPhotoIV == null) {
        break missingId;
      }

      return new ItemHotelGalleryBinding((FrameLayout) rootView, containerPhotoGallery,
          hotelPhotoIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
