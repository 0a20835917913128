/*
 * Binds the dialog_calendar_limit_reached layout, rooted in a LinearLayout, to its single button,
 * btnClose. inflate builds the view tree, adds it to parent only when asked, and calls bind. bind
 * requires btnClose under the root and otherwise throws a NullPointerException naming the id.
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

public final class DialogCalendarLimitReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  private DialogCalendarLimitReachedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarLimitReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayout is returned rather than parent; calling
    // with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_calendar_limit_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarLimitReachedBinding bind(@NonNull View rootView) {
    int id = R.id.btnClose;
    AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new DialogCalendarLimitReachedBinding((LinearLayout) rootView, btnClose);
  }
}
