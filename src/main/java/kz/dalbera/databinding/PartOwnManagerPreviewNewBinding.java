/*
 * Binds the part_own_manager_preview_new layout, a RelativeLayout root with one ImageView and
 * three TextViews, into public final fields. inflate builds the view tree and delegates to bind.
 * bind resolves the children by id in declaration order and returns a binding only once all four
 * are found. The first absent child ends the search with a NullPointerException naming its id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartOwnManagerPreviewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOwnManagerPreview;

  @NonNull
  public final TextView tvDescriptionOwnManagerPreview;

  @NonNull
  public final TextView tvFullInfoOwnManager;

  @NonNull
  public final TextView tvTitleOwnManagerPreview;

  /**
   * Private, so instances come only from bind, with every reference already checked non-null.
   */
  private PartOwnManagerPreviewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOwnManagerPreview, @NonNull TextView tvDescriptionOwnManagerPreview,
      @NonNull TextView tvFullInfoOwnManager, @NonNull TextView tvTitleOwnManagerPreview) {
    this.rootView = rootView;
    this.ivOwnManagerPreview = ivOwnManagerPreview;
    this.tvDescriptionOwnManagerPreview = tvDescriptionOwnManagerPreview;
    this.tvFullInfoOwnManager = tvFullInfoOwnManager;
    this.tvTitleOwnManagerPreview = tvTitleOwnManagerPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartOwnManagerPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartOwnManagerPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a parent, when given, shapes only its
    // layout parameters.
    View root = inflater.inflate(R.layout.part_own_manager_preview_new, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartOwnManagerPreviewNewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labelled block acts as an early exit. Each break leaves id at the view that was not
    // found, for the code after the block to report.
    missingId: {
      id = R.id.ivOwnManagerPreview;
      // findChildViewById takes its type from this variable, so a view with this id that is not an
      // ImageView throws ClassCastException rather than counting as missing.
      ImageView ivOwnManagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnManagerPreview == null) {
        break missingId;
      }

      id = R.id.tvDescriptionOwnManagerPreview;
      TextView tvDescriptionOwnManagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionOwnManagerPreview == null) {
        break missingId;
      }

      id = R.id.tvFullInfoOwnManager;
      TextView tvFullInfoOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (tvFullInfoOwnManager == null) {
        break missingId;
      }

      id = R.id.tvTitleOwnManagerPreview;
      TextView tvTitleOwnManagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOwnManagerPreview == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child lookup succeeds; any other root
      // class throws ClassCastException here.
      return new PartOwnManagerPreviewNewBinding((RelativeLayout) rootView, ivOwnManagerPreview,
          tvDescriptionOwnManagerPreview, tvFullInfoOwnManager, tvTitleOwnManagerPreview);
    }
    // For example, if only tvTitleOwnManagerPreview is absent, the first three lookups succeed and
    // the message reads Missing required view with ID: kz.dalbera:id/tvTitleOwnManagerPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
