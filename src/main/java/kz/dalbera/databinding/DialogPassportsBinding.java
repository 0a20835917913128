/*
 * Holds typed references to the fifteen views of the dialog_passports layout, among them a
 * RecyclerView, a PageIndicator and two RelativeLayout containers, so callers use fields instead
 * of searching the tree. The inflate overloads inflate the layout and pass its root to bind, which
 * also accepts a view inflated elsewhere. bind checks the ids one by one in a fixed order and
 * creates the instance only when all are found. The first missing id ends the lookup with a
 * NullPointerException. The root is kept as a plain View, so no cast is made on it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;

import kz.dalbera.R;

public final class DialogPassportsBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns whatever view was inflated or given to bind, without
   * requiring a particular container class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnReloadErrorPartPassportDialog;

  @NonNull
  public final ImageView ivErrorPartPassportDialog;

  @NonNull
  public final LinearLayout llGalleryPassportDialog;

  @NonNull
  public final LinearLayout llPdfPassportDialog;

  @NonNull
  public final LinearLayout llPhotoPassportDialog;

  @NonNull
  public final PageIndicator piPassportsDialog;

  @NonNull
  public final RelativeLayout rlContentPassportDialog;

  @NonNull
  public final RelativeLayout rlErrorPartPassportDialog;

  @NonNull
  public final RecyclerView rvPassportDialog;

  @NonNull
  public final TextView tvHardTypePassportDialog;

  @NonNull
  public final TextView tvSubTitlePassportDialog;

  @NonNull
  public final TextView tvTextErrorPartPassportDialog;

  @NonNull
  public final TextView tvTitleErrorPartPassportDialog;

  @NonNull
  public final TextView tvTitlePassportDialog;

  @NonNull
  public final TextView tvTouristNumberPassportDialog;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private DialogPassportsBinding(@NonNull View rootView,
      @NonNull AppCompatButton btnReloadErrorPartPassportDialog,
      @NonNull ImageView ivErrorPartPassportDialog, @NonNull LinearLayout llGalleryPassportDialog,
      @NonNull LinearLayout llPdfPassportDialog, @NonNull LinearLayout llPhotoPassportDialog,
      @NonNull PageIndicator piPassportsDialog, @NonNull RelativeLayout rlContentPassportDialog,
      @NonNull RelativeLayout rlErrorPartPassportDialog, @NonNull RecyclerView rvPassportDialog,
      @NonNull TextView tvHardTypePassportDialog, @NonNull TextView tvSubTitlePassportDialog,
      @NonNull TextView tvTextErrorPartPassportDialog,
      @NonNull TextView tvTitleErrorPartPassportDialog, @NonNull TextView tvTitlePassportDialog,
      @NonNull TextView tvTouristNumberPassportDialog) {
    this.rootView = rootView;
    this.btnReloadErrorPartPassportDialog = btnReloadErrorPartPassportDialog;
    this.ivErrorPartPassportDialog = ivErrorPartPassportDialog;
    this.llGalleryPassportDialog = llGalleryPassportDialog;
    this.llPdfPassportDialog = llPdfPassportDialog;
    this.llPhotoPassportDialog = llPhotoPassportDialog;
    this.piPassportsDialog = piPassportsDialog;
    this.rlContentPassportDialog = rlContentPassportDialog;
    this.rlErrorPartPassportDialog = rlErrorPartPassportDialog;
    this.rvPassportDialog = rvPassportDialog;
    this.tvHardTypePassportDialog = tvHardTypePassportDialog;
    this.tvSubTitlePassportDialog = tvSubTitlePassportDialog;
    this.tvTextErrorPartPassportDialog = tvTextErrorPartPassportDialog;
    this.tvTitleErrorPartPassportDialog = tvTitleErrorPartPassportDialog;
    this.tvTitlePassportDialog = tvTitlePassportDialog;
    this.tvTouristNumberPassportDialog = tvTouristNumberPassportDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and attachToParent false, so the root is
    // neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params for that
    // parent without adding the view. The explicit addView then attaches it once if asked. A true
    // attachToParent with a null parent reaches addView on null and throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_passports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassportsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing. For example,
      // if both piPassportsDialog and rvPassportDialog are absent, piPassportsDialog is checked
      // first, so the message names it and rvPassportDialog is never reached.
      id = R.id.btnReloadErrorPartPassportDialog;
      // findChildViewById gives null rather than an exception when no view under rootView has the
      // id, so this null check is the only missing-view path.
      AppCompatButton btnReloadErrorPartPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadErrorPartPassportDialog == null) {
        break missingId;
      }

      id = R.id.ivErrorPartPassportDialog;
      ImageView ivErrorPartPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPartPassportDialog == null) {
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

      id = R.id.piPassportsDialog;
      // The result is assigned to the PageIndicator type from the com.chahinem.pageindicator
      // library. A view of another class under this id therefore fails with a ClassCastException
      // rather than the missing-view message.
      PageIndicator piPassportsDialog = ViewBindings.findChildViewById(rootView, id);
      if (piPassportsDialog == null) {
        break missingId;
      }

      id = R.id.rlContentPassportDialog;
      RelativeLayout rlContentPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPassportDialog == null) {
        break missingId;
      }

      id = R.id.rlErrorPartPassportDialog;
      RelativeLayout rlErrorPartPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorPartPassportDialog == null) {
        break missingId;
      }

      id = R.id.rvPassportDialog;
      RecyclerView rvPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvPassportDialog == null) {
        break missingId;
      }

      id = R.id.tvHardTypePassportDialog;
      TextView tvHardTypePassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvHardTypePassportDialog == null) {
        break missingId;
      }

      id = R.id.tvSubTitlePassportDialog;
      TextView tvSubTitlePassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitlePassportDialog == null) {
        break missingId;
      }

      id = R.id.tvTextErrorPartPassportDialog;
      TextView tvTextErrorPartPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTextErrorPartPassportDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleErrorPartPassportDialog;
      TextView tvTitleErrorPartPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleErrorPartPassportDialog == null) {
        break missingId;
      }

      id = R.id.tvTitlePassportDialog;
      TextView tvTitlePassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassportDialog == null) {
        break missingId;
      }

      id = R.id.tvTouristNumberPassportDialog;
      TextView tvTouristNumberPassportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristNumberPassportDialog == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so every field of the new instance
      // is non-null, matching the NonNull annotations.
      return new DialogPassportsBinding(rootView, btnReloadErrorPartPassportDialog,
          ivErrorPartPassportDialog, llGalleryPassportDialog, llPdfPassportDialog,
          llPhotoPassportDialog, piPassportsDialog, rlContentPassportDialog,
          rlErrorPartPassportDialog, rvPassportDialog, tvHardTypePassportDialog,
          tvSubTitlePassportDialog, tvTextErrorPartPassportDialog, tvTitleErrorPartPassportDialog,
          tvTitlePassportDialog, tvTouristNumberPassportDialog);
    }
    // id was last assigned the id whose lookup failed. For example, a missing rvPassportDialog
    // puts the resource name for R.id.rvPassportDialog into the message, since getResourceName
    // turns the integer into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
