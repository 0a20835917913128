/*
 * Exposes a ProgressBar and two TextViews from the item_reviews_rating layout on a RelativeLayout
 * root. The inflate overloads inflate the layout and call bind, which resolves each child by id
 * and builds the binding, or throws naming the first absent child.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemReviewsRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar prRating;

  @NonNull
  public final TextView tvNumberRating;

  @NonNull
  public final TextView tvTextRating;

  private ItemReviewsRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar prRating, @NonNull TextView tvNumberRating,
      @NonNull TextView tvTextRating) {
    this.rootView = rootView;
    this.prRating = prRating;
    this.tvNumberRating = tvNumberRating;
    this.tvTextRating = tvTextRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false; the root is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_reviews_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, starting with prRating, and stop at the first missing child. id
    // is assigned before each search, so it still holds that child's id when the block is left.
    missingId: {
      id = R.id.prRating;
      ProgressBar prRating = ViewBindings.findChildViewById(rootView, id);
      if (prRating == null) {
        break missingId;
      }

      id = R.id.tvNumberRating;
      TextView tvNumberRating = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRating == null) {
        break missingId;
      }

      id = R.id.tvTextRating;
      TextView tvTextRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRating == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three children are found, so a wrong root
      // type throws ClassCastException here.
      return new ItemReviewsRatingBinding((RelativeLayout) rootView, prRating, tvNumberRating,
          tvTextRating);
    }
    // Reached only by a break; getResourceName turns the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
