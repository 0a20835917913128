/*
 * Binds the activity_photo_view layout, rooted at a RelativeLayout, to its ImageView ivBackPhotos,
 * PageIndicator piPhotos and ViewPager vpPhotos. The inflate overloads inflate the layout and pass
 * its root to bind, which checks the three ids in that order and builds the binding only when all
 * of them are found. The first absent id ends the search and is reported by its resource name in a
 * NullPointerException.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.chahinem.pageindicator.PageIndicator;

import kz.dalbera.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackPhotos;

  @NonNull
  public final PageIndicator piPhotos;

  @NonNull
  public final ViewPager vpPhotos;

  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackPhotos, @NonNull PageIndicator piPhotos,
      @NonNull ViewPager vpPhotos) {
    this.rootView = rootView;
    this.ivBackPhotos = ivBackPhotos;
    this.piPhotos = piPhotos;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is always the layout's
    // own root; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its resource name.
    int id;
    // Each failed lookup breaks out of this block, and falling past its end is the only way to
    // reach the throw below. Example: if piPhotos and vpPhotos are both absent, id holds
    // R.id.piPhotos when the break happens, so only piPhotos is named.
    missingId: {
      id = R.id.ivBackPhotos;
      ImageView ivBackPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPhotos == null) {
        break missingId;
      }

      id = R.id.piPhotos;
      PageIndicator piPhotos = ViewBindings.findChildViewById(rootView, id);
      if (piPhotos == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      return new ActivityPhotoViewBinding((RelativeLayout) rootView, ivBackPhotos, piPhotos,
          vpPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
