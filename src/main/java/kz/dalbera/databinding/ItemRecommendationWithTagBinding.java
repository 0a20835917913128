/*
 * Exposes the progress bar and two text views of the item_recommendation_with_tag layout as typed
 * fields on a ConstraintLayout root. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves each child by id and builds the binding, or throws naming the first child it
 * cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemRecommendationWithTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagPercentage;

  private ItemRecommendationWithTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTag,
      @NonNull TextView tvTagPercentage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTag = tvTag;
    this.tvTagPercentage = tvTagPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false; attaching happens on the next lines, and only
    // when asked, where parent must then be non-null.
    View root = inflater.inflate(R.layout.item_recommendation_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationWithTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, progressBar first. Because id is updated before each search, the
    // error message below reports the first absent child; later children are not checked once one
    // is missing.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagPercentage;
      TextView tvTagPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPercentage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException only when all three children are present.
      return new ItemRecommendationWithTagBinding((ConstraintLayout) rootView, progressBar, tvTag,
          tvTagPercentage);
    }
    // This line is reached only by a break out of the block above, with id holding the missing
    // child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
