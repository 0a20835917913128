/*
 * Binds the part_smart_filter_hotels_list_banner layout, a ConstraintLayout root containing a
 * LinearLayout banner with a title and a description, to an object with typed fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the banner container, the
 * description and the title in that order. It builds the binding once all three are found,
 * otherwise it throws NullPointerException naming the first missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartSmartFilterHotelsListBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view found below the root, not the root itself. getRoot() returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout llSmartFilterBanner;

  @NonNull
  public final TextView tvSmartFiltersBannerDescription;

  @NonNull
  public final TextView tvSmartFiltersBannerTitle;

  private PartSmartFilterHotelsListBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSmartFilterBanner,
      @NonNull TextView tvSmartFiltersBannerDescription,
      @NonNull TextView tvSmartFiltersBannerTitle) {
    this.rootView = rootView;
    this.llSmartFilterBanner = llSmartFilterBanner;
    this.tvSmartFiltersBannerDescription = tvSmartFiltersBannerDescription;
    this.tvSmartFiltersBannerTitle = tvSmartFiltersBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSmartFilterHotelsListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSmartFilterHotelsListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the banner root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.part_smart_filter_hotels_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSmartFilterHotelsListBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.llSmartFilterBanner;
      LinearLayout llSmartFilterBanner = ViewBindings.findChildViewById(rootView, id);
      if (llSmartFilterBanner == null) {
        break missingId;
      }

      // The description is searched before the title, so a layout missing both reports the
      // description.
      id = R.id.tvSmartFiltersBannerDescription;
      TextView tvSmartFiltersBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartFiltersBannerDescription == null) {
        break missingId;
      }

      id = R.id.tvSmartFiltersBannerTitle;
      TextView tvSmartFiltersBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartFiltersBannerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view exception, if the root is not a
      // ConstraintLayout.
      return new PartSmartFilterHotelsListBannerBinding((ConstraintLayout) rootView,
          llSmartFilterBanner, tvSmartFiltersBannerDescription, tvSmartFiltersBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of the first absent view among the three.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
