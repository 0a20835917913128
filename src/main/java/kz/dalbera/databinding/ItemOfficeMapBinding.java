/*
 * Binds the item_office_map layout: a CardView root holding an open-on-map button and four text
 * views for address, city and office-hours state. Both inflate overloads build the tree and call
 * bind. bind finds every child by id in constructor order and stops at the first absent one with a
 * NullPointerException naming it. On success all five fields are set once and never change.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOfficeMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOpenOnMap;

  @NonNull
  public final TextView tvHelpAddressOnMap;

  @NonNull
  public final TextView tvHelpCityOnMap;

  @NonNull
  public final TextView tvHelpIsWorkNow;

  @NonNull
  public final TextView tvIsOfficeOpen;

  private ItemOfficeMapBinding(@NonNull CardView rootView, @NonNull Button btnOpenOnMap,
      @NonNull TextView tvHelpAddressOnMap, @NonNull TextView tvHelpCityOnMap,
      @NonNull TextView tvHelpIsWorkNow, @NonNull TextView tvIsOfficeOpen) {
    this.rootView = rootView;
    this.btnOpenOnMap = btnOpenOnMap;
    this.tvHelpAddressOnMap = tvHelpAddressOnMap;
    this.tvHelpCityOnMap = tvHelpCityOnMap;
    this.tvHelpIsWorkNow = tvHelpIsWorkNow;
    this.tvIsOfficeOpen = tvIsOfficeOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_office_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the five lookups. For example, if the button and the two
    // address and city texts are found but tvHelpIsWorkNow is not, the message names
    // R.id.tvHelpIsWorkNow.
    missingId: {
      id = R.id.btnOpenOnMap;
      // The result is typed as Button. A view under this id of another class causes
      // ClassCastException here rather than a null result.
      Button btnOpenOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenOnMap == null) {
        break missingId;
      }

      id = R.id.tvHelpAddressOnMap;
      TextView tvHelpAddressOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpAddressOnMap == null) {
        break missingId;
      }

      id = R.id.tvHelpCityOnMap;
      TextView tvHelpCityOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCityOnMap == null) {
        break missingId;
      }

      id = R.id.tvHelpIsWorkNow;
      TextView tvHelpIsWorkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpIsWorkNow == null) {
        break missingId;
      }

      id = R.id.tvIsOfficeOpen;
      TextView tvIsOfficeOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOfficeOpen == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a CardView throws ClassCastException only after
      // all five children are found.
      return new ItemOfficeMapBinding((CardView) rootView, btnOpenOnMap, tvHelpAddressOnMap,
          tvHelpCityOnMap, tvHelpIsWorkNow, tvIsOfficeOpen);
    }
    // getResourceName renders the failed id as its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
