/*
 * Binds the passport_scan_data_layout tree, rooted at a ConstraintLayout, to one image view and
 * seventeen text views, so callers can fill them without repeated lookups. Both inflate methods
 * lead into bind. bind resolves all eighteen children by ID in a fixed order and constructs the
 * binding only if each one exists. The first absent ID ends the search and is reported by resource
 * name in a NullPointerException, and nothing partial is returned. The fields are public and
 * final, while the root stays private behind getRoot.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete layout type.
 */
public final class PassportScanDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child that is not a TextView.
   */
  @NonNull
  public final ImageView ivEditData;

  /**
   * Each of the seven label fields has a tv field with the same suffix.
   * tvPassportExpireBeforeTour, tvPassportFullName and tvPassportSex have no label counterpart.
   */
  @NonNull
  public final TextView labelPassport;

  @NonNull
  public final TextView labelPassportBirthday;

  @NonNull
  public final TextView labelPassportCitizen;

  @NonNull
  public final TextView labelPassportExpirationDate;

  @NonNull
  public final TextView labelPassportINN;

  @NonNull
  public final TextView labelPassportIssuedDate;

  @NonNull
  public final TextView labelPassportWhoGave;

  @NonNull
  public final TextView tvPassport;

  @NonNull
  public final TextView tvPassportBirthday;

  @NonNull
  public final TextView tvPassportCitizen;

  @NonNull
  public final TextView tvPassportExpirationDate;

  @NonNull
  public final TextView tvPassportExpireBeforeTour;

  @NonNull
  public final TextView tvPassportFullName;

  @NonNull
  public final TextView tvPassportINN;

  @NonNull
  public final TextView tvPassportIssuedDate;

  @NonNull
  public final TextView tvPassportSex;

  @NonNull
  public final TextView tvPassportWhoGave;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * passed a null check. Seventeen parameters share the TextView type, so a swapped pair here or
   * at the call in bind would still compile; keep both lists in the same order.
   */
  private PassportScanDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditData, @NonNull TextView labelPassport,
      @NonNull TextView labelPassportBirthday, @NonNull TextView labelPassportCitizen,
      @NonNull TextView labelPassportExpirationDate, @NonNull TextView labelPassportINN,
      @NonNull TextView labelPassportIssuedDate, @NonNull TextView labelPassportWhoGave,
      @NonNull TextView tvPassport, @NonNull TextView tvPassportBirthday,
      @NonNull TextView tvPassportCitizen, @NonNull TextView tvPassportExpirationDate,
      @NonNull TextView tvPassportExpireBeforeTour, @NonNull TextView tvPassportFullName,
      @NonNull TextView tvPassportINN, @NonNull TextView tvPassportIssuedDate,
      @NonNull TextView tvPassportSex, @NonNull TextView tvPassportWhoGave) {
    this.rootView = rootView;
    this.ivEditData = ivEditData;
    this.labelPassport = labelPassport;
    this.labelPassportBirthday = labelPassportBirthday;
    this.labelPassportCitizen = labelPassportCitizen;
    this.labelPassportExpirationDate = labelPassportExpirationDate;
    this.labelPassportINN = labelPassportINN;
    this.labelPassportIssuedDate = labelPassportIssuedDate;
    this.labelPassportWhoGave = labelPassportWhoGave;
    this.tvPassport = tvPassport;
    this.tvPassportBirthday = tvPassportBirthday;
    this.tvPassportCitizen = tvPassportCitizen;
    this.tvPassportExpirationDate = tvPassportExpirationDate;
    this.tvPassportExpireBeforeTour = tvPassportExpireBeforeTour;
    this.tvPassportFullName = tvPassportFullName;
    this.tvPassportINN = tvPassportINN;
    this.tvPassportIssuedDate = tvPassportIssuedDate;
    this.tvPassportSex = tvPassportSex;
    this.tvPassportWhoGave = tvPassportWhoGave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportScanDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportScanDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the inflated root instead of parent, while a non-null
    // parent still supplies layout params. attachToParent true then needs parent to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.passport_scan_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportScanDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at each break it holds the ID that failed. The code
    // after this labeled block uses it to build the message.
    missingId: {
      id = R.id.ivEditData;
      ImageView ivEditData = ViewBindings.findChildViewById(rootView, id);
      if (ivEditData == null) {
        break missingId;
      }

      // Lookups run in field-declaration order. If both labelPassportINN and tvPassportSex are
      // absent, the message names labelPassportINN, because that lookup comes first and stops the
      // search.
      id = R.id.labelPassport;
      TextView labelPassport = ViewBindings.findChildViewById(rootView, id);
      if (labelPassport == null) {
        break missingId;
      }

      id = R.id.labelPassportBirthday;
      TextView labelPassportBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelPassportBirthday == null) {
        break missingId;
      }

      id = R.id.labelPassportCitizen;
      TextView labelPassportCitizen = ViewBindings.findChildViewById(rootView, id);
      if (labelPassportCitizen == null) {
        break missingId;
      }

      id = R.id.labelPassportExpirationDate;
      TextView labelPassportExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (labelPassportExpirationDate == null) {
        break missingId;
      }

      id = R.id.labelPassportINN;
      TextView labelPassportINN = ViewBindings.findChildViewById(rootView, id);
      if (labelPassportINN == null) {
        break missingId;
      }

      id = R.id.labelPassportIssuedDate;
      TextView labelPassportIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (labelPassportIssuedDate == null) {
        break missingId;
      }

      id = R.id.labelPassportWhoGave;
      TextView labelPassportWhoGave = ViewBindings.findChildViewById(rootView, id);
      if (labelPassportWhoGave == null) {
        break missingId;
      }

      id = R.id.tvPassport;
      TextView tvPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvPassport == null) {
        break missingId;
      }

      id = R.id.tvPassportBirthday;
      TextView tvPassportBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportBirthday == null) {
        break missingId;
      }

      id = R.id.tvPassportCitizen;
      TextView tvPassportCitizen = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportCitizen == null) {
        break missingId;
      }

      id = R.id.tvPassportExpirationDate;
      TextView tvPassportExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvPassportExpireBeforeTour;
      TextView tvPassportExpireBeforeTour = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportExpireBeforeTour == null) {
        break missingId;
      }

      id = R.id.tvPassportFullName;
      TextView tvPassportFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportFullName == null) {
        break missingId;
      }

      id = R.id.tvPassportINN;
      TextView tvPassportINN = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportINN == null) {
        break missingId;
      }

      id = R.id.tvPassportIssuedDate;
      TextView tvPassportIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportIssuedDate == null) {
        break missingId;
      }

      id = R.id.tvPassportSex;
      TextView tvPassportSex = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportSex == null) {
        break missingId;
      }

      id = R.id.tvPassportWhoGave;
      TextView tvPassportWhoGave = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportWhoGave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The argument
      // order mirrors the constructor's parameter list.
      return new PassportScanDataLayoutBinding((ConstraintLayout) rootView, ivEditData,
          labelPassport, labelPassportBirthday, labelPassportCitizen, labelPassportExpirationDate,
          labelPassportINN, labelPassportIssuedDate, labelPassportWhoGave, tvPassport,
          tvPassportBirthday, tvPassportCitizen, tvPassportExpirationDate,
          tvPassportExpireBeforeTour, tvPassportFullName, tvPassportINN, tvPassportIssuedDate,
          tvPassportSex, tvPassportWhoGave);
    }
    // This is reached only by a break. The numeric ID is converted to its resource name so the
    // exception text shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
