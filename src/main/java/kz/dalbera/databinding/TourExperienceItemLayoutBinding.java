/*
 * Holds typed references to the nine required views of the tour_experience_item_layout layout,
 * whose root is a ConstraintLayout. Both inflate overloads create the tree and pass its root to
 * bind. bind can also wrap a tree inflated elsewhere. bind looks up each view in a fixed order and
 * builds the object only when all are present; otherwise it throws naming the first missing one.
 * Each call creates a new binding, so one per inflated tree is needed.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class TourExperienceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExperienceImage;

  @NonNull
  public final LinearLayout llBookingRatingLabel;

  @NonNull
  public final TextView tvBookingRating;

  @NonNull
  public final TextView tvChildrenStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGradient;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private TourExperienceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExperienceImage, @NonNull LinearLayout llBookingRatingLabel,
      @NonNull TextView tvBookingRating, @NonNull TextView tvChildrenStatus,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscount,
      @NonNull TextView tvReviewCount, @NonNull TextView tvTitle, @NonNull View vGradient) {
    this.rootView = rootView;
    this.ivExperienceImage = ivExperienceImage;
    this.llBookingRatingLabel = llBookingRatingLabel;
    this.tvBookingRating = tvBookingRating;
    this.tvChildrenStatus = tvChildrenStatus;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvReviewCount = tvReviewCount;
    this.tvTitle = tvTitle;
    this.vGradient = vGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourExperienceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourExperienceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tour_experience_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourExperienceItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so on a break it identifies the first view that is absent.
    int id;
    missingId: {
      id = R.id.ivExperienceImage;
      // The lookup result is cast to ImageView; a view of another class under this ID throws
      // ClassCastException rather than reaching the missing-view message.
      ImageView ivExperienceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExperienceImage == null) {
        break missingId;
      }

      id = R.id.llBookingRatingLabel;
      LinearLayout llBookingRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBookingRatingLabel == null) {
        break missingId;
      }

      id = R.id.tvBookingRating;
      TextView tvBookingRating = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRating == null) {
        break missingId;
      }

      id = R.id.tvChildrenStatus;
      TextView tvChildrenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenStatus == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vGradient is typed as a plain View, so any view class under this ID is accepted.
      id = R.id.vGradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root class throws
      // ClassCastException even after every lookup succeeds.
      return new TourExperienceItemLayoutBinding((ConstraintLayout) rootView, ivExperienceImage,
          llBookingRatingLabel, tvBookingRating, tvChildrenStatus, tvDescription, tvDiscount,
          tvReviewCount, tvTitle, vGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvDiscount is missing, the first five lookups succeed, the sixth
    // breaks, and the message names tvDiscount; tvReviewCount, tvTitle and vGradient are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
