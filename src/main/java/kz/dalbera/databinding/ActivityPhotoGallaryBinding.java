/*
 * Exposes the activity_photo_gallary layout through a binding whose root FrameLayout is also the
 * flContainerGallery field, so no lookup by id is needed. Both inflate overloads inflate the
 * layout and pass it to bind, which accepts any view that is a FrameLayout or a subclass of it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ActivityPhotoGallaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerGallery;

  private ActivityPhotoGallaryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerGallery) {
    this.rootView = rootView;
    this.flContainerGallery = flContainerGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result stays detached until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_gallary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGallaryBinding bind(@NonNull View rootView) {
    // A null root fails here, before any cast, with an NPE whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainerGallery = (FrameLayout) rootView;

    return new ActivityPhotoGallaryBinding((FrameLayout) rootView, flContainerGallery);
  }
}
