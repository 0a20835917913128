/*
 * Gives typed access to the views of the fragment_tour_recommendation layout, whose root is a
 * ScrollView holding an expert photo, a manager name, a tag list and nine text views. The two
 * inflate methods build the view tree and hand its root to bind, and bind can also be called alone
 * on a tree that is already inflated. bind looks up every child by id in a fixed order and calls
 * the private constructor only after all of them are found, so a returned binding always holds
 * twelve non-null views. The first absent child stops binding with an exception naming its
 * resource.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Instances only hold references and never observe or update the views, so keeping a binding alive
 * also keeps its whole view tree in memory.
 */
public final class FragmentTourRecommendationBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; it is the only view here that is not
   * found by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivExpertPhoto;

  @NonNull
  public final TextView managerName;

  /**
   * Only the reference is held here; a layout manager and an adapter must be set on it before it
   * can show any tags.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCountSellTours;

  @NonNull
  public final TextView tvExpertText;

  @NonNull
  public final TextView tvHotelRating;

  @NonNull
  public final TextView tvManagerHint;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRatingText;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvSellTours;

  /**
   * Private, so bind is the only way to create an instance, and its lookups always run first.
   */
  private FragmentTourRecommendationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivExpertPhoto, @NonNull TextView managerName,
      @NonNull RecyclerView rvTags, @NonNull TextView tvCountSellTours,
      @NonNull TextView tvExpertText, @NonNull TextView tvHotelRating,
      @NonNull TextView tvManagerHint, @NonNull TextView tvPraise, @NonNull TextView tvRatingText,
      @NonNull TextView tvReviewCount, @NonNull TextView tvSellTours) {
    this.rootView = rootView;
    this.ivExpertPhoto = ivExpertPhoto;
    this.managerName = managerName;
    this.rvTags = rvTags;
    this.tvCountSellTours = tvCountSellTours;
    this.tvExpertText = tvExpertText;
    this.tvHotelRating = tvHotelRating;
    this.tvManagerHint = tvManagerHint;
    this.tvPraise = tvPraise;
    this.tvRatingText = tvRatingText;
    this.tvReviewCount = tvReviewCount;
    this.tvSellTours = tvSellTours;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. A non-null parent still supplies the root's layout parameters. Attaching, when
    // requested, is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_tour_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourRecommendationBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the first child that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips construction, so
    // bind never returns a partly filled binding.
    missingId: {
      id = R.id.ivExpertPhoto;
      // Searches below the root, not the root itself, and returns null when no view has this id.
      // The result is assigned through a generic type, so a view of the wrong class fails here
      // with ClassCastException.
      ImageView ivExpertPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertPhoto == null) {
        break missingId;
      }

      id = R.id.managerName;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvCountSellTours;
      TextView tvCountSellTours = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSellTours == null) {
        break missingId;
      }

      id = R.id.tvExpertText;
      TextView tvExpertText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertText == null) {
        break missingId;
      }

      id = R.id.tvHotelRating;
      TextView tvHotelRating = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRating == null) {
        break missingId;
      }

      id = R.id.tvManagerHint;
      TextView tvManagerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerHint == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvRatingText;
      TextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvSellTours;
      TextView tvSellTours = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTours == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root class throws
      // ClassCastException.
      return new FragmentTourRecommendationBinding((ScrollView) rootView, ivExpertPhoto,
          managerName, rvTags, tvCountSellTours, tvExpertText, tvHotelRating, tvManagerHint,
          tvPraise, tvRatingText, tvReviewCount, tvSellTours);
    }
    // Turns the numeric id into its package:id/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
