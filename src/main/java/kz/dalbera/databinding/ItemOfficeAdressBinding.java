/*
 * Binds the item_office_adress layout, whose RelativeLayout root also serves as the llOfficeItem
 * field, alongside a pin icon and the office address text. bind finds the two children by id,
 * takes the root by cast, and throws a NullPointerException naming the first child not found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOfficeAdressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icAddressPin;

  /**
   * Points to the same object as rootView, because both come from casting the view passed to bind.
   */
  @NonNull
  public final RelativeLayout llOfficeItem;

  @NonNull
  public final TextView tvOfficeAddress;

  private ItemOfficeAdressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icAddressPin, @NonNull RelativeLayout llOfficeItem,
      @NonNull TextView tvOfficeAddress) {
    this.rootView = rootView;
    this.icAddressPin = icAddressPin;
    this.llOfficeItem = llOfficeItem;
    this.tvOfficeAddress = tvOfficeAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the call to addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_office_adress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeAdressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is icAddressPin, then tvOfficeAddress. id holds whichever was tried last
    // when the block is left.
    missingId: {
      id = R.id.icAddressPin;
      ImageView icAddressPin = ViewBindings.findChildViewById(rootView, id);
      if (icAddressPin == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, because findChildViewById does not match the
      // root itself. id still holds R.id.icAddressPin here. A root that is not a RelativeLayout
      // throws ClassCastException at this line, before the second lookup.
      RelativeLayout llOfficeItem = (RelativeLayout) rootView;

      id = R.id.tvOfficeAddress;
      TextView tvOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeAddress == null) {
        break missingId;
      }

      return new ItemOfficeAdressBinding((RelativeLayout) rootView, icAddressPin, llOfficeItem,
          tvOfficeAddress);
    }
    // Reached only by a break. It builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
