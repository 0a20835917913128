/*
 * Inflates or wraps the manager callback dialog layout and exposes its button, two phone input
 * fields, their container and two text views as non-null fields. inflate creates the tree and
 * hands it to bind; bind checks six IDs in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import kz.dalbera.R;

public final class DialogOrderManagerCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOrderCall;

  @NonNull
  public final AppCompatAutoCompleteTextView etPhoneCode;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvByChosenNumber;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private DialogOrderManagerCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOrderCall,
      @NonNull AppCompatAutoCompleteTextView etPhoneCode,
      @NonNull TextInputEditText etPhoneNumber, @NonNull LinearLayout llPhoneNumber,
      @NonNull TextView title, @NonNull TextView tvByChosenNumber) {
    this.rootView = rootView;
    this.btnOrderCall = btnOrderCall;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNumber = etPhoneNumber;
    this.llPhoneNumber = llPhoneNumber;
    this.title = title;
    this.tvByChosenNumber = tvByChosenNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderManagerCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderManagerCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params here, and
    // adding to it happens in the next step.
    View root = inflater.inflate(R.layout.dialog_order_manager_callback, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderManagerCallbackBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it still holds the ID that failed.
    missingId: {
      id = R.id.btnOrderCall;
      AppCompatButton btnOrderCall = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCall == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      AppCompatAutoCompleteTextView etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvByChosenNumber;
      TextView tvByChosenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvByChosenNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; a root of another
      // type then fails with a ClassCastException.
      return new DialogOrderManagerCallbackBinding((ConstraintLayout) rootView, btnOrderCall,
          etPhoneCode, etPhoneNumber, llPhoneNumber, title, tvByChosenNumber);
    }
    // For example, if btnOrderCall and etPhoneCode are found but etPhoneNumber is not, id still
    // equals R.id.etPhoneNumber and its resource name goes into the message; the three IDs after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
