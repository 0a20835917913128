/*
 * Inflates or accepts the item_order_history card and holds its four required child views in
 * public final fields. One of those views is the included hotel title part, which is wrapped in
 * its own PartHotelTitleBinding. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so every instance has had each of its views found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnLeaveReplyOrderHistory;

  @NonNull
  public final LinearLayout llLeaveReviewContent;

  @NonNull
  public final PartHotelTitleBinding partHotelTitle;

  @NonNull
  public final TextView tvHowWasYourTripInCity;

  private ItemOrderHistoryBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnLeaveReplyOrderHistory,
      @NonNull LinearLayout llLeaveReviewContent, @NonNull PartHotelTitleBinding partHotelTitle,
      @NonNull TextView tvHowWasYourTripInCity) {
    this.rootView = rootView;
    this.btnLeaveReplyOrderHistory = btnLeaveReplyOrderHistory;
    this.llLeaveReviewContent = llLeaveReviewContent;
    this.partHotelTitle = partHotelTitle;
    this.tvHowWasYourTripInCity = tvHowWasYourTripInCity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_width and layout_height are not applied and the card is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Attaching is
    // the separate addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that was not found.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first one
      // in this order is reported.
      id = R.id.btnLeaveReplyOrderHistory;
      AppCompatButton btnLeaveReplyOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveReplyOrderHistory == null) {
        break missingId;
      }

      id = R.id.llLeaveReviewContent;
      LinearLayout llLeaveReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveReviewContent == null) {
        break missingId;
      }

      id = R.id.part_hotel_title;
      View partHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (partHotelTitle == null) {
        break missingId;
      }
      // The included part is fetched as a plain View and passed to PartHotelTitleBinding.bind, so
      // the partHotelTitle field holds that nested binding rather than the view.
      PartHotelTitleBinding binding_partHotelTitle = PartHotelTitleBinding.bind(partHotelTitle);

      id = R.id.tvHowWasYourTripInCity;
      TextView tvHowWasYourTripInCity = ViewBindings.findChildViewById(rootView, id);
      if (tvHowWasYourTripInCity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemOrderHistoryBinding((CardView) rootView, btnLeaveReplyOrderHistory,
          llLeaveReviewContent, binding_partHotelTitle, tvHowWasYourTripInCity);
    }
    // Example: if the button and llLeaveReviewContent are found but part_hotel_title is not, id
    // still holds R.id.part_hotel_title, and the message ends with a name of the form
    // package:id/part_hotel_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
