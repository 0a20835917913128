/*
 * Inflates the fragment_photo_gallery layout under a LinearLayout root and exposes a RecyclerView,
 * a GravityToolbar and an included sub-layout wrapped in its own PartStoriesBinding. inflate
 * passes the root to bind, which resolves the views in order, binds the sub-layout as soon as its
 * container is found, and builds the object only when every view is present.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; bind builds it from the view it finds with the partStories id.
   */
  @NonNull
  public final PartStoriesBinding partStories;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final GravityToolbar tbGallery;

  private FragmentPhotoGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull PartStoriesBinding partStories, @NonNull RecyclerView rvGallery,
      @NonNull GravityToolbar tbGallery) {
    this.rootView = rootView;
    this.partStories = partStories;
    this.rvGallery = rvGallery;
    this.tbGallery = tbGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.partStories;
      // Looked up as a plain View because only the presence of the id is checked here;
      // PartStoriesBinding.bind then builds the nested binding from it.
      View partStories = ViewBindings.findChildViewById(rootView, id);
      if (partStories == null) {
        break missingId;
      }
      // Runs before rvGallery and tbGallery are checked, so this call happens even when a later
      // lookup fails.
      PartStoriesBinding binding_partStories = PartStoriesBinding.bind(partStories);

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tbGallery;
      GravityToolbar tbGallery = ViewBindings.findChildViewById(rootView, id);
      if (tbGallery == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentPhotoGalleryBinding((LinearLayout) rootView, binding_partStories, rvGallery,
          tbGallery);
    }
    // id still holds the value set before the failed lookup, so the container's own name is
    // reported when partStories is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
