/*
 * Binds the calendar_item_week layout, a LinearLayout root holding seven CalendarDayView children.
 * The inflate overloads inflate the layout and pass its root to bind, which finds each
 * CalendarDayView by id and throws a NullPointerException naming the first one it cannot find. The
 * root is exposed twice, through getRoot and through llWeekCalendar, and both refer to the same
 * LinearLayout object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.calendar_view.CalendarDayView;

public final class CalendarItemWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven CalendarDayView fields are declared in alphabetical order of their names. The
   * constructor parameters and bind's lookups use the same order.
   */
  @NonNull
  public final CalendarDayView cdvFriCalendar;

  @NonNull
  public final CalendarDayView cdvMonCalendar;

  @NonNull
  public final CalendarDayView cdvSatCalendar;

  @NonNull
  public final CalendarDayView cdvSunCalendar;

  @NonNull
  public final CalendarDayView cdvThuCalendar;

  @NonNull
  public final CalendarDayView cdvTueCalendar;

  @NonNull
  public final CalendarDayView cdvWedCalendar;

  /**
   * Not looked up as a child: bind sets it to the root itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llWeekCalendar;

  private CalendarItemWeekBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarDayView cdvFriCalendar, @NonNull CalendarDayView cdvMonCalendar,
      @NonNull CalendarDayView cdvSatCalendar, @NonNull CalendarDayView cdvSunCalendar,
      @NonNull CalendarDayView cdvThuCalendar, @NonNull CalendarDayView cdvTueCalendar,
      @NonNull CalendarDayView cdvWedCalendar, @NonNull LinearLayout llWeekCalendar) {
    this.rootView = rootView;
    this.cdvFriCalendar = cdvFriCalendar;
    this.cdvMonCalendar = cdvMonCalendar;
    this.cdvSatCalendar = cdvSatCalendar;
    this.cdvSunCalendar = cdvSunCalendar;
    this.cdvThuCalendar = cdvThuCalendar;
    this.cdvTueCalendar = cdvTueCalendar;
    this.cdvWedCalendar = cdvWedCalendar;
    this.llWeekCalendar = llWeekCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attachToRoot false keeps the inflated row,
    // rather than the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.calendar_item_week, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing CalendarDayView breaks out with id holding its own id. Because the lookups run
    // in alphabetical order of the field names, when several are missing the reported one is the
    // alphabetically first, cdvFriCalendar before cdvMonCalendar.
    missingId: {
      id = R.id.cdvFriCalendar;
      CalendarDayView cdvFriCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdvFriCalendar == null) {
        break missingId;
      }

      id = R.id.cdvMonCalendar;
      CalendarDayView cdvMonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdvMonCalendar == null) {
        break missingId;
      }

      id = R.id.cdvSatCalendar;
      CalendarDayView cdvSatCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdvSatCalendar == null) {
        break missingId;
      }

      id = R.id.cdvSunCalendar;
      CalendarDayView cdvSunCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdvSunCalendar == null) {
        break missingId;
      }

      id = R.id.cdvThuCalendar;
      CalendarDayView cdvThuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdvThuCalendar == null) {
        break missingId;
      }

      id = R.id.cdvTueCalendar;
      CalendarDayView cdvTueCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdvTueCalendar == null) {
        break missingId;
      }

      id = R.id.cdvWedCalendar;
      CalendarDayView cdvWedCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdvWedCalendar == null) {
        break missingId;
      }

      // No lookup is done for this field. The cast requires rootView to be a LinearLayout and
      // throws ClassCastException otherwise, before the constructor call repeats the same cast.
      LinearLayout llWeekCalendar = (LinearLayout) rootView;

      return new CalendarItemWeekBinding((LinearLayout) rootView, cdvFriCalendar, cdvMonCalendar,
          cdvSatCalendar, cdvSunCalendar, cdvThuCalendar, cdvTueCalendar, cdvWedCalendar,
          llWeekCalendar);
    }
    // Reachable only through a break from the block above, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
