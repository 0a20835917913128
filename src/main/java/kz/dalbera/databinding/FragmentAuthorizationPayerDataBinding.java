/*
 * Binds the payer-data authorization form. Inflate loads
 * R.layout.fragment_authorization_payer_data, and bind resolves twenty-two required child views
 * under a ConstraintLayout root, which the private constructor stores in final fields. Bind checks
 * the views one at a time in the listed order and stops at the first absent one, so only that id
 * is reported even if later views are also absent. The views include EditText and autocomplete
 * fields, DesignEditText widgets, a RadioGroup with two RadioButtons, three LinearLayout
 * containers, labels and a block with a button. Each view is found directly from the root, not
 * through its parent container.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.DesignEditText;

public final class FragmentAuthorizationPayerDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthorizationSubmit;

  /**
   * A ConstraintLayout like the root, but a separate child found by the snake_case id cl_safety.
   * The root itself can never match, because the lookup searches only below it.
   */
  @NonNull
  public final ConstraintLayout clSafety;

  /**
   * The layout's view with this id must be an AppCompatAutoCompleteTextView or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etCitizenOrder;

  @NonNull
  public final EditText etCustomerFirstNameAuthorization;

  @NonNull
  public final EditText etCustomerLastNameAuthorization;

  @NonNull
  public final EditText etPassportNumber;

  @NonNull
  public final EditText etPayerIIN;

  /**
   * Declared as AppCompatImageButton and looked up by the snake_case id iv_safety. A view of
   * another type with that id fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageButton ivSafety;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llPayerDataContainer;

  /**
   * This is a child LinearLayout found by id, not the binding's root, which is held in rootView.
   */
  @NonNull
  public final LinearLayout llRootPayer;

  @NonNull
  public final RadioButton rbtPayerFemale;

  /**
   * Found by its own id, independently of rgSexSelectorPayer.
   */
  @NonNull
  public final RadioButton rbtPayerMale;

  /**
   * The binding holds the two RadioButtons separately from this group. It neither checks that they
   * sit inside the group nor reads which one is checked.
   */
  @NonNull
  public final RadioGroup rgSexSelectorPayer;

  /**
   * DesignEditText is a project widget, looked up and cast in the same way as the framework views.
   */
  @NonNull
  public final DesignEditText tilCitizenOrder;

  @NonNull
  public final DesignEditText tilCustomerFirstNameAuthorization;

  @NonNull
  public final DesignEditText tilCustomerLastNameAuthorization;

  @NonNull
  public final DesignEditText tilPassportNumber;

  @NonNull
  public final DesignEditText tilPayerIIN;

  @NonNull
  public final TextView tvCitizenship;

  @NonNull
  public final TextView tvPassportNumberLabel;

  @NonNull
  public final TextView tvPayerIINLabel;

  /**
   * Private, so instances come only from bind. The constructor takes the views in the same order
   * as bind's lookups and only assigns them, so any reordering must also be made in the call at
   * the end of bind.
   */
  private FragmentAuthorizationPayerDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAuthorizationSubmit, @NonNull ConstraintLayout clSafety,
      @NonNull AppCompatAutoCompleteTextView etCitizenOrder,
      @NonNull EditText etCustomerFirstNameAuthorization,
      @NonNull EditText etCustomerLastNameAuthorization, @NonNull EditText etPassportNumber,
      @NonNull EditText etPayerIIN, @NonNull AppCompatImageButton ivSafety,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llPayerDataContainer,
      @NonNull LinearLayout llRootPayer, @NonNull RadioButton rbtPayerFemale,
      @NonNull RadioButton rbtPayerMale, @NonNull RadioGroup rgSexSelectorPayer,
      @NonNull DesignEditText tilCitizenOrder,
      @NonNull DesignEditText tilCustomerFirstNameAuthorization,
      @NonNull DesignEditText tilCustomerLastNameAuthorization,
      @NonNull DesignEditText tilPassportNumber, @NonNull DesignEditText tilPayerIIN,
      @NonNull TextView tvCitizenship, @NonNull TextView tvPassportNumberLabel,
      @NonNull TextView tvPayerIINLabel) {
    this.rootView = rootView;
    this.btnAuthorizationSubmit = btnAuthorizationSubmit;
    this.clSafety = clSafety;
    this.etCitizenOrder = etCitizenOrder;
    this.etCustomerFirstNameAuthorization = etCustomerFirstNameAuthorization;
    this.etCustomerLastNameAuthorization = etCustomerLastNameAuthorization;
    this.etPassportNumber = etPassportNumber;
    this.etPayerIIN = etPayerIIN;
    this.ivSafety = ivSafety;
    this.llGender = llGender;
    this.llPayerDataContainer = llPayerDataContainer;
    this.llRootPayer = llRootPayer;
    this.rbtPayerFemale = rbtPayerFemale;
    this.rbtPayerMale = rbtPayerMale;
    this.rgSexSelectorPayer = rgSexSelectorPayer;
    this.tilCitizenOrder = tilCitizenOrder;
    this.tilCustomerFirstNameAuthorization = tilCustomerFirstNameAuthorization;
    this.tilCustomerLastNameAuthorization = tilCustomerLastNameAuthorization;
    this.tilPassportNumber = tilPassportNumber;
    this.tilPayerIIN = tilPayerIIN;
    this.tvCitizenship = tvCitizenship;
    this.tvPassportNumberLabel = tvPassportNumberLabel;
    this.tvPayerIINLabel = tvPayerIINLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationPayerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationPayerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent-based layout parameters apply but bind
    // still gets the layout's own root. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_authorization_payer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationPayerDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view.
    // Moving an assignment after its lookup would report the previous view instead.
    missingId: {
      id = R.id.btnAuthorizationSubmit;
      AppCompatButton btnAuthorizationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizationSubmit == null) {
        break missingId;
      }

      id = R.id.cl_safety;
      // The typed assignment casts the found view, so a view with id cl_safety that is not a
      // ConstraintLayout throws ClassCastException here instead of breaking.
      ConstraintLayout clSafety = ViewBindings.findChildViewById(rootView, id);
      if (clSafety == null) {
        break missingId;
      }

      id = R.id.etCitizenOrder;
      AppCompatAutoCompleteTextView etCitizenOrder = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenOrder == null) {
        break missingId;
      }

      id = R.id.etCustomerFirstNameAuthorization;
      EditText etCustomerFirstNameAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerFirstNameAuthorization == null) {
        break missingId;
      }

      id = R.id.etCustomerLastNameAuthorization;
      EditText etCustomerLastNameAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerLastNameAuthorization == null) {
        break missingId;
      }

      id = R.id.etPassportNumber;
      EditText etPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPassportNumber == null) {
        break missingId;
      }

      id = R.id.etPayerIIN;
      EditText etPayerIIN = ViewBindings.findChildViewById(rootView, id);
      if (etPayerIIN == null) {
        break missingId;
      }

      id = R.id.iv_safety;
      AppCompatImageButton ivSafety = ViewBindings.findChildViewById(rootView, id);
      if (ivSafety == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llPayerDataContainer;
      LinearLayout llPayerDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayerDataContainer == null) {
        break missingId;
      }

      id = R.id.llRootPayer;
      LinearLayout llRootPayer = ViewBindings.findChildViewById(rootView, id);
      if (llRootPayer == null) {
        break missingId;
      }

      id = R.id.rbtPayerFemale;
      // The two RadioButtons are resolved by their own ids from the root, so they are found
      // wherever they sit under it, not only inside the RadioGroup.
      RadioButton rbtPayerFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbtPayerFemale == null) {
        break missingId;
      }

      id = R.id.rbtPayerMale;
      RadioButton rbtPayerMale = ViewBindings.findChildViewById(rootView, id);
      if (rbtPayerMale == null) {
        break missingId;
      }

      id = R.id.rgSexSelectorPayer;
      RadioGroup rgSexSelectorPayer = ViewBindings.findChildViewById(rootView, id);
      if (rgSexSelectorPayer == null) {
        break missingId;
      }

      id = R.id.tilCitizenOrder;
      // These five DesignEditText lookups follow the plain EditText lookups. The order only
      // decides which id is reported when several views are missing.
      DesignEditText tilCitizenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenOrder == null) {
        break missingId;
      }

      id = R.id.tilCustomerFirstNameAuthorization;
      DesignEditText tilCustomerFirstNameAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerFirstNameAuthorization == null) {
        break missingId;
      }

      id = R.id.tilCustomerLastNameAuthorization;
      DesignEditText tilCustomerLastNameAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerLastNameAuthorization == null) {
        break missingId;
      }

      id = R.id.tilPassportNumber;
      DesignEditText tilPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportNumber == null) {
        break missingId;
      }

      id = R.id.tilPayerIIN;
      DesignEditText tilPayerIIN = ViewBindings.findChildViewById(rootView, id);
      if (tilPayerIIN == null) {
        break missingId;
      }

      id = R.id.tvCitizenship;
      TextView tvCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tvCitizenship == null) {
        break missingId;
      }

      id = R.id.tvPassportNumberLabel;
      TextView tvPassportNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvPayerIINLabel;
      TextView tvPayerIINLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerIINLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The cast to ConstraintLayout
      // fails with ClassCastException if the root is of another type.
      return new FragmentAuthorizationPayerDataBinding((ConstraintLayout) rootView,
          btnAuthorizationSubmit, clSafety, etCitizenOrder, etCustomerFirstNameAuthorization,
          etCustomerLastNameAuthorization, etPassportNumber, etPayerIIN, ivSafety, llGender,
          llPayerDataContainer, llRootPayer, rbtPayerFemale, rbtPayerMale, rgSexSelectorPayer,
          tilCitizenOrder, tilCustomerFirstNameAuthorization, tilCustomerLastNameAuthorization,
          tilPassportNumber, tilPayerIIN, tvCitizenship, tvPassportNumberLabel, tvPayerIINLabel);
    }
    // Example: if the first six views are found but etPayerIIN is missing, the seventh lookup
    // breaks with id equal to R.id.etPayerIIN, and the message ends in id/etPayerIIN. The fifteen
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
