/*
 * Holds typed references to the views of the dialog_passport_scanned_data layout, so callers reach
 * them as fields instead of searching the view tree. Both inflate overloads inflate the layout and
 * hand its root to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * each required view by id in a fixed order and wraps the include2 view in a
 * PassportScanDataLayoutBinding. It builds the instance only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id that was not found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogPassportScannedDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditHard;

  /**
   * A nested binding rather than a view: it is built from the view with id include2, so that
   * layout's own children are reached through it.
   */
  @NonNull
  public final PassportScanDataLayoutBinding include2;

  @NonNull
  public final LinearLayout llAllOk;

  @NonNull
  public final LinearLayout llGalleryPassportDialog;

  @NonNull
  public final LinearLayout llNeedToEdit;

  @NonNull
  public final LinearLayout llPdfPassportDialog;

  @NonNull
  public final LinearLayout llPhotoPassportDialog;

  @NonNull
  public final ConstraintLayout parentFullyScan;

  @NonNull
  public final ConstraintLayout parentNotFullyScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance only comes from bind, after every argument has been found non-null.
   */
  private DialogPassportScannedDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditHard, @NonNull PassportScanDataLayoutBinding include2,
      @NonNull LinearLayout llAllOk, @NonNull LinearLayout llGalleryPassportDialog,
      @NonNull LinearLayout llNeedToEdit, @NonNull LinearLayout llPdfPassportDialog,
      @NonNull LinearLayout llPhotoPassportDialog, @NonNull ConstraintLayout parentFullyScan,
      @NonNull ConstraintLayout parentNotFullyScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditHard = btnEditHard;
    this.include2 = include2;
    this.llAllOk = llAllOk;
    this.llGalleryPassportDialog = llGalleryPassportDialog;
    this.llNeedToEdit = llNeedToEdit;
    this.llPdfPassportDialog = llPdfPassportDialog;
    this.llPhotoPassportDialog = llPhotoPassportDialog;
    this.parentFullyScan = parentFullyScan;
    this.parentNotFullyScan = parentNotFullyScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassportScannedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassportScannedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // always false here and left to the addView below, so the root is added at most once. When
    // attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_passport_scanned_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassportScannedDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEditHard;
      // findChildViewById returns null instead of throwing when no view under rootView has this
      // id, and each null check below relies on that.
      AppCompatButton btnEditHard = ViewBindings.findChildViewById(rootView, id);
      if (btnEditHard == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Built right after its own lookup and before the remaining checks; if this nested bind
      // throws, that exception leaves the method in place of the missing-view message below.
      PassportScanDataLayoutBinding binding_include2 = PassportScanDataLayoutBinding.bind(include2);

      id = R.id.llAllOk;
      LinearLayout llAllOk = ViewBindings.findChildViewById(rootView, id);
      if (llAllOk == null) {
        break missingId;
      }

      id = R.id.llGalleryPassportDialog;
      LinearLayout llGalleryPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryPassportDialog == null) {
        break missingId;
      }

      id = R.id.llNeedToEdit;
      LinearLayout llNeedToEdit = ViewBindings.findChildViewById(rootView, id);
      if (llNeedToEdit == null) {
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

      id = R.id.parentFullyScan;
      ConstraintLayout parentFullyScan = ViewBindings.findChildViewById(rootView, id);
      if (parentFullyScan == null) {
        break missingId;
      }

      id = R.id.parentNotFullyScan;
      ConstraintLayout parentNotFullyScan = ViewBindings.findChildViewById(rootView, id);
      if (parentNotFullyScan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type ends in
      // a ClassCastException here, and only after every child lookup has passed.
      return new DialogPassportScannedDataBinding((ConstraintLayout) rootView, btnEditHard,
          binding_include2, llAllOk, llGalleryPassportDialog, llNeedToEdit, llPdfPassportDialog,
          llPhotoPassportDialog, parentFullyScan, parentNotFullyScan, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view, e.g. "kz.dalbera:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
