/*
 * Inflates or binds the item_country_big layout, holding its RelativeLayout root and eight
 * descendant views: two image views, a LinearLayout, four text views and a plain View. Inflation
 * always goes through bind, which resolves the eight ids in order. The first id that yields no
 * view stops the search and is named in the thrown exception. Success gives a binding with every
 * field non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemCountryBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivCountryFlag;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final AppCompatTextView tvAlternativeDestination;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvVaccine;

  @NonNull
  public final AppCompatTextView tvVisaCountry;

  @NonNull
  public final View view;

  private ItemCountryBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView ivCountryFlag, @NonNull LinearLayout llCountry,
      @NonNull AppCompatTextView tvAlternativeDestination, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvVaccine, @NonNull AppCompatTextView tvVisaCountry,
      @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCountryFlag = ivCountryFlag;
    this.llCountry = llCountry;
    this.tvAlternativeDestination = tvAlternativeDestination;
    this.tvCountry = tvCountry;
    this.tvVaccine = tvVaccine;
    this.tvVisaCountry = tvVisaCountry;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that a ViewGroup parent can still shape its layout
    // params. Attaching, if requested, is done by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_country_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches the root's children and their subtrees, not the root itself.
      id = R.id.imageView;
      // If the view under this id is not an ImageView, this assignment throws ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      AppCompatImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.tvAlternativeDestination;
      AppCompatTextView tvAlternativeDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeDestination == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvVaccine;
      AppCompatTextView tvVaccine = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccine == null) {
        break missingId;
      }

      id = R.id.tvVisaCountry;
      AppCompatTextView tvVisaCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvVisaCountry == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all seven earlier views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemCountryBigBinding((RelativeLayout) rootView, imageView, ivCountryFlag,
          llCountry, tvAlternativeDestination, tvCountry, tvVaccine, tvVisaCountry, view);
    }
    // id holds whichever lookup broke out, so a missing tvVaccine yields a message ending in its
    // resource name, in package:type/entry form with id/tvVaccine at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
