/*
 * Binds the item_order_check_passport_full layout, rooted at a RelativeLayout, to typed fields.
 * Most fields come in pairs: a label text view and a value text view for one detail, such as
 * labelPassportBirthday with tvPassportBirthday. tvPassportFullName and tvPassportSex have no
 * label field, and llAddressPassport is a nested RelativeLayout. Each inflate path ends in bind,
 * which looks up every child in declaration order and throws for the first one missing, so a
 * returned binding never holds a null view.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOrderCheckPassportFullBinding implements ViewBinding {
  /**
   * The root RelativeLayout, returned by getRoot. It is a different view from llAddressPassport,
   * which is a nested RelativeLayout found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelPassport;

  @NonNull
  public final TextView labelPassportAddress;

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

  /**
   * Typed as RelativeLayout because bind assigns the lookup result to this type. The view with
   * this id must therefore be a RelativeLayout or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAddressPassport;

  @NonNull
  public final TextView tvPassport;

  @NonNull
  public final TextView tvPassportAddress;

  @NonNull
  public final TextView tvPassportBirthday;

  @NonNull
  public final TextView tvPassportCitizen;

  @NonNull
  public final TextView tvPassportExpirationDate;

  /**
   * tvPassportFullName and tvPassportSex have no matching label field, so no caption view for them
   * is reachable through this binding.
   */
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
   * Private, so every instance comes from bind and every field is non-null as its annotation
   * states. The argument order matches the order of the lookups in bind.
   */
  private ItemOrderCheckPassportFullBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelPassport, @NonNull TextView labelPassportAddress,
      @NonNull TextView labelPassportBirthday, @NonNull TextView labelPassportCitizen,
      @NonNull TextView labelPassportExpirationDate, @NonNull TextView labelPassportINN,
      @NonNull TextView labelPassportIssuedDate, @NonNull TextView labelPassportWhoGave,
      @NonNull RelativeLayout llAddressPassport, @NonNull TextView tvPassport,
      @NonNull TextView tvPassportAddress, @NonNull TextView tvPassportBirthday,
      @NonNull TextView tvPassportCitizen, @NonNull TextView tvPassportExpirationDate,
      @NonNull TextView tvPassportFullName, @NonNull TextView tvPassportINN,
      @NonNull TextView tvPassportIssuedDate, @NonNull TextView tvPassportSex,
      @NonNull TextView tvPassportWhoGave) {
    this.rootView = rootView;
    this.labelPassport = labelPassport;
    this.labelPassportAddress = labelPassportAddress;
    this.labelPassportBirthday = labelPassportBirthday;
    this.labelPassportCitizen = labelPassportCitizen;
    this.labelPassportExpirationDate = labelPassportExpirationDate;
    this.labelPassportINN = labelPassportINN;
    this.labelPassportIssuedDate = labelPassportIssuedDate;
    this.labelPassportWhoGave = labelPassportWhoGave;
    this.llAddressPassport = llAddressPassport;
    this.tvPassport = tvPassport;
    this.tvPassportAddress = tvPassportAddress;
    this.tvPassportBirthday = tvPassportBirthday;
    this.tvPassportCitizen = tvPassportCitizen;
    this.tvPassportExpirationDate = tvPassportExpirationDate;
    this.tvPassportFullName = tvPassportFullName;
    this.tvPassportINN = tvPassportINN;
    this.tvPassportIssuedDate = tvPassportIssuedDate;
    this.tvPassportSex = tvPassportSex;
    this.tvPassportWhoGave = tvPassportWhoGave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckPassportFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied as layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckPassportFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the RelativeLayout root rather than
    // parent, while parent still shapes the layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_order_check_passport_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ItemOrderCheckPassportFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Labels are checked before values, in field order. For example, with labelPassportINN and
      // tvPassportSex both absent, the error names labelPassportINN only.
      TextView labelPassport = ViewBindings.findChildViewById(rootView, R.id.labelPassport);
      if (labelPassport == null) {
        id = R.id.labelPassport;
        break missingId;
      }
      TextView labelPassportAddress = ViewBindings.findChildViewById(rootView, R.id.labelPassportAddress);
      if (labelPassportAddress == null) {
        id = R.id.labelPassportAddress;
        break missingId;
      }
      TextView labelPassportBirthday = ViewBindings.findChildViewById(rootView, R.id.labelPassportBirthday);
      if (labelPassportBirthday == null) {
        id = R.id.labelPassportBirthday;
        break missingId;
      }
      TextView labelPassportCitizen = ViewBindings.findChildViewById(rootView, R.id.labelPassportCitizen);
      if (labelPassportCitizen == null) {
        id = R.id.labelPassportCitizen;
        break missingId;
      }
      TextView labelPassportExpirationDate = ViewBindings.findChildViewById(rootView, R.id.labelPassportExpirationDate);
      if (labelPassportExpirationDate == null) {
        id = R.id.labelPassportExpirationDate;
        break missingId;
      }
      TextView labelPassportINN = ViewBindings.findChildViewById(rootView, R.id.labelPassportINN);
      if (labelPassportINN == null) {
        id = R.id.labelPassportINN;
        break missingId;
      }
      TextView labelPassportIssuedDate = ViewBindings.findChildViewById(rootView, R.id.labelPassportIssuedDate);
      if (labelPassportIssuedDate == null) {
        id = R.id.labelPassportIssuedDate;
        break missingId;
      }
      TextView labelPassportWhoGave = ViewBindings.findChildViewById(rootView, R.id.labelPassportWhoGave);
      if (labelPassportWhoGave == null) {
        id = R.id.labelPassportWhoGave;
        break missingId;
      }
      // The lookups after this one still search from rootView, not from this container, so their
      // views are found wherever they sit in the tree.
      RelativeLayout llAddressPassport = ViewBindings.findChildViewById(rootView, R.id.llAddressPassport);
      if (llAddressPassport == null) {
        id = R.id.llAddressPassport;
        break missingId;
      }
      TextView tvPassport = ViewBindings.findChildViewById(rootView, R.id.tvPassport);
      if (tvPassport == null) {
        id = R.id.tvPassport;
        break missingId;
      }
      TextView tvPassportAddress = ViewBindings.findChildViewById(rootView, R.id.tvPassportAddress);
      if (tvPassportAddress == null) {
        id = R.id.tvPassportAddress;
        break missingId;
      }
      TextView tvPassportBirthday = ViewBindings.findChildViewById(rootView, R.id.tvPassportBirthday);
      if (tvPassportBirthday == null) {
        id = R.id.tvPassportBirthday;
        break missingId;
      }
      TextView tvPassportCitizen = ViewBindings.findChildViewById(rootView, R.id.tvPassportCitizen);
      if (tvPassportCitizen == null) {
        id = R.id.tvPassportCitizen;
        break missingId;
      }
      TextView tvPassportExpirationDate = ViewBindings.findChildViewById(rootView, R.id.tvPassportExpirationDate);
      if (tvPassportExpirationDate == null) {
        id = R.id.tvPassportExpirationDate;
        break missingId;
      }
      TextView tvPassportFullName = ViewBindings.findChildViewById(rootView, R.id.tvPassportFullName);
      if (tvPassportFullName == null) {
        id = R.id.tvPassportFullName;
        break missingId;
      }
      TextView tvPassportINN = ViewBindings.findChildViewById(rootView, R.id.tvPassportINN);
      if (tvPassportINN == null) {
        id = R.id.tvPassportINN;
        break missingId;
      }
      TextView tvPassportIssuedDate = ViewBindings.findChildViewById(rootView, R.id.tvPassportIssuedDate);
      if (tvPassportIssuedDate == null) {
        id = R.id.tvPassportIssuedDate;
        break missingId;
      }
      TextView tvPassportSex = ViewBindings.findChildViewById(rootView, R.id.tvPassportSex);
      if (tvPassportSex == null) {
        id = R.id.tvPassportSex;
        break missingId;
      }
      TextView tvPassportWhoGave = ViewBindings.findChildViewById(rootView, R.id.tvPassportWhoGave);
      if (tvPassportWhoGave == null) {
        id = R.id.tvPassportWhoGave;
        break missingId;
      }
      // Reached only when every lookup succeeds. The cast requires the root to be a
      // RelativeLayout; otherwise ClassCastException is thrown here instead of the missing-view
      // error.
      return new ItemOrderCheckPassportFullBinding((RelativeLayout) rootView, labelPassport,
          labelPassportAddress, labelPassportBirthday, labelPassportCitizen,
          labelPassportExpirationDate, labelPassportINN, labelPassportIssuedDate,
          labelPassportWhoGave, llAddressPassport, tvPassport, tvPassportAddress,
          tvPassportBirthday, tvPassportCitizen, tvPassportExpirationDate, tvPassportFullName,
          tvPassportINN, tvPassportIssuedDate, tvPassportSex, tvPassportWhoGave);
    }
    // For example, a missing tvPassportSex is reported as "Missing required view with ID:
    // kz.dalbera:id/tvPassportSex".
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached after a failed lookup, so callers get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
