/*
 * Binds the item_of_stories layout: a ConstraintLayout root holding a story image and a story name
 * text. bind resolves both children by id and returns them together. If either is absent, it
 * throws a NullPointerException naming the first one not found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOfStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotelStory;

  @NonNull
  public final TextView tvStoryName;

  private ItemOfStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotelStory, @NonNull TextView tvStoryName) {
    this.rootView = rootView;
    this.ivHotelStory = ivHotelStory;
    this.tvStoryName = tvStoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_of_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivHotelStory is checked first, so when both children are absent the error names the image,
    // not the text.
    missingId: {
      id = R.id.ivHotelStory;
      ImageView ivHotelStory = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelStory == null) {
        break missingId;
      }

      id = R.id.tvStoryName;
      TextView tvStoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryName == null) {
        break missingId;
      }

      // All children are found by this point. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemOfStoriesBinding((ConstraintLayout) rootView, ivHotelStory, tvStoryName);
    }
    // Converts the id left by the failed lookup into a name such as kz.dalbera:id/tvStoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
