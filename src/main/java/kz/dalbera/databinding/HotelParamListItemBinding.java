/*
 * Wraps the hotel_param_list_item layout, a ConstraintLayout root holding itemLogo,
 * paramDescription and paramName, in an object with one final field per view. The inflate
 * overloads build the tree and pass it to bind. bind resolves the three children in declaration
 * order and constructs the binding only once all are found, so a caller never gets a partly filled
 * instance.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class HotelParamListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLogo;

  @NonNull
  public final TextView paramDescription;

  @NonNull
  public final TextView paramName;

  private HotelParamListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLogo,
      @NonNull TextView paramDescription, @NonNull TextView paramName) {
    this.rootView = rootView;
    this.itemLogo = itemLogo;
    this.paramDescription = paramDescription;
    this.paramName = paramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelParamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelParamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while
    // attachToRoot false keeps the root detached until the addView below.
    View root = inflater.inflate(R.layout.hotel_param_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelParamListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found. For example, a layout without paramName reaches the throw
    // with id equal to R.id.paramName.
    missingId: {
      id = R.id.itemLogo;
      View itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.paramDescription;
      TextView paramDescription = ViewBindings.findChildViewById(rootView, id);
      if (paramDescription == null) {
        break missingId;
      }

      id = R.id.paramName;
      TextView paramName = ViewBindings.findChildViewById(rootView, id);
      if (paramName == null) {
        break missingId;
      }

      return new HotelParamListItemBinding((ConstraintLayout) rootView, itemLogo, paramDescription,
          paramName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
