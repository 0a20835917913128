/*
 * Binds the preview params placeholder layout, with a ConstraintLayout root, to two plain View
 * fields, skeletonCircle and skeletonTitle. Both inflate overloads end in bind. bind requires both
 * ids to be present; otherwise it throws a NullPointerException naming the missing resource.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemTourPreviewParamsConstraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, as is skeletonTitle, because bind asks for no narrower type; only View
   * methods apply without a cast.
   */
  @NonNull
  public final View skeletonCircle;

  @NonNull
  public final View skeletonTitle;

  /**
   * Private, so only bind creates instances, once both views have been found.
   */
  private ItemTourPreviewParamsConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonCircle, @NonNull View skeletonTitle) {
    this.rootView = rootView;
    this.skeletonCircle = skeletonCircle;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourPreviewParamsConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourPreviewParamsConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the ConstraintLayout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_tour_preview_params_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourPreviewParamsConstraintBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.skeletonCircle;
      View skeletonCircle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCircle == null) {
        break missingId;
      }

      // Runs only if skeletonCircle was found, so when both views are absent the error names
      // skeletonCircle.
      id = R.id.skeletonTitle;
      View skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise a ClassCastException is thrown here, after
      // both lookups.
      return new ItemTourPreviewParamsConstraintBinding((ConstraintLayout) rootView, skeletonCircle,
          skeletonTitle);
    }
    // Resolves the failed id to its full name; a missing skeletonTitle gives
    // "kz.dalbera:id/skeletonTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
