/*
 * Binds the enter-phone authorization screen. Inflate loads
 * R.layout.fragment_authorization_enter_phone and passes its root to bind, which looks up seven
 * required child views in a fixed order and hands them to a private constructor. Every field is
 * final and non-null once construction succeeds, so callers can use them without checks. The root
 * must be a FrameLayout, and the first view that bind cannot find ends binding with a
 * NullPointerException naming its id. Unlike the enter-code binding, progressBar here is a plain
 * ProgressBar, and its container is held as a separate FrameLayout.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import kz.dalbera.R;

public final class FragmentAuthorizationEnterPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot and fixed at construction to the view that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthorizationSubmit;

  /**
   * Looked up by the snake_case id container_progress_bar, so the field name and the id differ in
   * form. A rename must change the R.id reference in bind, not only the field.
   */
  @NonNull
  public final FrameLayout containerProgressBar;

  @NonNull
  public final AppCompatAutoCompleteTextView etPhoneCode;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  /**
   * A direct ProgressBar found by the id progress_bar. Unlike the enter-code screen, no nested
   * binding is created for it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPrivacyPolicyAuthorization;

  @NonNull
  public final TextView tvSubTitleAuthorization;

  /**
   * Private, with arguments in the same order as the lookups in bind. Any change to the order must
   * also be made in the constructor call at the end of bind.
   */
  private FragmentAuthorizationEnterPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAuthorizationSubmit,
      @NonNull FrameLayout containerProgressBar,
      @NonNull AppCompatAutoCompleteTextView etPhoneCode,
      @NonNull TextInputEditText etPhoneNumber, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPrivacyPolicyAuthorization, @NonNull TextView tvSubTitleAuthorization) {
    this.rootView = rootView;
    this.btnAuthorizationSubmit = btnAuthorizationSubmit;
    this.containerProgressBar = containerProgressBar;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNumber = etPhoneNumber;
    this.progressBar = progressBar;
    this.tvPrivacyPolicyAuthorization = tvPrivacyPolicyAuthorization;
    this.tvSubTitleAuthorization = tvSubTitleAuthorization;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, and is then added by hand only
    // on request. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_authorization_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationEnterPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAuthorizationSubmit;
      // The typed assignment casts the found view, so a view with this id that is not an
      // AppCompatButton fails with ClassCastException rather than breaking out of the block.
      AppCompatButton btnAuthorizationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizationSubmit == null) {
        break missingId;
      }

      id = R.id.container_progress_bar;
      FrameLayout containerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBar == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyAuthorization;
      TextView tvPrivacyPolicyAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyAuthorization == null) {
        break missingId;
      }

      id = R.id.tvSubTitleAuthorization;
      TextView tvSubTitleAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleAuthorization == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast fails with ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentAuthorizationEnterPhoneBinding((FrameLayout) rootView,
          btnAuthorizationSubmit, containerProgressBar, etPhoneCode, etPhoneNumber, progressBar,
          tvPrivacyPolicyAuthorization, tvSubTitleAuthorization);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, a missing etPhoneNumber leaves id at R.id.etPhoneNumber after three successful
    // lookups, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
