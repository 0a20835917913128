/*
 * Wraps the dialog_help_base layout, whose only exposed view is its top FrameLayout. inflate
 * builds the tree and passes it to bind. bind does no ID lookups: it checks the root for null and
 * casts it, and that same object becomes both the root and the container field.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class DialogHelpBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerBaseDialog;

  private DialogHelpBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerBaseDialog) {
    this.rootView = rootView;
    this.flContainerBaseDialog = flContainerBaseDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added through addView below, so attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_help_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBaseBinding bind(@NonNull View rootView) {
    // With no child lookups here, this check is what turns a null root into a NullPointerException
    // with a clear message instead of a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so flContainerBaseDialog and getRoot return the same
    // FrameLayout; a root of another type throws ClassCastException here.
    FrameLayout flContainerBaseDialog = (FrameLayout) rootView;

    return new DialogHelpBaseBinding((FrameLayout) rootView, flContainerBaseDialog);
  }
}
