/*
 * Wraps layout_stories_on_the_main: a FrameLayout root holding a ProgressBar pbStories and a
 * RecyclerView rvStories. inflate builds the tree and always ends in bind. bind looks both up and
 * throws naming the first one that is absent; otherwise it returns a binding over the root and the
 * two views.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class LayoutStoriesOnTheMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbStories;

  @NonNull
  public final RecyclerView rvStories;

  private LayoutStoriesOnTheMainBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbStories, @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.pbStories = pbStories;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoriesOnTheMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoriesOnTheMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root for bind, while the parent still shapes
    // its layout params. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_stories_on_the_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoriesOnTheMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Checks pbStories before rvStories, so when both are missing the message names pbStories.
    missingId: {
      id = R.id.pbStories;
      ProgressBar pbStories = ViewBindings.findChildViewById(rootView, id);
      if (pbStories == null) {
        break missingId;
      }

      id = R.id.rvStories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other kind of root.
      return new LayoutStoriesOnTheMainBinding((FrameLayout) rootView, pbStories, rvStories);
    }
    // getResourceName maps the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
