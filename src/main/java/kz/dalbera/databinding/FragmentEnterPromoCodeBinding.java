/*
 * Exposes the views of the fragment_enter_promo_code layout under a ConstraintLayout root: two
 * TextViews, an EditText, a DesignEditText, a GravityToolbar and an included progress bar held as
 * a nested ItemProgressBarBinding. The inflate overloads create the tree and call bind. bind
 * resolves the six children in declaration order and builds the binding only if every one exists.
 * Otherwise it throws an exception naming the first missing ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.DesignEditText;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentEnterPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final ItemProgressBarBinding progressBar;

  @NonNull
  public final EditText promoCodeET;

  @NonNull
  public final DesignEditText promoCodeInputLayout;

  @NonNull
  public final GravityToolbar promoToolbar;

  private FragmentEnterPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView hintTV,
      @NonNull ItemProgressBarBinding progressBar, @NonNull EditText promoCodeET,
      @NonNull DesignEditText promoCodeInputLayout, @NonNull GravityToolbar promoToolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.hintTV = hintTV;
    this.progressBar = progressBar;
    this.promoCodeET = promoCodeET;
    this.promoCodeInputLayout = promoCodeInputLayout;
    this.promoToolbar = promoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The addView call below does it only on request, and a
    // true flag with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_enter_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result, with id still holding that ID. If hintTV is absent,
    // applyButton was already found, but progressBar and everything after it are never searched.
    missingId: {
      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progress bar is fetched as a plain View, because it is only wrapped once the null
      // check has passed.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapping it in ItemProgressBarBinding means callers reach the progress bar's own children
      // through this nested binding.
      ItemProgressBarBinding binding_progressBar = ItemProgressBarBinding.bind(progressBar);

      id = R.id.promoCodeET;
      EditText promoCodeET = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeET == null) {
        break missingId;
      }

      id = R.id.promoCodeInputLayout;
      // DesignEditText and GravityToolbar are project widget classes, so the views under these IDs
      // must be instances of them, or the implicit cast in the assignment throws.
      DesignEditText promoCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.promoToolbar;
      GravityToolbar promoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promoToolbar == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, and the root must be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentEnterPromoCodeBinding((ConstraintLayout) rootView, applyButton, hintTV,
          binding_progressBar, promoCodeET, promoCodeInputLayout, promoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
