/*
 * Wraps a help phone number row whose LinearLayout root doubles as the llHelpCityNumber field,
 * plus one TextView child. inflate produces the view tree and hands it to bind, which takes the
 * root directly for that field and looks up only tvHelpNumber. That makes tvHelpNumber the only id
 * the missing-view error can ever report.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemHelpPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelpCityNumber;

  @NonNull
  public final TextView tvHelpNumber;

  private ItemHelpPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHelpCityNumber, @NonNull TextView tvHelpNumber) {
    this.rootView = rootView;
    this.llHelpCityNumber = llHelpCityNumber;
    this.tvHelpNumber = tvHelpNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView so bind receives the
    // layout root, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_help_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children, so the root's own id could not be found that
    // way. Taking it by cast means rootView and llHelpCityNumber are the same object, and a root
    // that is not a LinearLayout throws ClassCastException rather than a missing-view error.
    missingId: {
      // The root layout itself is the llHelpCityNumber view
      LinearLayout llHelpCityNumber = (LinearLayout) rootView;

      // As the only checked id, a break always leaves id equal to R.id.tvHelpNumber.
      id = R.id.tvHelpNumber;
      TextView tvHelpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpNumber == null) {
        break missingId;
      }

      return new ItemHelpPhoneNumberBinding((LinearLayout) rootView, llHelpCityNumber, tvHelpNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
