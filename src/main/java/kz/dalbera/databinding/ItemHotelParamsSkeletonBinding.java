/*
 * Holds typed references to a ShimmerFrameLayout and its four placeholder views, skeleton1 to
 * skeleton4. You get an instance either from inflate, which creates the layout and then delegates
 * to bind, or from bind on an existing view. bind checks every child in a fixed order before the
 * private constructor runs, so a returned object never has a null field.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class ItemHotelParamsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View skeleton1;

  @NonNull
  public final View skeleton2;

  @NonNull
  public final View skeleton3;

  @NonNull
  public final View skeleton4;

  private ItemHotelParamsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeleton1, @NonNull View skeleton2, @NonNull View skeleton3,
      @NonNull View skeleton4) {
    this.rootView = rootView;
    this.skeleton1 = skeleton1;
    this.skeleton2 = skeleton2;
    this.skeleton3 = skeleton3;
    this.skeleton4 = skeleton4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelParamsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelParamsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to inform inflation, and attaching is always done separately
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_hotel_params_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelParamsSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.skeleton1;
      View skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      id = R.id.skeleton2;
      View skeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton2 == null) {
        break missingId;
      }

      id = R.id.skeleton3;
      View skeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton3 == null) {
        break missingId;
      }

      id = R.id.skeleton4;
      View skeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton4 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ShimmerFrameLayout.
      return new ItemHotelParamsSkeletonBinding((ShimmerFrameLayout) rootView, skeleton1, skeleton2,
          skeleton3, skeleton4);
    }
    // Example: if skeleton1 and skeleton2 are found but skeleton3 is not, id still holds
    // R.id.skeleton3, so the message names that resource and skeleton4 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
