/*
 * Wraps the part_profile_skeleton layout, which is used only through its ShimmerFrameLayout root,
 * so the binding keeps no child references. The inflate overloads inflate the layout and call
 * bind, which checks for null and casts the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class PartProfileSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private PartProfileSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartProfileSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartProfileSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. A true attachToParent with a null parent
    // throws on the addView call.
    View root = inflater.inflate(R.layout.part_profile_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartProfileSkeletonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check produces a NullPointerException with the
    // message "rootView" for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so inner views are reachable only through getRoot(). A root that
    // is not a ShimmerFrameLayout throws ClassCastException.
    return new PartProfileSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
