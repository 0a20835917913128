/*
 * Builds the view holder for the item_filter_hotel_class layout, a RelativeLayout row with a
 * checkbox, a separate click-zone view, a LinearLayout and a count TextView. The inflate overloads
 * inflate the layout and pass its root to bind. bind can also be used on an existing root. bind
 * looks up the four children in a fixed order and stops at the first one that is absent, so a
 * successful result carries no null fields.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFilterHotelClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbHotelClassFilter;

  /**
   * Typed only as View, so bind accepts any view type carrying this id; callers that need more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View clickZoneHotelClassFilter;

  /**
   * Resolved and kept like the other children; bind fails if the layout has no view with this id,
   * even though the field is only a LinearLayout reference.
   */
  @NonNull
  public final LinearLayout llIgnore;

  @NonNull
  public final TextView tvCountHotelClassFilter;

  private ItemFilterHotelClassBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbHotelClassFilter, @NonNull View clickZoneHotelClassFilter,
      @NonNull LinearLayout llIgnore, @NonNull TextView tvCountHotelClassFilter) {
    this.rootView = rootView;
    this.cbHotelClassFilter = cbHotelClassFilter;
    this.clickZoneHotelClassFilter = clickZoneHotelClassFilter;
    this.llIgnore = llIgnore;
    this.tvCountHotelClassFilter = tvCountHotelClassFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterHotelClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterHotelClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the explicit addView then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_hotel_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterHotelClassBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error reports the first
      // one in this sequence, for example cbHotelClassFilter before llIgnore.
      id = R.id.cbHotelClassFilter;
      AppCompatCheckBox cbHotelClassFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbHotelClassFilter == null) {
        break missingId;
      }

      id = R.id.clickZoneHotelClassFilter;
      View clickZoneHotelClassFilter = ViewBindings.findChildViewById(rootView, id);
      if (clickZoneHotelClassFilter == null) {
        break missingId;
      }

      id = R.id.llIgnore;
      LinearLayout llIgnore = ViewBindings.findChildViewById(rootView, id);
      if (llIgnore == null) {
        break missingId;
      }

      id = R.id.tvCountHotelClassFilter;
      TextView tvCountHotelClassFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHotelClassFilter == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type therefore
      // fails with a ClassCastException rather than the missing-view error.
      return new ItemFilterHotelClassBinding((RelativeLayout) rootView, cbHotelClassFilter,
          clickZoneHotelClassFilter, llIgnore, tvCountHotelClassFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
