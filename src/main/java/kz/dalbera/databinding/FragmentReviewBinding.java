/*
 * Binds the fragment_review layout, whose RelativeLayout root also serves as the coReview field.
 * bind walks the back button, the included progress layout, the review list and the toolbar views
 * in a fixed order, setting id before each lookup so a missing view can be named in the thrown
 * NullPointerException. The inflate overloads only create the layout and delegate to bind.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout coReview;

  @NonNull
  public final ImageView navigationBackBtn;

  /**
   * Nested binding for the included progress layout, made in bind from the view with id progress.
   */
  @NonNull
  public final PartProgressBarBinding progress;

  @NonNull
  public final RecyclerView rvMainReview;

  @NonNull
  public final ConstraintLayout tbReviews;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView tvToolbarTitleReviews;

  private FragmentReviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout coReview,
      @NonNull ImageView navigationBackBtn, @NonNull PartProgressBarBinding progress,
      @NonNull RecyclerView rvMainReview, @NonNull ConstraintLayout tbReviews,
      @NonNull View toolbarBackground, @NonNull TextView tvToolbarTitleReviews) {
    this.rootView = rootView;
    this.coReview = coReview;
    this.navigationBackBtn = navigationBackBtn;
    this.progress = progress;
    this.rvMainReview = rvMainReview;
    this.tbReviews = tbReviews;
    this.toolbarBackground = toolbarBackground;
    this.tvToolbarTitleReviews = tvToolbarTitleReviews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root manually, so bind always receives the
   * layout root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException instead of the missing-view message; it sets no id, which the next line
      // assigns first.
      RelativeLayout coReview = (RelativeLayout) rootView;

      id = R.id.navigationBackBtn;
      ImageView navigationBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBackBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never sees null.
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      id = R.id.rvMainReview;
      RecyclerView rvMainReview = ViewBindings.findChildViewById(rootView, id);
      if (rvMainReview == null) {
        break missingId;
      }

      id = R.id.tbReviews;
      ConstraintLayout tbReviews = ViewBindings.findChildViewById(rootView, id);
      if (tbReviews == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleReviews;
      TextView tvToolbarTitleReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleReviews == null) {
        break missingId;
      }

      // rootView and coReview receive the same cast root.
      return new FragmentReviewBinding((RelativeLayout) rootView, coReview, navigationBackBtn,
          binding_progress, rvMainReview, tbReviews, toolbarBackground, tvToolbarTitleReviews);
    }
    // Only a break reaches this point, with id holding the first missing view's id;
    // getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
