/*
 * Holds typed references to the views of the fragment_profile_edit layout, so callers reach each
 * field, label and button without repeated lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind finds every required child by id, wraps the included progress view
 * in its own binding, and passes them all to the private constructor. bind throws a
 * NullPointerException naming the first required view it cannot find, so a returned binding has
 * every public field set. The root must be a RelativeLayout, because bind casts it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.DesignEditText;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned by getRoot; bind casts it to RelativeLayout, so a
   * layout with another root type fails with ClassCastException once the earlier lookups have
   * passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalyDateText;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatButton btnEditProfileSubmit;

  @NonNull
  public final ImageView dateInformation;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etCustomerFirstNameEditProfile;

  @NonNull
  public final EditText etCustomerLastNameEditProfile;

  @NonNull
  public final EditText etEmailEditProfile;

  @NonNull
  public final ConstraintLayout infoAboutDate;

  @NonNull
  public final LinearLayout llEditProfileFieldHolder;

  @NonNull
  public final TextView phone;

  /**
   * Nested binding for the included view with id progress, built by PartProgressBarBinding.bind
   * inside bind, so that layout's children are reached through this object rather than through a
   * raw View.
   */
  @NonNull
  public final PartProgressBarBinding progress;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for it, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rlRootEditProfile;

  @NonNull
  public final TextView text;

  @NonNull
  public final DesignEditText tilBirthday;

  @NonNull
  public final DesignEditText tilCustomerFirstNameEditProfile;

  @NonNull
  public final DesignEditText tilCustomerLastNameEditProfile;

  @NonNull
  public final DesignEditText tilEmailEditProfile;

  @NonNull
  public final TextView tvEditProfileChangePhone;

  @NonNull
  public final TextView tvEditProfilePhoneNumber;

  /**
   * Private, so instances come only from bind, which has already null-checked every view before
   * this call.
   */
  private FragmentProfileEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalyDateText, @NonNull ImageView background,
      @NonNull AppCompatButton btnEditProfileSubmit, @NonNull ImageView dateInformation,
      @NonNull EditText etBirthday, @NonNull EditText etCustomerFirstNameEditProfile,
      @NonNull EditText etCustomerLastNameEditProfile, @NonNull EditText etEmailEditProfile,
      @NonNull ConstraintLayout infoAboutDate, @NonNull LinearLayout llEditProfileFieldHolder,
      @NonNull TextView phone, @NonNull PartProgressBarBinding progress,
      @NonNull RelativeLayout rlRootEditProfile, @NonNull TextView text,
      @NonNull DesignEditText tilBirthday, @NonNull DesignEditText tilCustomerFirstNameEditProfile,
      @NonNull DesignEditText tilCustomerLastNameEditProfile,
      @NonNull DesignEditText tilEmailEditProfile, @NonNull TextView tvEditProfileChangePhone,
      @NonNull TextView tvEditProfilePhoneNumber) {
    this.rootView = rootView;
    this.additionalyDateText = additionalyDateText;
    this.background = background;
    this.btnEditProfileSubmit = btnEditProfileSubmit;
    this.dateInformation = dateInformation;
    this.etBirthday = etBirthday;
    this.etCustomerFirstNameEditProfile = etCustomerFirstNameEditProfile;
    this.etCustomerLastNameEditProfile = etCustomerLastNameEditProfile;
    this.etEmailEditProfile = etEmailEditProfile;
    this.infoAboutDate = infoAboutDate;
    this.llEditProfileFieldHolder = llEditProfileFieldHolder;
    this.phone = phone;
    this.progress = progress;
    this.rlRootEditProfile = rlRootEditProfile;
    this.text = text;
    this.tilBirthday = tilBirthday;
    this.tilCustomerFirstNameEditProfile = tilCustomerFirstNameEditProfile;
    this.tilCustomerLastNameEditProfile = tilCustomerLastNameEditProfile;
    this.tilEmailEditProfile = tilEmailEditProfile;
    this.tvEditProfileChangePhone = tvEditProfileChangePhone;
    this.tvEditProfilePhoneNumber = tvEditProfilePhoneNumber;
  }

  /**
   * Narrows the View type declared by ViewBinding to the RelativeLayout root.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's XML layout parameters are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked, so parent still
   * supplies layout parameters and bind receives the layout's own root rather than the parent;
   * with attachToParent true, parent must be non-null, or addView is called on null.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up with ViewBindings.findChildViewById, and its id is written
   * into id just before the lookup. Example: if every view through dateInformation is found but
   * etBirthday is not, the block breaks with id holding the etBirthday id, and the message ends
   * with that resource's name.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order; reordering these pairs changes which view is named when
      // several are absent.
      id = R.id.additionalyDateText;
      TextView additionalyDateText = ViewBindings.findChildViewById(rootView, id);
      if (additionalyDateText == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnEditProfileSubmit;
      AppCompatButton btnEditProfileSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileSubmit == null) {
        break missingId;
      }

      id = R.id.dateInformation;
      ImageView dateInformation = ViewBindings.findChildViewById(rootView, id);
      if (dateInformation == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etCustomerFirstNameEditProfile;
      EditText etCustomerFirstNameEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerFirstNameEditProfile == null) {
        break missingId;
      }

      id = R.id.etCustomerLastNameEditProfile;
      EditText etCustomerLastNameEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerLastNameEditProfile == null) {
        break missingId;
      }

      id = R.id.etEmailEditProfile;
      EditText etEmailEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailEditProfile == null) {
        break missingId;
      }

      id = R.id.infoAboutDate;
      ConstraintLayout infoAboutDate = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutDate == null) {
        break missingId;
      }

      id = R.id.llEditProfileFieldHolder;
      LinearLayout llEditProfileFieldHolder = ViewBindings.findChildViewById(rootView, id);
      if (llEditProfileFieldHolder == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      // Found as a plain View and null-checked before wrapping, so PartProgressBarBinding.bind is
      // never handed null.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      // No lookup and no id assignment happen here, so this step can never trigger the break; the
      // next lookup sets id afresh.
      RelativeLayout rlRootEditProfile = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tilBirthday;
      DesignEditText tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.tilCustomerFirstNameEditProfile;
      DesignEditText tilCustomerFirstNameEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerFirstNameEditProfile == null) {
        break missingId;
      }

      id = R.id.tilCustomerLastNameEditProfile;
      DesignEditText tilCustomerLastNameEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerLastNameEditProfile == null) {
        break missingId;
      }

      id = R.id.tilEmailEditProfile;
      DesignEditText tilEmailEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfileChangePhone;
      TextView tvEditProfileChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileChangePhone == null) {
        break missingId;
      }

      id = R.id.tvEditProfilePhoneNumber;
      TextView tvEditProfilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfilePhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and rlRootEditProfile hold the same object.
      return new FragmentProfileEditBinding((RelativeLayout) rootView, additionalyDateText,
          background, btnEditProfileSubmit, dateInformation, etBirthday,
          etCustomerFirstNameEditProfile, etCustomerLastNameEditProfile, etEmailEditProfile,
          infoAboutDate, llEditProfileFieldHolder, phone, binding_progress, rlRootEditProfile, text,
          tilBirthday, tilCustomerFirstNameEditProfile, tilCustomerLastNameEditProfile,
          tilEmailEditProfile, tvEditProfileChangePhone, tvEditProfilePhoneNumber);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
