/*
 * Binds an error-state element made of an image and a description text inside a ConstraintLayout.
 * inflate creates R.layout.element_hot_tours_listing_v2_smth_wrong and passes it to bind, which
 * finds iv_no_result and then tv_description under the root. Success gives a binding holding both
 * views. Failure throws a NullPointerException whose message ends with the resource name of
 * whichever lookup first returned null.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ElementHotToursListingV2SmthWrongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoResult;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ElementHotToursListingV2SmthWrongBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoResult, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.ivNoResult = ivNoResult;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHotToursListingV2SmthWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotToursListingV2SmthWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but false for attaching. Attaching happens on
    // the next line only when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.element_hot_tours_listing_v2_smth_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotToursListingV2SmthWrongBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_no_result;
      AppCompatImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Both views are confirmed non-null at this point; the root cast requires the inflated or
      // supplied view to be a ConstraintLayout.
      return new ElementHotToursListingV2SmthWrongBinding((ConstraintLayout) rootView, ivNoResult,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
