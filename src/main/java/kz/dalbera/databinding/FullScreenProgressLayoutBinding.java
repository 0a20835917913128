/*
 * Gives typed access to the views of the full_screen_progress_layout resource, whose root
 * FrameLayout also serves as progressLayout. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up the one child it needs, blackBackground, and throws a
 * NullPointerException naming the resource id when that child is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FullScreenProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blackBackground;

  @NonNull
  public final FrameLayout progressLayout;

  private FullScreenProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout blackBackground, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.blackBackground = blackBackground;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and bind always receives the layout's own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.full_screen_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blackBackground;
      FrameLayout blackBackground = ViewBindings.findChildViewById(rootView, id);
      if (blackBackground == null) {
        break missingId;
      }

      // No lookup is needed here because progressLayout is the root object itself, so both fields
      // refer to one view.
      FrameLayout progressLayout = (FrameLayout) rootView;

      return new FullScreenProgressLayoutBinding((FrameLayout) rootView, blackBackground,
          progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
