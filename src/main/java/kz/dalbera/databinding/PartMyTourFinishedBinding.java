/*
 * Binds the part_my_tour_finished layout, a LinearLayout root holding a reply button, a
 * FrameLayout container, a header LinearLayout and two TextViews. inflate produces the tree and
 * delegates to bind. bind looks up the five children by id in declaration order and builds the
 * binding from them only when none is missing. The first absent id ends the search and is reported
 * in a NullPointerException.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartMyTourFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLeaveTourReply;

  /**
   * Typed as FrameLayout, so whatever the layout declares with this id must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout flToursContainerTourPackage;

  /**
   * Found by id among the root's children, so this is a LinearLayout distinct from rootView.
   */
  @NonNull
  public final LinearLayout llTourArchiveHeader;

  @NonNull
  public final TextView tvHotelDetails;

  @NonNull
  public final TextView tvPackageNumber;

  private PartMyTourFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLeaveTourReply,
      @NonNull FrameLayout flToursContainerTourPackage,
      @NonNull LinearLayout llTourArchiveHeader, @NonNull TextView tvHotelDetails,
      @NonNull TextView tvPackageNumber) {
    this.rootView = rootView;
    this.btnLeaveTourReply = btnLeaveTourReply;
    this.flToursContainerTourPackage = flToursContainerTourPackage;
    this.llTourArchiveHeader = llTourArchiveHeader;
    this.tvHotelDetails = tvHotelDetails;
    this.tvPackageNumber = tvPackageNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartMyTourFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartMyTourFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.part_my_tour_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartMyTourFinishedBinding bind(@NonNull View rootView) {
    int id;
    // With five lookups the reported id depends on order: if both tvHotelDetails and
    // tvPackageNumber were missing, only tvHotelDetails would appear in the message.
    missingId: {
      id = R.id.btnLeaveTourReply;
      AppCompatButton btnLeaveTourReply = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveTourReply == null) {
        break missingId;
      }

      id = R.id.flToursContainerTourPackage;
      FrameLayout flToursContainerTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (flToursContainerTourPackage == null) {
        break missingId;
      }

      id = R.id.llTourArchiveHeader;
      LinearLayout llTourArchiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTourArchiveHeader == null) {
        break missingId;
      }

      id = R.id.tvHotelDetails;
      TextView tvHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDetails == null) {
        break missingId;
      }

      id = R.id.tvPackageNumber;
      TextView tvPackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNumber == null) {
        break missingId;
      }

      // Assumes the layout's outermost element is a LinearLayout; another root type fails here
      // with ClassCastException after all five lookups succeed.
      return new PartMyTourFinishedBinding((LinearLayout) rootView, btnLeaveTourReply,
          flToursContainerTourPackage, llTourArchiveHeader, tvHotelDetails, tvPackageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
