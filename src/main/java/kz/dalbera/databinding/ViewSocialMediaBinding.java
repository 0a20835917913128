/*
 * Wraps a layout whose FrameLayout root holds a MaterialCardView and an ImageView, and gives typed
 * access to both. Either inflate overload builds R.layout.view_social_media and hands the result
 * to bind. bind looks up each child by ID in a fixed order, then either returns a filled binding
 * or throws with the name of the first ID it could not find.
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

import com.google.android.material.card.MaterialCardView;

import kz.dalbera.R;

public final class ViewSocialMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView socialCard;

  @NonNull
  public final ImageView socialIv;

  private ViewSocialMediaBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView socialCard, @NonNull ImageView socialIv) {
    this.rootView = rootView;
    this.socialCard = socialCard;
    this.socialIv = socialIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done by hand below, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.socialCard;
      MaterialCardView socialCard = ViewBindings.findChildViewById(rootView, id);
      if (socialCard == null) {
        break missingId;
      }

      id = R.id.socialIv;
      ImageView socialIv = ViewBindings.findChildViewById(rootView, id);
      if (socialIv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ViewSocialMediaBinding((FrameLayout) rootView, socialCard, socialIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
