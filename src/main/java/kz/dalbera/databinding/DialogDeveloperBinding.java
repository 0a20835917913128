/*
 * Wraps the dialog_developer layout, whose top view is a RelativeLayout, and exposes a submit
 * button, a container, an image, a custom toolbar and a text view as typed fields. inflate builds
 * the tree and delegates to bind, and bind can also be applied to a tree that already exists. bind
 * looks up the five children by ID in a fixed order and throws on the first one that is missing.
 * The private constructor only stores what bind resolved, and getRoot returns the RelativeLayout.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * Unlike most bindings in this package, the root here is a RelativeLayout, so getRoot and the cast
 * in bind use that type.
 */
public final class DialogDeveloperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitDeveloper;

  @NonNull
  public final FrameLayout flContainerDeveloperDialog;

  @NonNull
  public final ImageView ivInvalidateDeveloper;

  @NonNull
  public final GravityToolbar tbDeveloper;

  @NonNull
  public final TextView tvVersionDeveloper;

  private DialogDeveloperBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmitDeveloper,
      @NonNull FrameLayout flContainerDeveloperDialog, @NonNull ImageView ivInvalidateDeveloper,
      @NonNull GravityToolbar tbDeveloper, @NonNull TextView tvVersionDeveloper) {
    this.rootView = rootView;
    this.btnSubmitDeveloper = btnSubmitDeveloper;
    this.flContainerDeveloperDialog = flContainerDeveloperDialog;
    this.ivInvalidateDeveloper = ivInvalidateDeveloper;
    this.tbDeveloper = tbDeveloper;
    this.tvVersionDeveloper = tvVersionDeveloper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens only through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view ID that was not found.
    int id;
    missingId: {
      id = R.id.btnSubmitDeveloper;
      AppCompatButton btnSubmitDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDeveloper == null) {
        break missingId;
      }

      id = R.id.flContainerDeveloperDialog;
      FrameLayout flContainerDeveloperDialog = ViewBindings.findChildViewById(rootView, id);
      if (flContainerDeveloperDialog == null) {
        break missingId;
      }

      id = R.id.ivInvalidateDeveloper;
      ImageView ivInvalidateDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidateDeveloper == null) {
        break missingId;
      }

      id = R.id.tbDeveloper;
      // findChildViewById is generic, so the cast to GravityToolbar happens at this assignment; a
      // view with this ID but of another class throws ClassCastException here rather than being
      // reported as missing.
      GravityToolbar tbDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tbDeveloper == null) {
        break missingId;
      }

      id = R.id.tvVersionDeveloper;
      TextView tvVersionDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDeveloper == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is then cast to RelativeLayout, and
      // any other root type fails with ClassCastException.
      return new DialogDeveloperBinding((RelativeLayout) rootView, btnSubmitDeveloper,
          flContainerDeveloperDialog, ivInvalidateDeveloper, tbDeveloper, tvVersionDeveloper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
