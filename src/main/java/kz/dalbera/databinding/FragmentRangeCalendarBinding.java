/*
 * Binds the fragment_range_calendar layout under a ConstraintLayout root: the inflate overloads
 * create it, and bind looks up the calendar, the included divider, the Lottie loader and the text
 * view. bind throws a NullPointerException naming the first of these it cannot find, so every
 * field of a returned binding is set.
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

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.calendar_view.CalendarView;

public final class FragmentRangeCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  /**
   * Binding for the included divider layout, built from the found view by
   * PartDividerLineBinding.bind instead of being kept as a raw View.
   */
  @NonNull
  public final PartDividerLineBinding ignoreDivider1;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final TextView tvDatesNights;

  private FragmentRangeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull PartDividerLineBinding ignoreDivider1,
      @NonNull LottieAnimationView lottieLoader, @NonNull TextView tvDatesNights) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.ignoreDivider1 = ignoreDivider1;
    this.lottieLoader = lottieLoader;
    this.tvDatesNights = tvDatesNights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRangeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually, so the value passed to bind stays the
   * layout root rather than the parent; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentRangeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_range_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order calendar, ignoreDivider1, lottieLoader, tvDatesNights decides which id is
      // reported when more than one view is missing.
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.ignoreDivider1;
      View ignoreDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider1 == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind never receives null.
      PartDividerLineBinding binding_ignoreDivider1 = PartDividerLineBinding.bind(ignoreDivider1);

      id = R.id.lottieLoader;
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.tvDatesNights;
      TextView tvDatesNights = ViewBindings.findChildViewById(rootView, id);
      if (tvDatesNights == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout with a different root type
      // fails with ClassCastException after all four lookups pass.
      return new FragmentRangeCalendarBinding((ConstraintLayout) rootView, calendar,
          binding_ignoreDivider1, lottieLoader, tvDatesNights);
    }
    // If only the loader is absent, id still holds the lottieLoader id, and the message ends with
    // a name ending in id/lottieLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
