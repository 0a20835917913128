/*
 * Binds a layout with a LinearLayout root to typed fields for its buttons, text inputs, lists,
 * shimmer skeleton, star view, toolbar and error text. inflate builds the view tree and hands it
 * to bind. bind searches for thirteen children in declaration order and creates the binding only
 * when every one of them is found. One child is an included layout, so it is stored as a
 * PartProgressBarBinding built from that subtree. The first missing child stops the search and is
 * reported by its resource name in a NullPointerException.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;
import kz.dalbera.view.CustomStarView;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentCreateTourReviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so the root's type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLeaveReview;

  @NonNull
  public final EditText etHotelNegative;

  @NonNull
  public final EditText etHotelPositive;

  @NonNull
  public final LinearLayout llTitleTourReview;

  @NonNull
  public final NestedScrollView parentNestedScrollView;

  /**
   * Nested binding for the included progress part; its views are reached through this object, not
   * through a plain View field.
   */
  @NonNull
  public final PartProgressBarBinding progress;

  @NonNull
  public final RecyclerView rvLeaveReview;

  @NonNull
  public final ShimmerFrameLayout sfkSkeletonFilter;

  /**
   * Stored as a plain View, so the lookup accepts any view class under this id, and callers must
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View skeleton1;

  @NonNull
  public final CustomStarView stars;

  @NonNull
  public final GravityToolbar tbReviewTitle;

  @NonNull
  public final RecyclerView vacation;

  @NonNull
  public final TextView vacationErrorText;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what keeps all of these
   * public fields non-null.
   */
  private FragmentCreateTourReviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLeaveReview, @NonNull EditText etHotelNegative,
      @NonNull EditText etHotelPositive, @NonNull LinearLayout llTitleTourReview,
      @NonNull NestedScrollView parentNestedScrollView, @NonNull PartProgressBarBinding progress,
      @NonNull RecyclerView rvLeaveReview, @NonNull ShimmerFrameLayout sfkSkeletonFilter,
      @NonNull View skeleton1, @NonNull CustomStarView stars, @NonNull GravityToolbar tbReviewTitle,
      @NonNull RecyclerView vacation, @NonNull TextView vacationErrorText) {
    this.rootView = rootView;
    this.btnLeaveReview = btnLeaveReview;
    this.etHotelNegative = etHotelNegative;
    this.etHotelPositive = etHotelPositive;
    this.llTitleTourReview = llTitleTourReview;
    this.parentNestedScrollView = parentNestedScrollView;
    this.progress = progress;
    this.rvLeaveReview = rvLeaveReview;
    this.sfkSkeletonFilter = sfkSkeletonFilter;
    this.skeleton1 = skeleton1;
    this.stars = stars;
    this.tbReviewTitle = tbReviewTitle;
    this.vacation = vacation;
    this.vacationErrorText = vacationErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTourReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTourReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attaching is done separately by addView, so
    // a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_tour_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTourReviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id is assigned
    // before each lookup so that path knows which view was absent. For example, a layout missing
    // etHotelPositive passes the first two checks and then reports that id.
    missingId: {
      id = R.id.btnLeaveReview;
      AppCompatButton btnLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveReview == null) {
        break missingId;
      }

      id = R.id.etHotelNegative;
      EditText etHotelNegative = ViewBindings.findChildViewById(rootView, id);
      if (etHotelNegative == null) {
        break missingId;
      }

      id = R.id.etHotelPositive;
      EditText etHotelPositive = ViewBindings.findChildViewById(rootView, id);
      if (etHotelPositive == null) {
        break missingId;
      }

      id = R.id.llTitleTourReview;
      LinearLayout llTitleTourReview = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTourReview == null) {
        break missingId;
      }

      // The field name and the resource id are spelled differently; the lookup uses the id exactly
      // as the layout declares it.
      id = R.id.parent_nested_scroll_view;
      NestedScrollView parentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // This nested bind validates the included part's own children and may throw before
      // rvLeaveReview and the later ids are checked.
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      id = R.id.rvLeaveReview;
      RecyclerView rvLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveReview == null) {
        break missingId;
      }

      id = R.id.sfkSkeletonFilter;
      ShimmerFrameLayout sfkSkeletonFilter = ViewBindings.findChildViewById(rootView, id);
      if (sfkSkeletonFilter == null) {
        break missingId;
      }

      id = R.id.skeleton1;
      View skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      id = R.id.stars;
      // If a view under this id is not a CustomStarView, the assignment throws a
      // ClassCastException instead of returning null.
      CustomStarView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.tbReviewTitle;
      GravityToolbar tbReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbReviewTitle == null) {
        break missingId;
      }

      id = R.id.vacation;
      RecyclerView vacation = ViewBindings.findChildViewById(rootView, id);
      if (vacation == null) {
        break missingId;
      }

      id = R.id.vacationErrorText;
      TextView vacationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (vacationErrorText == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new FragmentCreateTourReviewBinding((LinearLayout) rootView, btnLeaveReview,
          etHotelNegative, etHotelPositive, llTitleTourReview, parentNestedScrollView,
          binding_progress, rvLeaveReview, sfkSkeletonFilter, skeleton1, stars, tbReviewTitle,
          vacation, vacationErrorText);
    }
    // Only a break reaches this line, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
