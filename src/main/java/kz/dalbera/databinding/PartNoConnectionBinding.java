/*
 * Binds the part_no_connection layout: a FrameLayout root with a reload button, an ImageView, and
 * title and text TextViews. inflate builds the tree and hands it to bind. bind finds the four
 * children by id, button first, and throws a NullPointerException naming the first one absent. The
 * root is exposed twice, privately through getRoot and publicly as flErrorPart.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartNoConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnReloadErrorPart;

  @NonNull
  public final FrameLayout flErrorPart;

  @NonNull
  public final ImageView ivErrorPart;

  @NonNull
  public final TextView tvTextErrorPart;

  @NonNull
  public final TextView tvTitleErrorPart;

  private PartNoConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnReloadErrorPart, @NonNull FrameLayout flErrorPart,
      @NonNull ImageView ivErrorPart, @NonNull TextView tvTextErrorPart,
      @NonNull TextView tvTitleErrorPart) {
    this.rootView = rootView;
    this.btnReloadErrorPart = btnReloadErrorPart;
    this.flErrorPart = flErrorPart;
    this.ivErrorPart = ivErrorPart;
    this.tvTextErrorPart = tvTextErrorPart;
    this.tvTitleErrorPart = tvTitleErrorPart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added to parent below instead,
    // so true requires a non-null parent.
    View root = inflater.inflate(R.layout.part_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartNoConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReloadErrorPart;
      AppCompatButton btnReloadErrorPart = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadErrorPart == null) {
        break missingId;
      }

      // This field is the root itself, obtained by cast instead of a child lookup, so no null
      // check is needed and it is the same object as rootView.
      FrameLayout flErrorPart = (FrameLayout) rootView;

      id = R.id.ivErrorPart;
      ImageView ivErrorPart = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPart == null) {
        break missingId;
      }

      id = R.id.tvTextErrorPart;
      TextView tvTextErrorPart = ViewBindings.findChildViewById(rootView, id);
      if (tvTextErrorPart == null) {
        break missingId;
      }

      id = R.id.tvTitleErrorPart;
      TextView tvTitleErrorPart = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleErrorPart == null) {
        break missingId;
      }

      return new PartNoConnectionBinding((FrameLayout) rootView, btnReloadErrorPart, flErrorPart,
          ivErrorPart, tvTextErrorPart, tvTitleErrorPart);
    }
    // id holds the last id assigned before the break, for example tvTextErrorPart when the image
    // was found but that text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
