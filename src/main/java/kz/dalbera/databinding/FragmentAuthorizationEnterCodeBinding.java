/*
 * Binds the enter-code authorization screen. Both inflate overloads load
 * R.layout.fragment_authorization_enter_code and pass its root to bind, so bind is the one place
 * that checks the layout. Bind looks up seven required child views in a fixed order and hands them
 * to a private constructor that stores them in final fields. The progressBar child is wrapped in
 * its own ItemProgressBarBinding and is not kept as a raw view. If any view is absent, binding
 * ends with a NullPointerException that names its id, and the root must be a RelativeLayout.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import kz.dalbera.R;

public final class FragmentAuthorizationEnterCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemProgressBarBinding progressBar;

  @NonNull
  public final PinView pvOtpCodeEditor;

  @NonNull
  public final TextView tvCallManager;

  @NonNull
  public final TextView tvChangeNumber;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPhoneNumberInfo;

  @NonNull
  public final TextView tvSendNewCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the fields are therefore safe to read without checks.
   */
  private FragmentAuthorizationEnterCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemProgressBarBinding progressBar, @NonNull PinView pvOtpCodeEditor,
      @NonNull TextView tvCallManager, @NonNull TextView tvChangeNumber,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvPhoneNumberInfo,
      @NonNull TextView tvSendNewCode) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.pvOtpCodeEditor = pvOtpCodeEditor;
    this.tvCallManager = tvCallManager;
    this.tvChangeNumber = tvChangeNumber;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPhoneNumberInfo = tvPhoneNumberInfo;
    this.tvSendNewCode = tvSendNewCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so getRoot returns a view that has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // attaching, so bind always receives the layout's own root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_authorization_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationEnterCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      // findChildViewById searches below rootView and never matches rootView itself.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ItemProgressBarBinding binding_progressBar = ItemProgressBarBinding.bind(progressBar);

      id = R.id.pvOtpCodeEditor;
      // The typed assignment casts the result, so a view that has this id but is not a PinView
      // throws ClassCastException here rather than returning null.
      PinView pvOtpCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (pvOtpCodeEditor == null) {
        break missingId;
      }

      id = R.id.tvCallManager;
      TextView tvCallManager = ViewBindings.findChildViewById(rootView, id);
      if (tvCallManager == null) {
        break missingId;
      }

      id = R.id.tvChangeNumber;
      TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberInfo;
      TextView tvPhoneNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberInfo == null) {
        break missingId;
      }

      id = R.id.tvSendNewCode;
      TextView tvSendNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNewCode == null) {
        break missingId;
      }

      return new FragmentAuthorizationEnterCodeBinding((RelativeLayout) rootView,
          binding_progressBar, pvOtpCodeEditor, tvCallManager, tvChangeNumber, tvErrorMessage,
          tvPhoneNumberInfo, tvSendNewCode);
    }
    // Example: if progressBar and pvOtpCodeEditor are found but tvCallManager is not, id still
    // holds R.id.tvCallManager, and getResourceName turns it into a package:type/entry name ending
    // in id/tvCallManager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
