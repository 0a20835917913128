/*
 * Wraps one inflated flight-preview row with typed references to its ConstraintLayout root,
 * seventeen child views and one nested binding for an included baggage section. inflate builds the
 * view tree and hands it to bind, and bind can also be called directly on a view inflated
 * elsewhere. In both cases bind resolves each id in turn and stops at the first one missing. The
 * included section is found as a plain View and then wrapped by ItemBagageBinding.bind, so this
 * binding stores that inner binding rather than a raw view. Fields are final and set once in the
 * private constructor.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFlightPreviewBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot returns the concrete root type that bind cast
   * it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airlineName;

  /**
   * Holds a binding object rather than a View, so code reaches the included section's children
   * through this field's own members.
   */
  @NonNull
  public final ItemBagageBinding bagageItem;

  @NonNull
  public final ImageView ivFlightLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llContainerFrom;

  @NonNull
  public final LinearLayout llContainerTo;

  @NonNull
  public final TextView tvCodeCityFrom;

  @NonNull
  public final TextView tvCodeCityTo;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvForwardBackward;

  @NonNull
  public final TextView tvNameCityFrom;

  @NonNull
  public final TextView tvNameCityTo;

  @NonNull
  public final TextView tvPlaneType;

  @NonNull
  public final TextView tvTimeFrom;

  @NonNull
  public final TextView tvTimeInJourney;

  @NonNull
  public final TextView tvTimeTo;

  @NonNull
  public final TextView tvTransferNumber;

  /**
   * Receives the nested baggage binding already built, so constructing this object never triggers
   * further lookups.
   */
  private ItemFlightPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView airlineName, @NonNull ItemBagageBinding bagageItem,
      @NonNull ImageView ivFlightLogo, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llContainerFrom, @NonNull LinearLayout llContainerTo,
      @NonNull TextView tvCodeCityFrom, @NonNull TextView tvCodeCityTo,
      @NonNull TextView tvDateFrom, @NonNull TextView tvDateTo,
      @NonNull TextView tvForwardBackward, @NonNull TextView tvNameCityFrom,
      @NonNull TextView tvNameCityTo, @NonNull TextView tvPlaneType, @NonNull TextView tvTimeFrom,
      @NonNull TextView tvTimeInJourney, @NonNull TextView tvTimeTo,
      @NonNull TextView tvTransferNumber) {
    this.rootView = rootView;
    this.airlineName = airlineName;
    this.bagageItem = bagageItem;
    this.ivFlightLogo = ivFlightLogo;
    this.linearLayout2 = linearLayout2;
    this.llContainerFrom = llContainerFrom;
    this.llContainerTo = llContainerTo;
    this.tvCodeCityFrom = tvCodeCityFrom;
    this.tvCodeCityTo = tvCodeCityTo;
    this.tvDateFrom = tvDateFrom;
    this.tvDateTo = tvDateTo;
    this.tvForwardBackward = tvForwardBackward;
    this.tvNameCityFrom = tvNameCityFrom;
    this.tvNameCityTo = tvNameCityTo;
    this.tvPlaneType = tvPlaneType;
    this.tvTimeFrom = tvTimeFrom;
    this.tvTimeInJourney = tvTimeInJourney;
    this.tvTimeTo = tvTimeTo;
    this.tvTransferNumber = tvTransferNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into LayoutParams for any
   * container.
   */
  @NonNull
  public static ItemFlightPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to build the root's layout parameters; attaching is done by
    // hand so that root is the layout root, which bind requires, rather than the parent that an
    // attaching inflate would return. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_flight_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the view that was not found,
    // and the error after the block can report it.
    missingId: {
      id = R.id.airlineName;
      TextView airlineName = ViewBindings.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.bagageItem;
      // Looked up as a plain View because this class only needs the included root to hand on; the
      // null check here covers that included root alone.
      View bagageItem = ViewBindings.findChildViewById(rootView, id);
      if (bagageItem == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws propagates out of bind
      // before ivFlightLogo and later ids are searched, and the missing-id message below is not
      // reached for it.
      ItemBagageBinding binding_bagageItem = ItemBagageBinding.bind(bagageItem);

      id = R.id.ivFlightLogo;
      ImageView ivFlightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llContainerFrom;
      LinearLayout llContainerFrom = ViewBindings.findChildViewById(rootView, id);
      if (llContainerFrom == null) {
        break missingId;
      }

      id = R.id.llContainerTo;
      LinearLayout llContainerTo = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTo == null) {
        break missingId;
      }

      id = R.id.tvCodeCityFrom;
      TextView tvCodeCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCityFrom == null) {
        break missingId;
      }

      id = R.id.tvCodeCityTo;
      TextView tvCodeCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCityTo == null) {
        break missingId;
      }

      id = R.id.tvDateFrom;
      TextView tvDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tvDateTo;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tvForwardBackward;
      TextView tvForwardBackward = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardBackward == null) {
        break missingId;
      }

      id = R.id.tvNameCityFrom;
      TextView tvNameCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCityFrom == null) {
        break missingId;
      }

      id = R.id.tvNameCityTo;
      TextView tvNameCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCityTo == null) {
        break missingId;
      }

      id = R.id.tvPlaneType;
      TextView tvPlaneType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaneType == null) {
        break missingId;
      }

      id = R.id.tvTimeFrom;
      TextView tvTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvTimeInJourney;
      TextView tvTimeInJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInJourney == null) {
        break missingId;
      }

      id = R.id.tvTimeTo;
      TextView tvTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTo == null) {
        break missingId;
      }

      id = R.id.tvTransferNumber;
      TextView tvTransferNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout, even
      // after every child was found.
      return new ItemFlightPreviewBinding((ConstraintLayout) rootView, airlineName,
          binding_bagageItem, ivFlightLogo, linearLayout2, llContainerFrom, llContainerTo,
          tvCodeCityFrom, tvCodeCityTo, tvDateFrom, tvDateTo, tvForwardBackward, tvNameCityFrom,
          tvNameCityTo, tvPlaneType, tvTimeFrom, tvTimeInJourney, tvTimeTo, tvTransferNumber);
    }
    // Only the first gap is reported: if tvPlaneType and tvTimeTo are both absent, the block
    // breaks at tvPlaneType, so only that name appears, and tvTimeTo is reported only once
    // tvPlaneType exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
