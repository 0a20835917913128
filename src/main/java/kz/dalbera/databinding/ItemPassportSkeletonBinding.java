/*
 * Binds the item_passport_skeleton layout, whose ShimmerFrameLayout root holds two placeholder
 * views, skeletonView2 and skeletonView3. inflate creates the views and passes the root to bind.
 * bind requires both IDs and then constructs the holder, or else throws naming the missing one.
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

public final class ItemPassportSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View skeletonView2;

  @NonNull
  public final View skeletonView3;

  private ItemPassportSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeletonView2, @NonNull View skeletonView3) {
    this.rootView = rootView;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassportSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the shimmer root without LayoutParams from its layout attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassportSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching LayoutParams. The
    // explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_passport_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassportSkeletonBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that was not found.
    int id;
    missingId: {
      id = R.id.skeletonView2;
      View skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = R.id.skeletonView3;
      View skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a ShimmerFrameLayout. getRoot()
      // returns it with that type, so callers can use its methods without casting.
      return new ItemPassportSkeletonBinding((ShimmerFrameLayout) rootView, skeletonView2,
          skeletonView3);
    }
    // Example: if skeletonView2 is found and skeletonView3 is not, the message ends with a name of
    // the form package:id/skeletonView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
