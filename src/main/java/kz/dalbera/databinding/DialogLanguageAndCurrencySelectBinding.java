/*
 * Collects typed references to the views of the dialog_language_and_currency_select layout: one
 * AppCompatButton, four ConstraintLayouts and four AppCompatTextViews. The field names pair the
 * containers and text views by the suffixes Kzt, Usd, KZ and RU. inflate creates the tree and
 * calls bind. bind checks nine ids in declaration order and either builds the binding or throws
 * with the resource name of the first id that is absent. The root must be a FrameLayout, and
 * getRoot returns it with that type.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogLanguageAndCurrencySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Typed as ConstraintLayout despite the btn prefix, so only View and ViewGroup methods apply to
   * it, not Button ones.
   */
  @NonNull
  public final ConstraintLayout btnCurrencyKzt;

  @NonNull
  public final ConstraintLayout btnCurrencyUsd;

  @NonNull
  public final ConstraintLayout btnLanguageKZ;

  @NonNull
  public final ConstraintLayout btnLanguageRU;

  /**
   * Declared as AppCompatTextView. If the layout holds a view under this id that is not assignable
   * to that type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCurrencyKzt;

  @NonNull
  public final AppCompatTextView tvCurrencyUsd;

  @NonNull
  public final AppCompatTextView tvLanguageKZ;

  @NonNull
  public final AppCompatTextView tvLanguageRU;

  private DialogLanguageAndCurrencySelectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout btnCurrencyKzt,
      @NonNull ConstraintLayout btnCurrencyUsd, @NonNull ConstraintLayout btnLanguageKZ,
      @NonNull ConstraintLayout btnLanguageRU, @NonNull AppCompatTextView tvCurrencyKzt,
      @NonNull AppCompatTextView tvCurrencyUsd, @NonNull AppCompatTextView tvLanguageKZ,
      @NonNull AppCompatTextView tvLanguageRU) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnCurrencyKzt = btnCurrencyKzt;
    this.btnCurrencyUsd = btnCurrencyUsd;
    this.btnLanguageKZ = btnLanguageKZ;
    this.btnLanguageRU = btnLanguageRU;
    this.tvCurrencyKzt = tvCurrencyKzt;
    this.tvCurrencyUsd = tvCurrencyUsd;
    this.tvLanguageKZ = tvLanguageKZ;
    this.tvLanguageRU = tvLanguageRU;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageAndCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no container to be turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageAndCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent argument only shapes layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_language_and_currency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageAndCurrencySelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups follow constructor order. For example, with btn_language_RU absent, the first four
      // succeed and the fifth breaks, so the message names btn_language_RU even if later views are
      // also missing.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Field names are camelCase, but these ids are snake_case. The error message shows the id,
      // for example "kz.dalbera:id/btn_currency_kzt", not the field name.
      id = R.id.btn_currency_kzt;
      ConstraintLayout btnCurrencyKzt = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrencyKzt == null) {
        break missingId;
      }

      id = R.id.btn_currency_usd;
      ConstraintLayout btnCurrencyUsd = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrencyUsd == null) {
        break missingId;
      }

      id = R.id.btn_language_KZ;
      ConstraintLayout btnLanguageKZ = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageKZ == null) {
        break missingId;
      }

      id = R.id.btn_language_RU;
      ConstraintLayout btnLanguageRU = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageRU == null) {
        break missingId;
      }

      id = R.id.tvCurrencyKzt;
      AppCompatTextView tvCurrencyKzt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyKzt == null) {
        break missingId;
      }

      id = R.id.tvCurrencyUsd;
      AppCompatTextView tvCurrencyUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUsd == null) {
        break missingId;
      }

      id = R.id.tvLanguageKZ;
      AppCompatTextView tvLanguageKZ = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageKZ == null) {
        break missingId;
      }

      id = R.id.tvLanguageRU;
      AppCompatTextView tvLanguageRU = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageRU == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast fixes FrameLayout as the root type that getRoot
      // returns, and any other root type throws ClassCastException.
      return new DialogLanguageAndCurrencySelectBinding((FrameLayout) rootView, btnContinue,
          btnCurrencyKzt, btnCurrencyUsd, btnLanguageKZ, btnLanguageRU, tvCurrencyKzt,
          tvCurrencyUsd, tvLanguageKZ, tvLanguageRU);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if id is unknown to the resources.
    // Otherwise the failure reaches the caller as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
