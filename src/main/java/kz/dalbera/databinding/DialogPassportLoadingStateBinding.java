/*
 * Inflates or wraps the passport loading-state dialog layout and exposes its eleven required child
 * views as typed, non-null fields. inflate builds the tree and passes it to bind, which looks each
 * ID up in declaration order and calls the private constructor only when all are present. On the
 * first missing view it stops and throws a NullPointerException naming that ID. Since instances
 * are built only through bind, every field of a binding holds a view from the same tree.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogPassportLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthorizationSubmit;

  @NonNull
  public final CardView cvPass;

  @NonNull
  public final ImageView ivPassportPhoto;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llGalleryPassportDialog;

  @NonNull
  public final LinearLayout llPdfPassportDialog;

  @NonNull
  public final LinearLayout llPhotoPassportDialog;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvFileSizeLoading;

  @NonNull
  public final TextView tvTitlePassportDialog;

  @NonNull
  public final TextView tvUnrecognizedPhoto;

  /**
   * Private, so no binding can exist with an unset view; it stores references and performs no
   * checks.
   */
  private DialogPassportLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAuthorizationSubmit, @NonNull CardView cvPass,
      @NonNull ImageView ivPassportPhoto, @NonNull ImageView ivScan,
      @NonNull LinearLayout llGalleryPassportDialog, @NonNull LinearLayout llPdfPassportDialog,
      @NonNull LinearLayout llPhotoPassportDialog, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvFileSizeLoading, @NonNull TextView tvTitlePassportDialog,
      @NonNull TextView tvUnrecognizedPhoto) {
    this.rootView = rootView;
    this.btnAuthorizationSubmit = btnAuthorizationSubmit;
    this.cvPass = cvPass;
    this.ivPassportPhoto = ivPassportPhoto;
    this.ivScan = ivScan;
    this.llGalleryPassportDialog = llGalleryPassportDialog;
    this.llPdfPassportDialog = llPdfPassportDialog;
    this.llPhotoPassportDialog = llPhotoPassportDialog;
    this.pbLoading = pbLoading;
    this.tvFileSizeLoading = tvFileSizeLoading;
    this.tvTitlePassportDialog = tvTitlePassportDialog;
    this.tvUnrecognizedPhoto = tvUnrecognizedPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, suitable as a dialog's content view.
    return rootView;
  }

  @NonNull
  public static DialogPassportLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassportLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.dialog_passport_loading_state, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassportLoadingStateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break exits with id holding the ID that
    // was not found, and execution continues at the error path after the block.
    missingId: {
      id = R.id.btnAuthorizationSubmit;
      AppCompatButton btnAuthorizationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizationSubmit == null) {
        break missingId;
      }

      id = R.id.cvPass;
      CardView cvPass = ViewBindings.findChildViewById(rootView, id);
      if (cvPass == null) {
        break missingId;
      }

      id = R.id.ivPassportPhoto;
      ImageView ivPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPassportPhoto == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llGalleryPassportDialog;
      LinearLayout llGalleryPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryPassportDialog == null) {
        break missingId;
      }

      id = R.id.llPdfPassportDialog;
      LinearLayout llPdfPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (llPdfPassportDialog == null) {
        break missingId;
      }

      id = R.id.llPhotoPassportDialog;
      LinearLayout llPhotoPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoPassportDialog == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvFileSizeLoading;
      TextView tvFileSizeLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeLoading == null) {
        break missingId;
      }

      id = R.id.tvTitlePassportDialog;
      TextView tvTitlePassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassportDialog == null) {
        break missingId;
      }

      id = R.id.tvUnrecognizedPhoto;
      TextView tvUnrecognizedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrecognizedPhoto == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast to ConstraintLayout
      // happens here, so a root of the wrong type fails with a ClassCastException only when every
      // child was found.
      return new DialogPassportLoadingStateBinding((ConstraintLayout) rootView,
          btnAuthorizationSubmit, cvPass, ivPassportPhoto, ivScan, llGalleryPassportDialog,
          llPdfPassportDialog, llPhotoPassportDialog, pbLoading, tvFileSizeLoading,
          tvTitlePassportDialog, tvUnrecognizedPhoto);
    }
    // getResourceName gives a readable name for the failed ID. For example, if the first eight
    // views are found but tvFileSizeLoading is missing, id equals R.id.tvFileSizeLoading and the
    // message names it; tvTitlePassportDialog and tvUnrecognizedPhoto are never looked up, so only
    // the first absence is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
