/*
 * Binds the dialog_bottom_sheet_dialog_base layout, whose root is a FrameLayout, to two fields.
 * flBaseDialog is the root itself, and flDialogContainer is a FrameLayout found below it. bind
 * fails with a NullPointerException naming flDialogContainer's id when that view is absent.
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

public final class DialogBottomSheetDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBaseDialog;

  @NonNull
  public final FrameLayout flDialogContainer;

  private DialogBottomSheetDialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBaseDialog, @NonNull FrameLayout flDialogContainer) {
    this.rootView = rootView;
    this.flBaseDialog = flBaseDialog;
    this.flDialogContainer = flDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDialogBaseBinding bind(@NonNull View rootView) {
    // No lookup is done here: the root is cast directly, because ViewBindings.findChildViewById
    // only searches children and would not match the root's own id. As a result, flBaseDialog and
    // getRoot() return the same object.
    FrameLayout flBaseDialog = (FrameLayout) rootView;

    // Only this one id is required, so there is no labeled block; a failure throws at once.
    int id = R.id.flDialogContainer;
    FrameLayout flDialogContainer = ViewBindings.findChildViewById(rootView, id);
    if (flDialogContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogBottomSheetDialogBaseBinding((FrameLayout) rootView, flBaseDialog,
        flDialogContainer);
  }
}
