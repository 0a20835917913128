/*
 * Gives typed access to the views of a tour banner price item whose root is a LinearLayout. The
 * item holds a date-and-nights button and a tourist-count button, each with an icon and a text
 * view. Both inflate overloads inflate item_tour_banner_price and pass the root to bind. bind
 * resolves all six children by id in order and throws naming the first absent one, so a returned
 * binding has every field non-null.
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

public final class ItemTourBannerPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDateAndNight;

  /**
   * A ConstraintLayout here, unlike btnDateAndNight, which is a LinearLayout; bind's lookup
   * assigns it to that type.
   */
  @NonNull
  public final ConstraintLayout btnTouristsCount;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivTourist;

  @NonNull
  public final TextView tvDateAndNight;

  @NonNull
  public final TextView tvTouristCount;

  private ItemTourBannerPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDateAndNight, @NonNull ConstraintLayout btnTouristsCount,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivTourist,
      @NonNull TextView tvDateAndNight, @NonNull TextView tvTouristCount) {
    this.rootView = rootView;
    this.btnDateAndNight = btnDateAndNight;
    this.btnTouristsCount = btnTouristsCount;
    this.ivCalendar = ivCalendar;
    this.ivTourist = ivTourist;
    this.tvDateAndNight = tvDateAndNight;
    this.tvTouristCount = tvTouristCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourBannerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourBannerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tour_banner_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourBannerPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and record each id first. If ivCalendar and tvTouristCount are
    // both missing, the break happens at ivCalendar, and the message names that view only.
    missingId: {
      id = R.id.btnDateAndNight;
      LinearLayout btnDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (btnDateAndNight == null) {
        break missingId;
      }

      id = R.id.btnTouristsCount;
      ConstraintLayout btnTouristsCount = ViewBindings.findChildViewById(rootView, id);
      if (btnTouristsCount == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivTourist;
      ImageView ivTourist = ViewBindings.findChildViewById(rootView, id);
      if (ivTourist == null) {
        break missingId;
      }

      id = R.id.tvDateAndNight;
      TextView tvDateAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndNight == null) {
        break missingId;
      }

      id = R.id.tvTouristCount;
      TextView tvTouristCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristCount == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException after all six
      // children are found.
      return new ItemTourBannerPriceBinding((LinearLayout) rootView, btnDateAndNight,
          btnTouristsCount, ivCalendar, ivTourist, tvDateAndNight, tvTouristCount);
    }
    // Reached only by a break, so id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
