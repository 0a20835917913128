/*
 * Wraps the bottom_sheet_recommendation_stories layout, a LinearLayout root holding a RecyclerView
 * and a Button, in a typed binding. The inflate overloads inflate the layout and pass its root to
 * bind. bind requires both children by id and throws a NullPointerException naming the first id it
 * cannot find; the private constructor is reached only after both lookups succeed.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class BottomSheetRecommendationStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final Button viewStories;

  private BottomSheetRecommendationStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStories, @NonNull Button viewStories) {
    this.rootView = rootView;
    this.rvStories = rvStories;
    this.viewStories = viewStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecommendationStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecommendationStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the inflated view, not the parent, as the value bound below.
    View root = inflater.inflate(R.layout.bottom_sheet_recommendation_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecommendationStoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from either lookup breaks out with id set to that child's id. rvStories is checked
    // first, so if both children are absent only rvStories is named.
    missingId: {
      id = R.id.rvStories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.viewStories;
      Button viewStories = ViewBindings.findChildViewById(rootView, id);
      if (viewStories == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new BottomSheetRecommendationStoriesBinding((LinearLayout) rootView, rvStories,
          viewStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
