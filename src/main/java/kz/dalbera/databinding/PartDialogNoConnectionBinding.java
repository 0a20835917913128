/*
 * Binds the part_dialog_no_connection layout, a RelativeLayout holding a reload button, an image,
 * and title and text views. bind looks up four children by id and reuses the root as
 * rlErrorPartPriceDialog. The first missing child stops the method with a NullPointerException
 * naming its resource. A returned binding therefore always has all five public fields non-null,
 * and because they are final they stay tied to that one tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartDialogNoConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnReloadErrorPartPriceDialog;

  @NonNull
  public final ImageView ivErrorPartPriceDialog;

  /**
   * Refers to the root layout, the same instance getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlErrorPartPriceDialog;

  @NonNull
  public final TextView tvTextErrorPartPriceDialog;

  @NonNull
  public final TextView tvTitleErrorPartPriceDialog;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private PartDialogNoConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnReloadErrorPartPriceDialog,
      @NonNull ImageView ivErrorPartPriceDialog,
      @NonNull RelativeLayout rlErrorPartPriceDialog,
      @NonNull TextView tvTextErrorPartPriceDialog,
      @NonNull TextView tvTitleErrorPartPriceDialog) {
    this.rootView = rootView;
    this.btnReloadErrorPartPriceDialog = btnReloadErrorPartPriceDialog;
    this.ivErrorPartPriceDialog = ivErrorPartPriceDialog;
    this.rlErrorPartPriceDialog = rlErrorPartPriceDialog;
    this.tvTextErrorPartPriceDialog = tvTextErrorPartPriceDialog;
    this.tvTitleErrorPartPriceDialog = tvTitleErrorPartPriceDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.part_dialog_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDialogNoConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checks run button, image, text, then title, so with several views missing the button or
      // image is reported first.
      id = R.id.btnReloadErrorPartPriceDialog;
      AppCompatButton btnReloadErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadErrorPartPriceDialog == null) {
        break missingId;
      }

      id = R.id.ivErrorPartPriceDialog;
      ImageView ivErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPartPriceDialog == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id at ivErrorPartPriceDialog's value. The
      // next lookup reassigns id before any break.
      RelativeLayout rlErrorPartPriceDialog = (RelativeLayout) rootView;

      id = R.id.tvTextErrorPartPriceDialog;
      TextView tvTextErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTextErrorPartPriceDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleErrorPartPriceDialog;
      TextView tvTitleErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleErrorPartPriceDialog == null) {
        break missingId;
      }

      return new PartDialogNoConnectionBinding((RelativeLayout) rootView,
          btnReloadErrorPartPriceDialog, ivErrorPartPriceDialog, rlErrorPartPriceDialog,
          tvTextErrorPartPriceDialog, tvTitleErrorPartPriceDialog);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
