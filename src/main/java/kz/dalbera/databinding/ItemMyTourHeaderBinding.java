/*
 * Binds a FrameLayout root holding nine children: another FrameLayout, an ImageView, a RatingBar
 * and six TextViews. inflate creates R.layout.item_my_tour_header and delegates to bind, which
 * resolves the nine children in declaration order and stops at the first missing one. The
 * constructor is private and is called only from bind after every lookup succeeds, so all public
 * fields of an instance are non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemMyTourHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClickHotelZonePackage;

  @NonNull
  public final ImageView ivHotelLargePhotoTourPackage;

  /**
   * bind requires both this RatingBar and the tvHotelRatingTourPackage TextView, so a layout
   * missing either one fails.
   */
  @NonNull
  public final RatingBar rbHotelRatingTourPackageLarge;

  @NonNull
  public final TextView tvCountryAndRegionLarge;

  @NonNull
  public final TextView tvDateTourPackageLarge;

  @NonNull
  public final TextView tvHotelRatingTourPackage;

  @NonNull
  public final TextView tvHotelTitleLarge;

  @NonNull
  public final TextView tvNightsInPackageLarge;

  @NonNull
  public final TextView tvNoFlight;

  private ItemMyTourHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClickHotelZonePackage,
      @NonNull ImageView ivHotelLargePhotoTourPackage,
      @NonNull RatingBar rbHotelRatingTourPackageLarge,
      @NonNull TextView tvCountryAndRegionLarge, @NonNull TextView tvDateTourPackageLarge,
      @NonNull TextView tvHotelRatingTourPackage, @NonNull TextView tvHotelTitleLarge,
      @NonNull TextView tvNightsInPackageLarge, @NonNull TextView tvNoFlight) {
    this.rootView = rootView;
    this.flClickHotelZonePackage = flClickHotelZonePackage;
    this.ivHotelLargePhotoTourPackage = ivHotelLargePhotoTourPackage;
    this.rbHotelRatingTourPackageLarge = rbHotelRatingTourPackageLarge;
    this.tvCountryAndRegionLarge = tvCountryAndRegionLarge;
    this.tvDateTourPackageLarge = tvDateTourPackageLarge;
    this.tvHotelRatingTourPackage = tvHotelRatingTourPackage;
    this.tvHotelTitleLarge = tvHotelTitleLarge;
    this.tvNightsInPackageLarge = tvNightsInPackageLarge;
    this.tvNoFlight = tvNoFlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTourHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTourHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs inflation. Attachment is done solely by the addView below,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_my_tour_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTourHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first null ends the
      // block with id left at that view's ID.
      id = R.id.flClickHotelZonePackage;
      FrameLayout flClickHotelZonePackage = ViewBindings.findChildViewById(rootView, id);
      if (flClickHotelZonePackage == null) {
        break missingId;
      }

      id = R.id.ivHotelLargePhotoTourPackage;
      ImageView ivHotelLargePhotoTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelLargePhotoTourPackage == null) {
        break missingId;
      }

      id = R.id.rbHotelRatingTourPackageLarge;
      RatingBar rbHotelRatingTourPackageLarge = ViewBindings.findChildViewById(rootView, id);
      if (rbHotelRatingTourPackageLarge == null) {
        break missingId;
      }

      id = R.id.tvCountryAndRegionLarge;
      TextView tvCountryAndRegionLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryAndRegionLarge == null) {
        break missingId;
      }

      id = R.id.tvDateTourPackageLarge;
      TextView tvDateTourPackageLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTourPackageLarge == null) {
        break missingId;
      }

      id = R.id.tvHotelRatingTourPackage;
      TextView tvHotelRatingTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRatingTourPackage == null) {
        break missingId;
      }

      id = R.id.tvHotelTitleLarge;
      TextView tvHotelTitleLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelTitleLarge == null) {
        break missingId;
      }

      id = R.id.tvNightsInPackageLarge;
      TextView tvNightsInPackageLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvNightsInPackageLarge == null) {
        break missingId;
      }

      // The last check: tvNoFlight is searched only after the eight earlier children were found.
      id = R.id.tvNoFlight;
      TextView tvNoFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlight == null) {
        break missingId;
      }

      // Reached only when all nine children exist; the root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new ItemMyTourHeaderBinding((FrameLayout) rootView, flClickHotelZonePackage,
          ivHotelLargePhotoTourPackage, rbHotelRatingTourPackageLarge, tvCountryAndRegionLarge,
          tvDateTourPackageLarge, tvHotelRatingTourPackage, tvHotelTitleLarge,
          tvNightsInPackageLarge, tvNoFlight);
    }
    // Example: if tvHotelTitleLarge is absent, id equals R.id.tvHotelTitleLarge, the message names
    // that resource, and tvNightsInPackageLarge and tvNoFlight are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
