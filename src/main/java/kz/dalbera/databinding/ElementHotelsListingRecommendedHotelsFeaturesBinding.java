/*
 * Binds the element_hotels_listing_recommended_hotels_features layout, a LinearLayoutCompat root
 * with three AppCompatTextViews for additional features, beach type and sea line, into final
 * fields. The two inflate overloads create the view tree and finish by calling bind, which can
 * also wrap a root inflated elsewhere. bind searches for tv_feature_additional,
 * tv_feature_beach_type and tv_feature_sea_line in that sequence. The first one it cannot find
 * aborts the lookups with a NullPointerException naming that resource, so a partly built binding
 * is never returned.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Only bind creates instances, and only after all three views are found, so every public field is
 * non-null.
 */
public final class ElementHotelsListingRecommendedHotelsFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvFeatureAdditional;

  @NonNull
  public final AppCompatTextView tvFeatureBeachType;

  @NonNull
  public final AppCompatTextView tvFeatureSeaLine;

  private ElementHotelsListingRecommendedHotelsFeaturesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvFeatureAdditional, @NonNull AppCompatTextView tvFeatureBeachType,
      @NonNull AppCompatTextView tvFeatureSeaLine) {
    this.rootView = rootView;
    this.tvFeatureAdditional = tvFeatureAdditional;
    this.tvFeatureBeachType = tvFeatureBeachType;
    this.tvFeatureSeaLine = tvFeatureSeaLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHotelsListingRecommendedHotelsFeaturesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent and no attachment. The root then
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotelsListingRecommendedHotelsFeaturesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the addView call
    // below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.element_hotels_listing_recommended_hotels_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotelsListingRecommendedHotelsFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every null result breaks to the throw below, skipping the constructor. With id set just
    // before each lookup, a missing tv_feature_sea_line is reported after the first two have
    // succeeded.
    missingId: {
      id = R.id.tv_feature_additional;
      AppCompatTextView tvFeatureAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureAdditional == null) {
        break missingId;
      }

      id = R.id.tv_feature_beach_type;
      AppCompatTextView tvFeatureBeachType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureBeachType == null) {
        break missingId;
      }

      id = R.id.tv_feature_sea_line;
      AppCompatTextView tvFeatureSeaLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureSeaLine == null) {
        break missingId;
      }

      // The root has to be a LinearLayoutCompat, otherwise this cast throws ClassCastException
      // despite every child being found.
      return new ElementHotelsListingRecommendedHotelsFeaturesBinding((LinearLayoutCompat) rootView,
          tvFeatureAdditional, tvFeatureBeachType, tvFeatureSeaLine);
    }
    // Converts the id of the first missing view into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
