/*
 * Gives typed, non-null references to the views of the part_payer_layout layout: an edit icon,
 * five LinearLayout field containers, and the value, label, name and sex text views inside them.
 * Both inflate overloads inflate the layout and pass its root to bind, and a caller can also pass
 * an already inflated root to bind directly. bind looks up every child by id in a fixed order and
 * calls the private constructor only once all of them are found. The first id with no matching
 * view ends the lookup with a NullPointerException that names that id, so no binding with a null
 * field can exist.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartPayerLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to ConstraintLayout in bind. getRoot returns it, and the
   * caller adds it to the screen unless inflate attached it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditPayer;

  @NonNull
  public final LinearLayout llCitizenContainer;

  @NonNull
  public final LinearLayout llEmailContainer;

  @NonNull
  public final LinearLayout llIinContainer;

  @NonNull
  public final LinearLayout llPassportContainer;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final TextView tvPayerCitizen;

  @NonNull
  public final TextView tvPayerCitizenLabel;

  @NonNull
  public final TextView tvPayerEmail;

  @NonNull
  public final TextView tvPayerEmailLabel;

  @NonNull
  public final TextView tvPayerIin;

  @NonNull
  public final TextView tvPayerIinLabel;

  @NonNull
  public final TextView tvPayerName;

  @NonNull
  public final TextView tvPayerPassport;

  @NonNull
  public final TextView tvPayerPassportLabel;

  @NonNull
  public final TextView tvPayerPhone;

  @NonNull
  public final TextView tvPayerPhoneLabel;

  @NonNull
  public final TextView tvPayerSex;

  private PartPayerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEditPayer,
      @NonNull LinearLayout llCitizenContainer, @NonNull LinearLayout llEmailContainer,
      @NonNull LinearLayout llIinContainer, @NonNull LinearLayout llPassportContainer,
      @NonNull LinearLayout llPhoneContainer, @NonNull TextView tvPayerCitizen,
      @NonNull TextView tvPayerCitizenLabel, @NonNull TextView tvPayerEmail,
      @NonNull TextView tvPayerEmailLabel, @NonNull TextView tvPayerIin,
      @NonNull TextView tvPayerIinLabel, @NonNull TextView tvPayerName,
      @NonNull TextView tvPayerPassport, @NonNull TextView tvPayerPassportLabel,
      @NonNull TextView tvPayerPhone, @NonNull TextView tvPayerPhoneLabel,
      @NonNull TextView tvPayerSex) {
    this.rootView = rootView;
    this.ivEditPayer = ivEditPayer;
    this.llCitizenContainer = llCitizenContainer;
    this.llEmailContainer = llEmailContainer;
    this.llIinContainer = llIinContainer;
    this.llPassportContainer = llPassportContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.tvPayerCitizen = tvPayerCitizen;
    this.tvPayerCitizenLabel = tvPayerCitizenLabel;
    this.tvPayerEmail = tvPayerEmail;
    this.tvPayerEmailLabel = tvPayerEmailLabel;
    this.tvPayerIin = tvPayerIin;
    this.tvPayerIinLabel = tvPayerIinLabel;
    this.tvPayerName = tvPayerName;
    this.tvPayerPassport = tvPayerPassport;
    this.tvPayerPassportLabel = tvPayerPassportLabel;
    this.tvPayerPhone = tvPayerPhone;
    this.tvPayerPhoneLabel = tvPayerPhoneLabel;
    this.tvPayerSex = tvPayerSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_* attributes against a
    // container, and the view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with it true would return the parent
    // instead of the layout root. Attaching separately below means bind always receives the root,
    // while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.part_payer_layout, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but attachToParent true needs a non-null parent, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPayerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so a break leaves it holding the id that was not
    // found. The code after the block uses it to build the message.
    missingId: {
      id = R.id.ivEditPayer;
      // findChildViewById searches the views below rootView. Lookups run in field order, so if
      // several ids are missing only the first, ivEditPayer here, is reported.
      ImageView ivEditPayer = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPayer == null) {
        break missingId;
      }

      id = R.id.llCitizenContainer;
      LinearLayout llCitizenContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCitizenContainer == null) {
        break missingId;
      }

      id = R.id.llEmailContainer;
      LinearLayout llEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContainer == null) {
        break missingId;
      }

      id = R.id.llIinContainer;
      LinearLayout llIinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIinContainer == null) {
        break missingId;
      }

      id = R.id.llPassportContainer;
      LinearLayout llPassportContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassportContainer == null) {
        break missingId;
      }

      id = R.id.llPhoneContainer;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.tvPayerCitizen;
      TextView tvPayerCitizen = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerCitizen == null) {
        break missingId;
      }

      id = R.id.tvPayerCitizenLabel;
      TextView tvPayerCitizenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerCitizenLabel == null) {
        break missingId;
      }

      id = R.id.tvPayerEmail;
      TextView tvPayerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerEmail == null) {
        break missingId;
      }

      id = R.id.tvPayerEmailLabel;
      TextView tvPayerEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvPayerIin;
      TextView tvPayerIin = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerIin == null) {
        break missingId;
      }

      id = R.id.tvPayerIinLabel;
      TextView tvPayerIinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerIinLabel == null) {
        break missingId;
      }

      // The name and sex views are looked up like the others, so a layout without either one fails
      // too, even though neither has a container or label field.
      id = R.id.tvPayerName;
      TextView tvPayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerName == null) {
        break missingId;
      }

      id = R.id.tvPayerPassport;
      TextView tvPayerPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerPassport == null) {
        break missingId;
      }

      id = R.id.tvPayerPassportLabel;
      TextView tvPayerPassportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerPassportLabel == null) {
        break missingId;
      }

      id = R.id.tvPayerPhone;
      TextView tvPayerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerPhone == null) {
        break missingId;
      }

      id = R.id.tvPayerPhoneLabel;
      TextView tvPayerPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvPayerSex;
      TextView tvPayerSex = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerSex == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here instead of the missing-view exception.
      return new PartPayerLayoutBinding((ConstraintLayout) rootView, ivEditPayer,
          llCitizenContainer, llEmailContainer, llIinContainer, llPassportContainer, llPhoneContainer,
          tvPayerCitizen, tvPayerCitizenLabel, tvPayerEmail, tvPayerEmailLabel, tvPayerIin,
          tvPayerIinLabel, tvPayerName, tvPayerPassport, tvPayerPassportLabel, tvPayerPhone,
          tvPayerPhoneLabel, tvPayerSex);
    }
    // Reached only through a break. It turns the numeric id into its resource name, such as
    // "kz.dalbera:id/tvPayerSex", so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a layout mismatch even though no reference was
    // dereferenced, so code catching it here is handling a missing view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
