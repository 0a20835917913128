/*
 * Inflates the fragment_passport layout and collects typed references to its form controls: text
 * inputs and their DesignEditText wrappers, radio buttons in a RadioGroup, a SwitchButton row,
 * TextView labels and a submit button. Callers use one of the inflate overloads, which inflate the
 * layout and pass the root to bind, or they call bind directly on a view that is already inflated.
 * bind resolves each id in turn and only then calls the private constructor. Every field is final
 * and set once, so the object stays tied to one view tree and a re-inflated tree needs a new
 * binding. Every view is required except tvSexError.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.DesignEditText;
import kz.dalbera.view.widgets.SwitchButton;

/**
 * As a ViewBinding, its getRoot() returns the NestedScrollView root, which narrows the interface's
 * View return type.
 */
public final class FragmentPassportBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object that was passed to bind, cast to
   * NestedScrollView, and getRoot() is the only way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public final fields are read directly by the owning screen; bind found each of the non-null
   * ones under the root, so none of them needs a null check.
   */
  @NonNull
  public final AppCompatButton btnPassportSubmit;

  @NonNull
  public final EditText etAddressPassport;

  @NonNull
  public final AppCompatAutoCompleteTextView etCitizenOrder;

  @NonNull
  public final EditText etPassportBirthday;

  @NonNull
  public final EditText etPassportDateGave;

  @NonNull
  public final EditText etPassportExpireDate;

  @NonNull
  public final EditText etPassportFirstName;

  @NonNull
  public final EditText etPassportLastName;

  @NonNull
  public final EditText etPassportNumber;

  @NonNull
  public final EditText etPassportSeries;

  @NonNull
  public final EditText etPassportWhoGave;

  @NonNull
  public final EditText etPayerIIN;

  @NonNull
  public final LinearLayout llPassportSeries;

  @NonNull
  public final LinearLayout llRootPassport;

  @NonNull
  public final LinearLayout llllPassportAdress;

  @NonNull
  public final RadioButton rbtPassportFemale;

  @NonNull
  public final RadioButton rbtPassportMale;

  @NonNull
  public final RadioGroup rgSexSelector;

  @NonNull
  public final RelativeLayout rlIsSavePassport;

  @NonNull
  public final SwitchButton swIsSavePassport;

  @NonNull
  public final DesignEditText tilCitizenOrder;

  @NonNull
  public final DesignEditText tilPassportAddress;

  @NonNull
  public final DesignEditText tilPassportBirthday;

  @NonNull
  public final DesignEditText tilPassportDateGave;

  @NonNull
  public final DesignEditText tilPassportExpireDate;

  @NonNull
  public final DesignEditText tilPassportFirstName;

  @NonNull
  public final DesignEditText tilPassportLastName;

  @NonNull
  public final DesignEditText tilPassportNumber;

  @NonNull
  public final DesignEditText tilPassportSeries;

  @NonNull
  public final DesignEditText tilPassportWhoGave;

  @NonNull
  public final DesignEditText tilPayerIIN;

  @NonNull
  public final TextView tvFooterSavePassport;

  @NonNull
  public final TextView tvHeaderExpireDate;

  @NonNull
  public final TextView tvPayerIINLabel;

  /**
   * The only nullable field: bind looks it up without setting id and without breaking out, so a
   * layout that lacks this view still binds and the field stays null. Callers must check it before
   * use.
   */
  @Nullable
  public final TextView tvSexError;

  /**
   * Called only from bind, after every required lookup has succeeded. It copies each argument into
   * the matching field with no further checks, so a new view means changing the parameter list,
   * the assignments and the call in bind together.
   */
  private FragmentPassportBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnPassportSubmit, @NonNull EditText etAddressPassport,
      @NonNull AppCompatAutoCompleteTextView etCitizenOrder, @NonNull EditText etPassportBirthday,
      @NonNull EditText etPassportDateGave, @NonNull EditText etPassportExpireDate,
      @NonNull EditText etPassportFirstName, @NonNull EditText etPassportLastName,
      @NonNull EditText etPassportNumber, @NonNull EditText etPassportSeries,
      @NonNull EditText etPassportWhoGave, @NonNull EditText etPayerIIN,
      @NonNull LinearLayout llPassportSeries, @NonNull LinearLayout llRootPassport,
      @NonNull LinearLayout llllPassportAdress, @NonNull RadioButton rbtPassportFemale,
      @NonNull RadioButton rbtPassportMale, @NonNull RadioGroup rgSexSelector,
      @NonNull RelativeLayout rlIsSavePassport, @NonNull SwitchButton swIsSavePassport,
      @NonNull DesignEditText tilCitizenOrder, @NonNull DesignEditText tilPassportAddress,
      @NonNull DesignEditText tilPassportBirthday, @NonNull DesignEditText tilPassportDateGave,
      @NonNull DesignEditText tilPassportExpireDate, @NonNull DesignEditText tilPassportFirstName,
      @NonNull DesignEditText tilPassportLastName, @NonNull DesignEditText tilPassportNumber,
      @NonNull DesignEditText tilPassportSeries, @NonNull DesignEditText tilPassportWhoGave,
      @NonNull DesignEditText tilPayerIIN, @NonNull TextView tvFooterSavePassport,
      @NonNull TextView tvHeaderExpireDate, @NonNull TextView tvPayerIINLabel,
      @Nullable TextView tvSexError) {
    this.rootView = rootView;
    this.btnPassportSubmit = btnPassportSubmit;
    this.etAddressPassport = etAddressPassport;
    this.etCitizenOrder = etCitizenOrder;
    this.etPassportBirthday = etPassportBirthday;
    this.etPassportDateGave = etPassportDateGave;
    this.etPassportExpireDate = etPassportExpireDate;
    this.etPassportFirstName = etPassportFirstName;
    this.etPassportLastName = etPassportLastName;
    this.etPassportNumber = etPassportNumber;
    this.etPassportSeries = etPassportSeries;
    this.etPassportWhoGave = etPassportWhoGave;
    this.etPayerIIN = etPayerIIN;
    this.llPassportSeries = llPassportSeries;
    this.llRootPassport = llRootPassport;
    this.llllPassportAdress = llllPassportAdress;
    this.rbtPassportFemale = rbtPassportFemale;
    this.rbtPassportMale = rbtPassportMale;
    this.rgSexSelector = rgSexSelector;
    this.rlIsSavePassport = rlIsSavePassport;
    this.swIsSavePassport = swIsSavePassport;
    this.tilCitizenOrder = tilCitizenOrder;
    this.tilPassportAddress = tilPassportAddress;
    this.tilPassportBirthday = tilPassportBirthday;
    this.tilPassportDateGave = tilPassportDateGave;
    this.tilPassportExpireDate = tilPassportExpireDate;
    this.tilPassportFirstName = tilPassportFirstName;
    this.tilPassportLastName = tilPassportLastName;
    this.tilPassportNumber = tilPassportNumber;
    this.tilPassportSeries = tilPassportSeries;
    this.tilPassportWhoGave = tilPassportWhoGave;
    this.tilPayerIIN = tilPayerIIN;
    this.tvFooterSavePassport = tvFooterSavePassport;
    this.tvHeaderExpireDate = tvHeaderExpireDate;
    this.tvPayerIINLabel = tvPayerIINLabel;
    this.tvSexError = tvSexError;
  }

  /**
   * Returns the same NestedScrollView that bind received, not a copy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself and parent only
    // supplies layout params. Inflating with true would make inflate return the parent, and bind
    // would then search under the wrong view.
    View root = inflater.inflate(R.layout.fragment_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone doesn't fail when an id is absent; bind is where the required views are
    // checked.
    return bind(root);
  }

  /**
   * Checks the required views of a tree that is already inflated and does no inflating or
   * attaching itself, so it works on any view whose tree holds the expected ids.
   */
  @NonNull
  public static FragmentPassportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Labeled block: each required lookup breaks out on null and skips the return, so control
    // falls to the throw below with id still naming the view that failed. If every view is found,
    // the block returns and the throw is never reached.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. Lookups run in declaration order and stop at the first miss, so when
      // several views are absent only the earliest one is reported.
      id = R.id.btnPassportSubmit;
      AppCompatButton btnPassportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPassportSubmit == null) {
        break missingId;
      }

      id = R.id.etAddressPassport;
      EditText etAddressPassport = ViewBindings.findChildViewById(rootView, id);
      if (etAddressPassport == null) {
        break missingId;
      }

      id = R.id.etCitizenOrder;
      // The declared type comes from the assignment target, so if the view with this id has
      // another class the assignment throws ClassCastException before the null check runs.
      AppCompatAutoCompleteTextView etCitizenOrder = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenOrder == null) {
        break missingId;
      }

      id = R.id.etPassportBirthday;
      EditText etPassportBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etPassportBirthday == null) {
        break missingId;
      }

      id = R.id.etPassportDateGave;
      EditText etPassportDateGave = ViewBindings.findChildViewById(rootView, id);
      if (etPassportDateGave == null) {
        break missingId;
      }

      id = R.id.etPassportExpireDate;
      EditText etPassportExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (etPassportExpireDate == null) {
        break missingId;
      }

      id = R.id.etPassportFirstName;
      EditText etPassportFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etPassportFirstName == null) {
        break missingId;
      }

      id = R.id.etPassportLastName;
      EditText etPassportLastName = ViewBindings.findChildViewById(rootView, id);
      if (etPassportLastName == null) {
        break missingId;
      }

      id = R.id.etPassportNumber;
      EditText etPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPassportNumber == null) {
        break missingId;
      }

      id = R.id.etPassportSeries;
      EditText etPassportSeries = ViewBindings.findChildViewById(rootView, id);
      if (etPassportSeries == null) {
        break missingId;
      }

      id = R.id.etPassportWhoGave;
      EditText etPassportWhoGave = ViewBindings.findChildViewById(rootView, id);
      if (etPassportWhoGave == null) {
        break missingId;
      }

      id = R.id.etPayerIIN;
      EditText etPayerIIN = ViewBindings.findChildViewById(rootView, id);
      if (etPayerIIN == null) {
        break missingId;
      }

      id = R.id.llPassportSeries;
      LinearLayout llPassportSeries = ViewBindings.findChildViewById(rootView, id);
      if (llPassportSeries == null) {
        break missingId;
      }

      id = R.id.llRootPassport;
      LinearLayout llRootPassport = ViewBindings.findChildViewById(rootView, id);
      if (llRootPassport == null) {
        break missingId;
      }

      id = R.id.llllPassportAdress;
      LinearLayout llllPassportAdress = ViewBindings.findChildViewById(rootView, id);
      if (llllPassportAdress == null) {
        break missingId;
      }

      id = R.id.rbtPassportFemale;
      RadioButton rbtPassportFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbtPassportFemale == null) {
        break missingId;
      }

      id = R.id.rbtPassportMale;
      RadioButton rbtPassportMale = ViewBindings.findChildViewById(rootView, id);
      if (rbtPassportMale == null) {
        break missingId;
      }

      id = R.id.rgSexSelector;
      RadioGroup rgSexSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgSexSelector == null) {
        break missingId;
      }

      id = R.id.rlIsSavePassport;
      RelativeLayout rlIsSavePassport = ViewBindings.findChildViewById(rootView, id);
      if (rlIsSavePassport == null) {
        break missingId;
      }

      id = R.id.swIsSavePassport;
      SwitchButton swIsSavePassport = ViewBindings.findChildViewById(rootView, id);
      if (swIsSavePassport == null) {
        break missingId;
      }

      id = R.id.tilCitizenOrder;
      DesignEditText tilCitizenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenOrder == null) {
        break missingId;
      }

      id = R.id.tilPassportAddress;
      DesignEditText tilPassportAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportAddress == null) {
        break missingId;
      }

      id = R.id.tilPassportBirthday;
      DesignEditText tilPassportBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportBirthday == null) {
        break missingId;
      }

      id = R.id.tilPassportDateGave;
      DesignEditText tilPassportDateGave = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportDateGave == null) {
        break missingId;
      }

      id = R.id.tilPassportExpireDate;
      DesignEditText tilPassportExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportExpireDate == null) {
        break missingId;
      }

      id = R.id.tilPassportFirstName;
      DesignEditText tilPassportFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportFirstName == null) {
        break missingId;
      }

      id = R.id.tilPassportLastName;
      DesignEditText tilPassportLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportLastName == null) {
        break missingId;
      }

      id = R.id.tilPassportNumber;
      DesignEditText tilPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportNumber == null) {
        break missingId;
      }

      id = R.id.tilPassportSeries;
      DesignEditText tilPassportSeries = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportSeries == null) {
        break missingId;
      }

      id = R.id.tilPassportWhoGave;
      DesignEditText tilPassportWhoGave = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportWhoGave == null) {
        break missingId;
      }

      id = R.id.tilPayerIIN;
      DesignEditText tilPayerIIN = ViewBindings.findChildViewById(rootView, id);
      if (tilPayerIIN == null) {
        break missingId;
      }

      id = R.id.tvFooterSavePassport;
      TextView tvFooterSavePassport = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSavePassport == null) {
        break missingId;
      }

      id = R.id.tvHeaderExpireDate;
      TextView tvHeaderExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderExpireDate == null) {
        break missingId;
      }

      id = R.id.tvPayerIINLabel;
      TextView tvPayerIINLabel = ViewBindings.findChildViewById(rootView, id);
      // tvPayerIINLabel is the last required view; once execution passes this check, every
      // required local is non-null.
      if (tvPayerIINLabel == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      TextView tvSexError = ViewBindings.findChildViewById(rootView, R.id.tvSexError);

      // The cast narrows rootView to the layout's root type. It runs only after all lookups have
      // matched, so a root of the wrong type surfaces here as ClassCastException.
      return new FragmentPassportBinding((NestedScrollView) rootView, btnPassportSubmit,
          etAddressPassport, etCitizenOrder, etPassportBirthday, etPassportDateGave,
          etPassportExpireDate, etPassportFirstName, etPassportLastName, etPassportNumber,
          etPassportSeries, etPassportWhoGave, etPayerIIN, llPassportSeries, llRootPassport,
          llllPassportAdress, rbtPassportFemale, rbtPassportMale, rgSexSelector, rlIsSavePassport,
          swIsSavePassport, tilCitizenOrder, tilPassportAddress, tilPassportBirthday,
          tilPassportDateGave, tilPassportExpireDate, tilPassportFirstName, tilPassportLastName,
          tilPassportNumber, tilPassportSeries, tilPassportWhoGave, tilPayerIIN, tvFooterSavePassport,
          tvHeaderExpireDate, tvPayerIINLabel, tvSexError);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing etPayerIIN is reported by a name ending in id/etPayerIIN rather than by an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, and callers see the failure
    // when binding rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
