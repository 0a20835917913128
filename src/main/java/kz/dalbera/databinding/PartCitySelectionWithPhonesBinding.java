/*
 * Binds the part_city_selection_with_phones layout to typed fields; its LinearLayout root holds an
 * inner LinearLayout, a RecyclerView, a TextView and a plain View. Inflation goes through bind,
 * which looks each of the four up by id in turn and throws on the first one it cannot find. Every
 * public field is a separate child lookup, and none of them is the root itself.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartCitySelectionWithPhonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCityOffices;

  @NonNull
  public final RecyclerView rvOfficesPhones;

  @NonNull
  public final TextView tvSelectedCity;

  /**
   * Typed as a plain View, so a caller needing a subclass has to cast it. The field name matches
   * the id R.id.view.
   */
  @NonNull
  public final View view;

  private PartCitySelectionWithPhonesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCityOffices, @NonNull RecyclerView rvOfficesPhones,
      @NonNull TextView tvSelectedCity, @NonNull View view) {
    this.rootView = rootView;
    this.llCityOffices = llCityOffices;
    this.rvOfficesPhones = rvOfficesPhones;
    this.tvSelectedCity = tvSelectedCity;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartCitySelectionWithPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartCitySelectionWithPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_city_selection_with_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartCitySelectionWithPhonesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checks run llCityOffices, rvOfficesPhones, tvSelectedCity, then view, which decides which
      // id the error names when more than one is missing.
      id = R.id.llCityOffices;
      LinearLayout llCityOffices = ViewBindings.findChildViewById(rootView, id);
      if (llCityOffices == null) {
        break missingId;
      }

      id = R.id.rvOfficesPhones;
      RecyclerView rvOfficesPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvOfficesPhones == null) {
        break missingId;
      }

      id = R.id.tvSelectedCity;
      TextView tvSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCity == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The cast to LinearLayout is the one
      // place the root's type is checked.
      return new PartCitySelectionWithPhonesBinding((LinearLayout) rootView, llCityOffices,
          rvOfficesPhones, tvSelectedCity, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
