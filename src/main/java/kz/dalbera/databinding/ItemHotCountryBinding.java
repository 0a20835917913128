/*
 * Holds typed references to the views of the item_hot_country layout: a FrameLayout root with a
 * shadow view, an image and three text views for tour name, price and visa. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up each child by id and
 * fails on the first one absent. bind can also be called directly on a view inflated elsewhere, as
 * long as it has the same children.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemHotCountryBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageView ivPhotoGallery;

  @NonNull
  public final TextView tvHotTourName;

  @NonNull
  public final TextView tvHotTourPrice;

  @NonNull
  public final TextView tvHotTourVisa;

  private ItemHotCountryBinding(@NonNull FrameLayout rootView, @NonNull View bottomShadow,
      @NonNull AppCompatImageView ivPhotoGallery, @NonNull TextView tvHotTourName,
      @NonNull TextView tvHotTourPrice, @NonNull TextView tvHotTourVisa) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.ivPhotoGallery = ivPhotoGallery;
    this.tvHotTourName = tvHotTourName;
    this.tvHotTourPrice = tvHotTourPrice;
    this.tvHotTourVisa = tvHotTourVisa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root rather than the
    // parent, while the parent still supplies layout params. Attaching is done separately, so a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_hot_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view, checked in field order; if tvHotTourPrice and tvHotTourVisa are both absent, only
    // tvHotTourPrice is named.
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.ivPhotoGallery;
      AppCompatImageView ivPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tvHotTourName;
      TextView tvHotTourName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTourName == null) {
        break missingId;
      }

      id = R.id.tvHotTourPrice;
      TextView tvHotTourPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTourPrice == null) {
        break missingId;
      }

      id = R.id.tvHotTourVisa;
      TextView tvHotTourVisa = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTourVisa == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ItemHotCountryBinding((FrameLayout) rootView, bottomShadow, ivPhotoGallery,
          tvHotTourName, tvHotTourPrice, tvHotTourVisa);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
