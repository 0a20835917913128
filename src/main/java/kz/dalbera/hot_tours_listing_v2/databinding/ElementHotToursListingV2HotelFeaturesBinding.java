/*
 * Gives typed access to a features element: a LinearLayoutCompat root with three text views for
 * additional features, beach type and sea line. Both inflate overloads produce
 * R.layout.element_hot_tours_listing_v2_hotel_features and pass it through bind. bind resolves
 * each view by ID and stores them in final fields, so a returned binding has every field set. A
 * layout lacking any of the three IDs never yields a binding; bind throws instead.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ElementHotToursListingV2HotelFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvFeatureAdditional;

  @NonNull
  public final AppCompatTextView tvFeatureBeachType;

  @NonNull
  public final AppCompatTextView tvFeatureSeaLine;

  /**
   * Only bind calls this constructor, after confirming that all three text views exist, which is
   * what backs the non-null annotations on the fields.
   */
  private ElementHotToursListingV2HotelFeaturesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvFeatureAdditional,
      @NonNull AppCompatTextView tvFeatureBeachType, @NonNull AppCompatTextView tvFeatureSeaLine) {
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
  public static ElementHotToursListingV2HotelFeaturesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotToursListingV2HotelFeaturesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout parameters apply without attaching. addView then
    // attaches at most once, so the root is never added twice.
    View root = inflater.inflate(R.layout.element_hot_tours_listing_v2_hotel_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotToursListingV2HotelFeaturesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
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

      return new ElementHotToursListingV2HotelFeaturesBinding((LinearLayoutCompat) rootView,
          tvFeatureAdditional, tvFeatureBeachType, tvFeatureSeaLine);
    }
    // Suppose tv_feature_additional is present but tv_feature_beach_type is missing. The second
    // check breaks out with id still equal to R.id.tv_feature_beach_type, and that name is the one
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
