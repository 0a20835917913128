/*
 * Holds typed references to the three views of the stories_additionaly_bottom_layout layout, with
 * a LinearLayout root. Inflating or binding an existing tree both go through bind. bind checks
 * that each view is present and only then builds the object; getRoot returns that root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class StoriesAdditionalyBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storiesDescription;

  @NonNull
  public final Button storiesDetails;

  @NonNull
  public final TextView storiesTitle;

  private StoriesAdditionalyBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storiesDescription, @NonNull Button storiesDetails,
      @NonNull TextView storiesTitle) {
    this.rootView = rootView;
    this.storiesDescription = storiesDescription;
    this.storiesDetails = storiesDetails;
    this.storiesTitle = storiesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesAdditionalyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesAdditionalyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.stories_additionaly_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesAdditionalyBottomLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the first missing view and the
    // exception below names that view.
    int id;
    missingId: {
      id = R.id.storiesDescription;
      TextView storiesDescription = ViewBindings.findChildViewById(rootView, id);
      if (storiesDescription == null) {
        break missingId;
      }

      id = R.id.storiesDetails;
      Button storiesDetails = ViewBindings.findChildViewById(rootView, id);
      if (storiesDetails == null) {
        break missingId;
      }

      id = R.id.storiesTitle;
      TextView storiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (storiesTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the tree has another root
      // class, even when all three children exist.
      return new StoriesAdditionalyBottomLayoutBinding((LinearLayout) rootView, storiesDescription,
          storiesDetails, storiesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking storiesDetails passes the storiesDescription check and stops at
    // the second lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
