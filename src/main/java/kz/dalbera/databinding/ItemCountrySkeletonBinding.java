/*
 * Inflates or binds the item_country_skeleton layout, whose root is a ShimmerFrameLayout, and
 * keeps three descendants typed only as View. bind finds them in order and throws naming the first
 * one not found, and otherwise returns a new binding.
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

public final class ItemCountrySkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Held as plain View, so any view class in the layout under this id is accepted.
   */
  @NonNull
  public final View ivCountryFlag;

  @NonNull
  public final View llCountry;

  @NonNull
  public final View view;

  private ItemCountrySkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View ivCountryFlag, @NonNull View llCountry, @NonNull View view) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.llCountry = llCountry;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountrySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountrySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The parent, if any, only supplies layout params, and attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountrySkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Searches only below the root; the root itself never matches.
      id = R.id.ivCountryFlag;
      View ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.llCountry;
      View llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ShimmerFrameLayout.
      return new ItemCountrySkeletonBinding((ShimmerFrameLayout) rootView, ivCountryFlag, llCountry,
          view);
    }
    // For a missing llCountry, the message ends with that id's resource name, id/llCountry after
    // the package part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
