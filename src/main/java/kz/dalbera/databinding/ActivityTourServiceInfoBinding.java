/*
 * Binds the activity_tour_service_info layout, whose LinearLayout root contains a GravityToolbar
 * tbTourServiceInfo and a TextView tvTourServiceInfo. Either inflate overload inflates the layout
 * and calls bind, and bind can also be used directly on a root inflated elsewhere. It checks both
 * ids before it constructs the binding, so a missing view shows up as an exception at bind time
 * rather than as a null field later.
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
import kz.dalbera.view.widgets.GravityToolbar;

public final class ActivityTourServiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GravityToolbar tbTourServiceInfo;

  @NonNull
  public final TextView tvTourServiceInfo;

  private ActivityTourServiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GravityToolbar tbTourServiceInfo, @NonNull TextView tvTourServiceInfo) {
    this.rootView = rootView;
    this.tbTourServiceInfo = tbTourServiceInfo;
    this.tvTourServiceInfo = tvTourServiceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only as the source of layout params keeps the returned view the layout root; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_tour_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourServiceInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its resource name.
    int id;
    // If tbTourServiceInfo is missing, the break happens at the first check and the message names
    // it, even when tvTourServiceInfo is missing too.
    missingId: {
      id = R.id.tbTourServiceInfo;
      GravityToolbar tbTourServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbTourServiceInfo == null) {
        break missingId;
      }

      id = R.id.tvTourServiceInfo;
      TextView tvTourServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTourServiceInfo == null) {
        break missingId;
      }

      return new ActivityTourServiceInfoBinding((LinearLayout) rootView, tbTourServiceInfo,
          tvTourServiceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
