/*
 * Wraps the item_booking_banner layout, a RelativeLayout root with a single TextView,
 * tvBookingBanner. The inflate overloads create the view tree and hand it to bind. bind looks the
 * TextView up by id and builds the binding, or throws a NullPointerException naming the id if it
 * is missing.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemBookingBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBookingBanner;

  private ItemBookingBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBookingBanner) {
    this.rootView = rootView;
    this.tvBookingBanner = tvBookingBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added to
    // parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_booking_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBookingBanner;
      TextView tvBookingBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingBanner == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemBookingBannerBinding((RelativeLayout) rootView, tvBookingBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
