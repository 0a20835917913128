/*
 * Wraps the item_review_comment_header layout, whose LinearLayout root is the only view exposed;
 * there are no child fields, so bind does no id lookups. The inflate overloads inflate the layout,
 * attach it on request, and pass the root to bind.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ItemReviewCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemReviewCommentHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCommentHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups that would fail first, this explicit check is what turns a null root
    // into an error naming rootView, rather than a failure in the cast or later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemReviewCommentHeaderBinding((LinearLayout) rootView);
  }
}
