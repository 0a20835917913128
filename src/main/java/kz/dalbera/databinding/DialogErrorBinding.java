/*
 * Wraps the dialog_error layout and exposes its button, its image and its two text views as typed
 * fields. inflate builds the view tree and hands the root to bind, which can also be called
 * directly on an existing tree. bind looks up each of the four children by ID in a fixed order and
 * stops at the first one that is absent, throwing one NullPointerException that names it. The
 * private constructor just stores the views bind found.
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvTextError;

  @NonNull
  public final TextView tvTitleError;

  private DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnError,
      @NonNull ImageView ivError, @NonNull TextView tvTextError, @NonNull TextView tvTitleError) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.ivError = ivError;
    this.tvTextError = tvTextError;
    this.tvTitleError = tvTitleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view ID that was not found.
    int id;
    // Lookups go button, image, message, then title; with several IDs absent, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.btnError;
      AppCompatButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvTextError;
      TextView tvTextError = ViewBindings.findChildViewById(rootView, id);
      if (tvTextError == null) {
        break missingId;
      }

      id = R.id.tvTitleError;
      TextView tvTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleError == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type gives
      // ClassCastException, not the missing-view message.
      return new DialogErrorBinding((LinearLayout) rootView, btnError, ivError, tvTextError,
          tvTitleError);
    }
    // The failed lookup's ID is turned into a name such as package:id/tvTitleError so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
