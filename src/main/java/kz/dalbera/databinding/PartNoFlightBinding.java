/*
 * Wraps the inflated part_no_flight layout, whose root must be a LinearLayoutCompat, as a
 * ViewBinding with no child references. Both inflate overloads build the view and pass it to bind,
 * which only checks for null and casts; getRoot then returns that same root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class PartNoFlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PartNoFlightBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PartNoFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartNoFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means a non-null parent only supplies layout parameters.
    // Attaching happens separately below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.part_no_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartNoFlightBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException at this cast.
    return new PartNoFlightBinding((LinearLayoutCompat) rootView);
  }
}
