/*
 * Binds the dialog_change_currency layout, whose root is a RadioGroup, to that group and its three
 * RadioButtons: euroRadio, kztRadio and usdRadio. bind takes contentRadioGroup from the root
 * itself, then looks up each button below it in that order. It throws a NullPointerException
 * naming the first id not found. inflate creates the tree and can add it to a parent before
 * binding.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogChangeCurrencyBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup contentRadioGroup;

  @NonNull
  public final RadioButton euroRadio;

  @NonNull
  public final RadioButton kztRadio;

  @NonNull
  public final RadioButton usdRadio;

  private DialogChangeCurrencyBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup contentRadioGroup, @NonNull RadioButton euroRadio,
      @NonNull RadioButton kztRadio, @NonNull RadioButton usdRadio) {
    this.rootView = rootView;
    this.contentRadioGroup = contentRadioGroup;
    this.euroRadio = euroRadio;
    this.kztRadio = kztRadio;
    this.usdRadio = usdRadio;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCurrencyBinding bind(@NonNull View rootView) {
    // The root is used directly because ViewBindings.findChildViewById skips the root.
    // contentRadioGroup and getRoot() are therefore the same RadioGroup, and a root of any other
    // type fails this cast before any lookup.
    RadioGroup contentRadioGroup = (RadioGroup) rootView;

    int id = R.id.euroRadio;
    RadioButton euroRadio = ViewBindings.findChildViewById(rootView, id);
    if (euroRadio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused for each lookup, and each failure throws at its own check. So a missing
    // kztRadio is reported even when usdRadio is missing too.
    id = R.id.kztRadio;
    RadioButton kztRadio = ViewBindings.findChildViewById(rootView, id);
    if (kztRadio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.usdRadio;
    RadioButton usdRadio = ViewBindings.findChildViewById(rootView, id);
    if (usdRadio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogChangeCurrencyBinding((RadioGroup) rootView, contentRadioGroup, euroRadio,
        kztRadio, usdRadio);
  }
}
