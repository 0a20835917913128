/*
 * Binds the item_photo_gallery layout, a CardView root holding an AppCompatImageView, to a binding
 * with typed fields. bind casts the root into cardPhoto, then looks up ivPhotoGallery by id, and
 * throws a NullPointerException naming that id if it is absent. inflate always ends in bind.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardPhoto;

  @NonNull
  public final AppCompatImageView ivPhotoGallery;

  private ItemPhotoGalleryBinding(@NonNull CardView rootView, @NonNull CardView cardPhoto,
      @NonNull AppCompatImageView ivPhotoGallery) {
    this.rootView = rootView;
    this.cardPhoto = cardPhoto;
    this.ivPhotoGallery = ivPhotoGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGalleryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException at once. cardPhoto and rootView end up as the same object.
      CardView cardPhoto = (CardView) rootView;

      id = R.id.ivPhotoGallery;
      AppCompatImageView ivPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoGallery == null) {
        break missingId;
      }

      return new ItemPhotoGalleryBinding((CardView) rootView, cardPhoto, ivPhotoGallery);
    }
    // Reached only when ivPhotoGallery was not found, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
