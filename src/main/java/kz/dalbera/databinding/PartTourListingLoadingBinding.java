/*
 * Holds typed references to the two required views of the part_tour_listing_loading layout, a
 * LinearProgressIndicator and a title TextView, under a FrameLayout root. The inflate overloads
 * create the tree and delegate to bind. bind resolves progress first and then the title, and
 * returns an instance only when both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kz.dalbera.R;

public final class PartTourListingLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvTourListLoaderTitle;

  private PartTourListingLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator progress, @NonNull TextView tvTourListLoaderTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvTourListLoaderTitle = tvTourListLoaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourListingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourListingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and attaching is done separately
    // below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.part_tour_listing_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourListingLoadingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only once progress was found, so a layout lacking both views reports progress
      // rather than the title.
      id = R.id.tvTourListLoaderTitle;
      TextView tvTourListLoaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTourListLoaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new PartTourListingLoadingBinding((FrameLayout) rootView, progress,
          tvTourListLoaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
