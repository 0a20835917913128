/*
 * Binds the item_order_tourist_passport_photo layout, a CardView holding a passport image, a
 * remove icon and the removeBackground view. Instances come only through inflate or bind. bind
 * looks up the three children by ID in order and either returns the filled holder or throws,
 * naming the first one that is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOrderTouristPassportPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPassportPhoto;

  @NonNull
  public final ImageView ivRemovePassport;

  @NonNull
  public final View removeBackground;

  private ItemOrderTouristPassportPhotoBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPassportPhoto, @NonNull ImageView ivRemovePassport,
      @NonNull View removeBackground) {
    this.rootView = rootView;
    this.ivPassportPhoto = ivPassportPhoto;
    this.ivRemovePassport = ivRemovePassport;
    this.removeBackground = removeBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTouristPassportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card gets no LayoutParams from its layout attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTouristPassportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply LayoutParams. The explicit addView then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_tourist_passport_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTouristPassportPhotoBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that was not found.
    int id;
    missingId: {
      id = R.id.ivPassportPhoto;
      ImageView ivPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPassportPhoto == null) {
        break missingId;
      }

      id = R.id.ivRemovePassport;
      ImageView ivRemovePassport = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePassport == null) {
        break missingId;
      }

      id = R.id.removeBackground;
      // removeBackground is typed as a plain View, so any view class carrying this ID satisfies
      // the lookup.
      View removeBackground = ViewBindings.findChildViewById(rootView, id);
      if (removeBackground == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; another root type throws ClassCastException
      // even after all three lookups succeed.
      return new ItemOrderTouristPassportPhotoBinding((CardView) rootView, ivPassportPhoto,
          ivRemovePassport, removeBackground);
    }
    // Example: if ivPassportPhoto is found but ivRemovePassport is not, id holds
    // R.id.ivRemovePassport, and the message ends with a name of the form
    // package:id/ivRemovePassport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
