/*
 * Binds the fragment_photo_view layout, whose root is a single TouchImageView with no child
 * lookups, so getRoot() and ivPhoto return the same object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;
import kz.dalbera.view.widgets.TouchImageView;

public final class FragmentPhotoViewBinding implements ViewBinding {
  @NonNull
  private final TouchImageView rootView;

  /**
   * Same reference as rootView, because the layout's root is the image view itself.
   */
  @NonNull
  public final TouchImageView ivPhoto;

  private FragmentPhotoViewBinding(@NonNull TouchImageView rootView,
      @NonNull TouchImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public TouchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoViewBinding bind(@NonNull View rootView) {
    // With no lookups that could fail first, a null root is rejected here, and the exception
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view type other than TouchImageView.
    TouchImageView ivPhoto = (TouchImageView) rootView;

    return new FragmentPhotoViewBinding((TouchImageView) rootView, ivPhoto);
  }
}
