/*
 * Binds activity_review, a layout that is only a FrameLayout, so the root returned by getRoot()
 * and flContainerReview are the same view. The inflate overloads only inflate and delegate to
 * bind, which checks the root for null and casts it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerReview;

  private ActivityReviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerReview) {
    this.rootView = rootView;
    this.flContainerReview = flContainerReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, which leaves the optional addView
    // below as the one place where the root joins parent.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no search by id, because the container is the root itself; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout flContainerReview = (FrameLayout) rootView;

    return new ActivityReviewBinding((FrameLayout) rootView, flContainerReview);
  }
}
