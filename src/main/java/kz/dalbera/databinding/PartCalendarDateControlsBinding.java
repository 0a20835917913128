/*
 * Binds the part_calendar_date_controls layout: two AppCompatButton fields, btnScrollLeftDates and
 * btnScrollRightDates, and the TextView tvCalendarDates, under a ConstraintLayout root. Either
 * inflate overload inflates the layout and forwards the root to bind. bind checks the left button,
 * the right button and the text in that order, so a holder it returns has no null field.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Construction goes only through bind via the private constructor. Each instance therefore
 * reflects one view tree, and its fields cannot be reassigned.
 */
public final class PartCalendarDateControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScrollLeftDates;

  @NonNull
  public final AppCompatButton btnScrollRightDates;

  @NonNull
  public final TextView tvCalendarDates;

  private PartCalendarDateControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScrollLeftDates, @NonNull AppCompatButton btnScrollRightDates,
      @NonNull TextView tvCalendarDates) {
    this.rootView = rootView;
    this.btnScrollLeftDates = btnScrollLeftDates;
    this.btnScrollRightDates = btnScrollRightDates;
    this.tvCalendarDates = tvCalendarDates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartCalendarDateControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent. The root is returned detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartCalendarDateControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the root rather than the parent. Attaching is
    // done separately by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.part_calendar_date_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartCalendarDateControlsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // If only btnScrollRightDates is missing, the first lookup succeeds and id becomes
    // R.id.btnScrollRightDates. The null check then breaks out, and the throw names that id.
    missingId: {
      id = R.id.btnScrollLeftDates;
      AppCompatButton btnScrollLeftDates = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollLeftDates == null) {
        break missingId;
      }

      id = R.id.btnScrollRightDates;
      AppCompatButton btnScrollRightDates = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollRightDates == null) {
        break missingId;
      }

      id = R.id.tvCalendarDates;
      TextView tvCalendarDates = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDates == null) {
        break missingId;
      }

      // The ConstraintLayout cast is last, so a missing child is reported before a wrong root
      // type.
      return new PartCalendarDateControlsBinding((ConstraintLayout) rootView, btnScrollLeftDates,
          btnScrollRightDates, tvCalendarDates);
    }
    // The resource name comes from rootView's own Resources, giving the full package:id/name form
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
