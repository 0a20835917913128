/*
 * Inflates or wraps the feedback layout and exposes its LinearLayout root, the toolbar, the text
 * field for the review and the button that sends it. inflate delegates to bind, which looks the
 * three children up in a fixed order: button, text field, toolbar. bind throws naming the first
 * one not found, so a caller never receives a partly filled holder.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * Holds the views of R.layout.activity_feedback, the feedback screen.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btLeaveReviewFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final GravityToolbar tbFeedback;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btLeaveReviewFeedback, @NonNull EditText etFeedback,
      @NonNull GravityToolbar tbFeedback) {
    this.rootView = rootView;
    this.btLeaveReviewFeedback = btLeaveReviewFeedback;
    this.etFeedback = etFeedback;
    this.tbFeedback = tbFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attaching is done next by
    // hand, so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view just missed. A
    // layout with the button but no etFeedback throws for etFeedback without ever looking for
    // tbFeedback.
    missingId: {
      id = R.id.btLeaveReviewFeedback;
      AppCompatButton btLeaveReviewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btLeaveReviewFeedback == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.tbFeedback;
      GravityToolbar tbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tbFeedback == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btLeaveReviewFeedback, etFeedback,
          tbFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
