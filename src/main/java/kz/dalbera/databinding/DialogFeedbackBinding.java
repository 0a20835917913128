/*
 * Wraps the dialog_feedback layout and exposes a cancel button, a submit button, a description
 * text and a rating bar as typed fields. inflate builds the view tree and passes it to bind, and
 * bind also accepts a tree built elsewhere. bind finds the four children by ID in a fixed order.
 * If one is absent, it jumps to a shared path that throws a NullPointerException naming that ID.
 * Otherwise it hands all four to the private constructor, which only stores them.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancelFeedback;

  @NonNull
  public final AppCompatButton btLeaveFeedback;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final RatingBar rtbFeedback;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancelFeedback, @NonNull AppCompatButton btLeaveFeedback,
      @NonNull TextView dialogDescription, @NonNull RatingBar rtbFeedback) {
    this.rootView = rootView;
    this.btCancelFeedback = btCancelFeedback;
    this.btLeaveFeedback = btLeaveFeedback;
    this.dialogDescription = dialogDescription;
    this.rtbFeedback = rtbFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below, so a caller asking to attach must supply a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view ID that was not found.
    int id;
    // The cancel button is checked first and the rating bar last; if both btCancelFeedback and
    // rtbFeedback are absent, only btCancelFeedback is named.
    missingId: {
      id = R.id.btCancelFeedback;
      AppCompatButton btCancelFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btCancelFeedback == null) {
        break missingId;
      }

      id = R.id.btLeaveFeedback;
      AppCompatButton btLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      // The generic lookup casts to RatingBar at this assignment, so a view with this ID but of
      // another class throws ClassCastException instead of taking the missing-view path.
      id = R.id.rtbFeedback;
      RatingBar rtbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rtbFeedback == null) {
        break missingId;
      }

      // The root cast runs only once all four views are found, so a root of another type gives
      // ClassCastException here.
      return new DialogFeedbackBinding((LinearLayout) rootView, btCancelFeedback, btLeaveFeedback,
          dialogDescription, rtbFeedback);
    }
    // The ID left by the failed lookup is turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
