/*
 * Binds the calendar_item_day layout, whose views are inflated directly into a supplied parent
 * that then serves as the binding's root. inflate requires that parent, attaches the layout's
 * views to it and calls bind on the parent itself, so the lookups search the parent's children.
 * bind returns a binding only when all seven ids are found and otherwise throws a
 * NullPointerException naming the first missing one. Unlike the other bindings here, the root is
 * typed as a plain View and is never cast.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class CalendarItemDayBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when the binding is built through inflate, this is the
   * caller's parent, not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDayCircle;

  @NonNull
  public final ImageView ivDayEnd;

  @NonNull
  public final ImageView ivDayMiddle;

  @NonNull
  public final ImageView ivDayStart;

  @NonNull
  public final RelativeLayout rvDaysBackground;

  @NonNull
  public final TextView tvDayCalendar;

  @NonNull
  public final TextView tvPrice;

  private CalendarItemDayBinding(@NonNull View rootView, @NonNull ImageView ivDayCircle,
      @NonNull ImageView ivDayEnd, @NonNull ImageView ivDayMiddle, @NonNull ImageView ivDayStart,
      @NonNull RelativeLayout rvDaysBackground, @NonNull TextView tvDayCalendar,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivDayCircle = ivDayCircle;
    this.ivDayEnd = ivDayEnd;
    this.ivDayMiddle = ivDayMiddle;
    this.ivDayStart = ivDayStart;
    this.rvDaysBackground = rvDaysBackground;
    this.tvDayCalendar = tvDayCalendar;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
    // parent into a NullPointerException labelled "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated content to it.
    // The return value is not needed, since bind works from parent directly.
    inflater.inflate(R.layout.calendar_item_day, parent);
    // Binding the parent means getRoot() returns the caller's container, and the lookups search
    // everything under that parent, including children it already had.
    return bind(parent);
  }

  @NonNull
  public static CalendarItemDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed and stop at the first null. For example, a parent that holds
    // ivDayCircle but lacks ivDayEnd ends the block with id equal to R.id.ivDayEnd.
    missingId: {
      id = R.id.ivDayCircle;
      ImageView ivDayCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivDayCircle == null) {
        break missingId;
      }

      id = R.id.ivDayEnd;
      ImageView ivDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDayEnd == null) {
        break missingId;
      }

      id = R.id.ivDayMiddle;
      ImageView ivDayMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivDayMiddle == null) {
        break missingId;
      }

      id = R.id.ivDayStart;
      ImageView ivDayStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDayStart == null) {
        break missingId;
      }

      id = R.id.rvDaysBackground;
      RelativeLayout rvDaysBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysBackground == null) {
        break missingId;
      }

      id = R.id.tvDayCalendar;
      TextView tvDayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCalendar == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // No cast is applied, so any view type is accepted as the root.
      return new CalendarItemDayBinding(rootView, ivDayCircle, ivDayEnd, ivDayMiddle, ivDayStart,
          rvDaysBackground, tvDayCalendar, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
