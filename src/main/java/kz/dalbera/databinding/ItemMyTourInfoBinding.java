/*
 * Holds references to the views of the item_my_tour_info layout. These are three nested layouts,
 * each bound through its own binding class, a TextView for the hotel address, and the FrameLayout
 * root itself. bind looks up each required child by id in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names it. Otherwise the constructor sets
 * every field once.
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
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class ItemMyTourInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PartDividerLineBinding dividerHotelOnMap;

  @NonNull
  public final PartHotelTitleBinding partHotelTitle;

  @NonNull
  public final PartOrderTourParamBinding partOrderTourParam;

  /**
   * The same object that getRoot returns, kept as a second typed field under the root's own id
   * name.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvHotelAddress;

  private ItemMyTourInfoBinding(@NonNull FrameLayout rootView,
      @NonNull PartDividerLineBinding dividerHotelOnMap,
      @NonNull PartHotelTitleBinding partHotelTitle,
      @NonNull PartOrderTourParamBinding partOrderTourParam, @NonNull FrameLayout root,
      @NonNull TextView tvHotelAddress) {
    this.rootView = rootView;
    this.dividerHotelOnMap = dividerHotelOnMap;
    this.partHotelTitle = partHotelTitle;
    this.partOrderTourParam = partOrderTourParam;
    this.root = root;
    this.tvHotelAddress = tvHotelAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTourInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below, so
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_tour_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTourInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if the first three children are found and tvHotelAddress is not, the message names
    // tvHotelAddress.
    missingId: {
      id = R.id.dividerHotelOnMap;
      View dividerHotelOnMap = ViewBindings.findChildViewById(rootView, id);
      if (dividerHotelOnMap == null) {
        break missingId;
      }
      // The nested binding's own bind runs on the found child before the next lookup, so anything
      // it throws comes before the later ids are checked.
      PartDividerLineBinding binddividerHotelOnMap = PartDividerLineBinding.bind(dividerHotelOnMap);

      id = R.id.part_hotel_title;
      View partHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (partHotelTitle == null) {
        break missingId;
      }
      PartHotelTitleBinding bindpartHotelTitle = PartHotelTitleBinding.bind(partHotelTitle);

      id = R.id.part_order_tour_param;
      View partOrderTourParam = ViewBindings.findChildViewById(rootView, id);
      if (partOrderTourParam == null) {
        break missingId;
      }
      PartOrderTourParamBinding bindpartOrderTourParam = PartOrderTourParamBinding.bind(partOrderTourParam);

      // The root is taken by cast rather than looked up, because ViewBindings.findChildViewById
      // searches only the root's descendants. id is left untouched here. A root that is not a
      // FrameLayout throws ClassCastException at this line.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvHotelAddress;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      return new ItemMyTourInfoBinding((FrameLayout) rootView, binddividerHotelOnMap,
          bindpartHotelTitle, bindpartOrderTourParam, root, tvHotelAddress);
    }
    // Reached only through a break. getResourceName yields a name such as
    // kz.dalbera:id/tvHotelAddress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
