/*
 * Wraps layout_flight_skeleton, a FrameLayout holding fourteen id-bearing views that the binding
 * exposes as public fields. All of them are typed as plain View except skeletonTitle. inflate
 * builds the tree and always ends in bind. bind looks up the fourteen ids one after another, stops
 * at the first one not found and throws naming it. Only when every lookup succeeds does it pass
 * them all to the constructor in a fixed order. The binding keeps no state beyond these final
 * references.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class LayoutFlightSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View airlineDivider;

  @NonNull
  public final View airlineDivider1;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View plane;

  @NonNull
  public final View plane1;

  @NonNull
  public final View privacy;

  @NonNull
  public final View skeletonCircle;

  /**
   * The only field with a narrower type than View, so text calls work on it without a cast.
   */
  @NonNull
  public final TextView skeletonTitle;

  @NonNull
  public final View ticket;

  @NonNull
  public final View ticketBack;

  @NonNull
  public final View time;

  @NonNull
  public final View time1;

  /**
   * Thirteen of the parameters share the type View, so swapping two of them in a call still
   * compiles and silently binds a field to the wrong view. The argument order in bind must match
   * this list.
   */
  private LayoutFlightSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull View airlineDivider, @NonNull View airlineDivider1, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View plane, @NonNull View plane1,
      @NonNull View privacy, @NonNull View skeletonCircle, @NonNull TextView skeletonTitle,
      @NonNull View ticket, @NonNull View ticketBack, @NonNull View time, @NonNull View time1) {
    this.rootView = rootView;
    this.airlineDivider = airlineDivider;
    this.airlineDivider1 = airlineDivider1;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.plane = plane;
    this.plane1 = plane1;
    this.privacy = privacy;
    this.skeletonCircle = skeletonCircle;
    this.skeletonTitle = skeletonTitle;
    this.ticket = ticket;
    this.ticketBack = ticketBack;
    this.time = time;
    this.time1 = time1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. bind must receive the inflated root, which
    // inflate would not return if it attached, so the view is added to the parent afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_flight_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightSkeletonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // The order of checks decides the message. With both plane1 and time missing, the exception
    // names plane1, since the block is left at the first null and later ids are never looked up.
    missingId: {
      id = R.id.airlineDivider;
      View airlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (airlineDivider == null) {
        break missingId;
      }

      id = R.id.airlineDivider1;
      View airlineDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (airlineDivider1 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.plane;
      View plane = ViewBindings.findChildViewById(rootView, id);
      if (plane == null) {
        break missingId;
      }

      id = R.id.plane1;
      View plane1 = ViewBindings.findChildViewById(rootView, id);
      if (plane1 == null) {
        break missingId;
      }

      id = R.id.privacy;
      View privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.skeletonCircle;
      View skeletonCircle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCircle == null) {
        break missingId;
      }

      id = R.id.skeletonTitle;
      // The view under skeletonTitle must be a TextView; any other kind throws ClassCastException
      // at this assignment instead of reaching the missing-view path.
      TextView skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      id = R.id.ticket;
      View ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.ticketBack;
      View ticketBack = ViewBindings.findChildViewById(rootView, id);
      if (ticketBack == null) {
        break missingId;
      }

      id = R.id.time;
      View time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time1;
      View time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the given root is another kind of
      // view, even though every child was found.
      return new LayoutFlightSkeletonBinding((FrameLayout) rootView, airlineDivider, airlineDivider1,
          divider1, divider2, divider3, plane, plane1, privacy, skeletonCircle, skeletonTitle,
          ticket, ticketBack, time, time1);
    }
    // getResourceName turns the stored id back into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
