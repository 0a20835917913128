/*
 * Binds the fragment_select_language_and_currency layout: a continue button, separate currency and
 * language lists and a GravityToolbar under a LinearLayout root. The inflate overloads create the
 * layout and delegate to bind. bind looks up the four views in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentSelectLanguageAndCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final GravityToolbar tbHelp;

  private FragmentSelectLanguageAndCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull RecyclerView rvCurrency,
      @NonNull RecyclerView rvLanguage, @NonNull GravityToolbar tbHelp) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.rvCurrency = rvCurrency;
    this.rvLanguage = rvLanguage;
    this.tbHelp = tbHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageAndCurrencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually, keeping the layout root as what bind
   * receives; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSelectLanguageAndCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_language_and_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageAndCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order btnContinue, rvCurrency, rvLanguage, tbHelp decides the reported id: with both
      // lists missing, the message names rvCurrency.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rvCurrency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tbHelp;
      GravityToolbar tbHelp = ViewBindings.findChildViewById(rootView, id);
      if (tbHelp == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentSelectLanguageAndCurrencyBinding((LinearLayout) rootView, btnContinue,
          rvCurrency, rvLanguage, tbHelp);
    }
    // Converts the id left by the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
