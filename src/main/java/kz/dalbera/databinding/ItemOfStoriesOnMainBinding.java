/*
 * Binds the item_of_stories_on_main layout: a ConstraintLayout root with an icon image, a story
 * image and a story name text. Both inflate overloads lead to bind. bind finds the three children
 * by id in constructor order and returns them with the root. If one is absent, it throws a
 * NullPointerException that names it.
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

public final class ItemOfStoriesOnMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotStoryIcon;

  @NonNull
  public final ImageView ivHotelStory;

  @NonNull
  public final TextView tvStoryName;

  private ItemOfStoriesOnMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotStoryIcon, @NonNull ImageView ivHotelStory,
      @NonNull TextView tvStoryName) {
    this.rootView = rootView;
    this.ivHotStoryIcon = ivHotStoryIcon;
    this.ivHotelStory = ivHotelStory;
    this.tvStoryName = tvStoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStoriesOnMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStoriesOnMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done explicitly after inflation, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_stories_on_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStoriesOnMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run ivHotStoryIcon, ivHotelStory, tvStoryName. A break after the second lookup
    // leaves id at R.id.ivHotelStory, so the message names that view even if tvStoryName is also
    // absent.
    missingId: {
      id = R.id.ivHotStoryIcon;
      // A view under this id that is not an ImageView throws ClassCastException on this assignment
      // rather than leading to the break.
      ImageView ivHotStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotStoryIcon == null) {
        break missingId;
      }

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

      // The root is cast only after all three lookups succeed. A non-ConstraintLayout root fails
      // here.
      return new ItemOfStoriesOnMainBinding((ConstraintLayout) rootView, ivHotStoryIcon,
          ivHotelStory, tvStoryName);
    }
    // getResourceName maps the id from the failed lookup to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
