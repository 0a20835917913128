/*
 * Wraps the dialog_document_ready layout and exposes its button and its Lottie animation view as
 * typed fields. inflate builds the tree and passes it to bind, and bind can also be called on an
 * existing tree. bind resolves the button first and then the animation view. It builds the binding
 * only when both are found and otherwise throws a NullPointerException that names the first
 * missing ID.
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

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;

public final class DialogDocumentReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDocReady;

  @NonNull
  public final LottieAnimationView lavDocReadey;

  private DialogDocumentReadyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDocReady, @NonNull LottieAnimationView lavDocReadey) {
    this.rootView = rootView;
    this.btnDocReady = btnDocReady;
    this.lavDocReadey = lavDocReadey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; when attachToParent is true the addView call below attaches
    // it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_document_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentReadyBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view ID that was not found.
    int id;
    missingId: {
      id = R.id.btnDocReady;
      AppCompatButton btnDocReady = ViewBindings.findChildViewById(rootView, id);
      if (btnDocReady == null) {
        break missingId;
      }

      id = R.id.lavDocReadey;
      // The field and ID name are used exactly as the layout declares them, so any renaming has to
      // happen in both places at once.
      LottieAnimationView lavDocReadey = ViewBindings.findChildViewById(rootView, id);
      if (lavDocReadey == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view message.
      return new DialogDocumentReadyBinding((LinearLayout) rootView, btnDocReady, lavDocReadey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
