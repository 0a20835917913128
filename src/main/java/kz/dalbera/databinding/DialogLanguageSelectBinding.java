/*
 * Wraps the dialog_language_select layout. bind resolves two ConstraintLayouts and a TextView
 * under a FrameLayout root and throws, naming the first missing id. The inflate overloads create
 * that tree and feed it to bind. The two language ids are the same R.id constants that
 * DialogLanguageAndCurrencySelectBinding looks up, so one id name is used in both layouts.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnLanguageKZ;

  @NonNull
  public final ConstraintLayout btnLanguageRU;

  @NonNull
  public final TextView tvTitle;

  private DialogLanguageSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnLanguageKZ, @NonNull ConstraintLayout btnLanguageRU,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLanguageKZ = btnLanguageKZ;
    this.btnLanguageRU = btnLanguageRU;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to be turned into layout
    // params; choose the other overload when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_language_KZ;
      ConstraintLayout btnLanguageKZ = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageKZ == null) {
        break missingId;
      }

      id = R.id.btn_language_RU;
      ConstraintLayout btnLanguageRU = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageRU == null) {
        break missingId;
      }

      // The id is snake_case, so a failure message ends in id/tv_title rather than the field name
      // tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new DialogLanguageSelectBinding((FrameLayout) rootView, btnLanguageKZ, btnLanguageRU,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
