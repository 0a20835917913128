/*
 * Gives typed access to the two-action bottom dialog's views: a title, a description, an icon, and
 * top and bottom action buttons. Both inflate overloads build the tree from
 * R.layout.two_action_bottom_dialog and hand it to bind. Bind looks up the five required children
 * and throws a NullPointerException naming the first one it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * All public fields are final and set once by the private constructor after bind has found every
 * view.
 */
public final class TwoActionBottomDialogBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts to this type, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bottomButtonActionDialog;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final AppCompatButton topButtonActionDialog;

  @NonNull
  public final TextView tvTitleDialog;

  private TwoActionBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bottomButtonActionDialog, @NonNull TextView dialogDescription,
      @NonNull ImageView dialogIcon, @NonNull AppCompatButton topButtonActionDialog,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.bottomButtonActionDialog = bottomButtonActionDialog;
    this.dialogDescription = dialogDescription;
    this.dialogIcon = dialogIcon;
    this.topButtonActionDialog = topButtonActionDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoActionBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so root is the dialog layout and not the parent; attachToParent
   * true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static TwoActionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_action_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoActionBottomDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, starting with the bottom button; the first null leaves the block
    // with id still naming that view.
    missingId: {
      id = R.id.bottomButtonActionDialog;
      AppCompatButton bottomButtonActionDialog = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonActionDialog == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.topButtonActionDialog;
      AppCompatButton topButtonActionDialog = ViewBindings.findChildViewById(rootView, id);
      if (topButtonActionDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      return new TwoActionBottomDialogBinding((LinearLayout) rootView, bottomButtonActionDialog,
          dialogDescription, dialogIcon, topButtonActionDialog, tvTitleDialog);
    }
    // Resolves the failed id to its full resource name, for example kz.dalbera:id/dialogIcon, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
