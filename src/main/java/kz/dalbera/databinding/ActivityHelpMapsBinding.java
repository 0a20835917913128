/*
 * Binds the activity_help_maps layout to a map frame, a back image and a title text under a
 * FrameLayout root. inflate builds the tree and calls bind; bind can also be called directly on an
 * existing root. Each child must be present under the root, otherwise a NullPointerException names
 * the first id that was not found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ActivityHelpMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOfficeMap;

  @NonNull
  public final ImageView ivHelpMapBack;

  @NonNull
  public final TextView tvHelpMapTitle;

  private ActivityHelpMapsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOfficeMap, @NonNull ImageView ivHelpMapBack,
      @NonNull TextView tvHelpMapTitle) {
    this.rootView = rootView;
    this.flOfficeMap = flOfficeMap;
    this.ivHelpMapBack = ivHelpMapBack;
    this.tvHelpMapTitle = tvHelpMapTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpMapsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order flOfficeMap, ivHelpMapBack, tvHelpMapTitle. Any miss breaks out
    // of the block with id still set to the failing id.
    missingId: {
      id = R.id.flOfficeMap;
      FrameLayout flOfficeMap = ViewBindings.findChildViewById(rootView, id);
      if (flOfficeMap == null) {
        break missingId;
      }

      id = R.id.ivHelpMapBack;
      // A view found under this id but not an ImageView fails the assignment cast with
      // ClassCastException.
      ImageView ivHelpMapBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpMapBack == null) {
        break missingId;
      }

      id = R.id.tvHelpMapTitle;
      TextView tvHelpMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMapTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views. The root must be a FrameLayout for
      // this cast to succeed.
      return new ActivityHelpMapsBinding((FrameLayout) rootView, flOfficeMap, ivHelpMapBack,
          tvHelpMapTitle);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
