/*
 * Wraps a view tree whose root is a ShimmerFrameLayout and has no child fields, so bind only
 * checks and casts the root, and getRoot returns that same object.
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

public final class PartHelpSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private PartHelpSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHelpSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHelpSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_help_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHelpSkeletonBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so a null root is rejected here with the parameter
    // name as the message, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartHelpSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
