/*
 * Binds the dialog_passports_required layout, whose root is a LinearLayout holding one required
 * AppCompatButton, btnOk. The inflate overloads inflate the layout and pass its root to bind,
 * which finds the button or throws a NullPointerException naming its id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogPassportsRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  private DialogPassportsRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassportsRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassportsRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_passports_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassportsRequiredBinding bind(@NonNull View rootView) {
    // With a single view no labeled block is needed; the check and the error sit inline.
    AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
    if (btnOk == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnOk);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other root type throws a ClassCastException here
    // even though btnOk was found.
    return new DialogPassportsRequiredBinding((LinearLayout) rootView, btnOk);
  }
}
