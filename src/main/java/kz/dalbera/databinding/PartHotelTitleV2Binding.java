/*
 * Binds a second hotel header tree whose root is a ConstraintLayout, with the same sixteen child
 * fields and nested no-flight binding as PartHotelTitleBinding, taken from a different layout
 * resource. The two classes are separate types, so one cannot be passed where the other is
 * expected. inflate creates the tree and passes it to bind, which finds each child by id in a
 * fixed order and builds the object only when all are present. The header container field and
 * getRoot return the same root object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;

public final class PartHotelTitleV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbFavoriteTour;

  /**
   * This is the root itself, not a separate child. bind takes it by casting rootView, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHotelContainer;

  @NonNull
  public final FrameLayout flClickHotelZoneTitle;

  @NonNull
  public final FrameLayout flHotelClassLayout;

  @NonNull
  public final LottieAnimationView hunterLoaderHotelTitle;

  @NonNull
  public final ImageView ivHotelPreview;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final ImageView ivRemoveButton;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final LinearLayout navigationLayout;

  /**
   * This is a binding over the included part, built by PartNoFlightBinding.bind from the view
   * found under R.id.partNoFlight. Its inner views are reached through that binding's fields.
   */
  @NonNull
  public final PartNoFlightBinding partNoFlight;

  @NonNull
  public final RatingBar rbHotelRating;

  @NonNull
  public final TextView tvCombineTour;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvHotelTitle;

  @NonNull
  public final TextView tvRatingText;

  private PartHotelTitleV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbFavoriteTour, @NonNull ConstraintLayout clHotelContainer,
      @NonNull FrameLayout flClickHotelZoneTitle, @NonNull FrameLayout flHotelClassLayout,
      @NonNull LottieAnimationView hunterLoaderHotelTitle, @NonNull ImageView ivHotelPreview,
      @NonNull AppCompatImageView ivOptions, @NonNull ImageView ivRemoveButton,
      @NonNull ImageView ivShareButton, @NonNull LinearLayout navigationLayout,
      @NonNull PartNoFlightBinding partNoFlight, @NonNull RatingBar rbHotelRating,
      @NonNull TextView tvCombineTour, @NonNull TextView tvDestination,
      @NonNull TextView tvHotelTitle, @NonNull TextView tvRatingText) {
    this.rootView = rootView;
    this.cbFavoriteTour = cbFavoriteTour;
    this.clHotelContainer = clHotelContainer;
    this.flClickHotelZoneTitle = flClickHotelZoneTitle;
    this.flHotelClassLayout = flHotelClassLayout;
    this.hunterLoaderHotelTitle = hunterLoaderHotelTitle;
    this.ivHotelPreview = ivHotelPreview;
    this.ivOptions = ivOptions;
    this.ivRemoveButton = ivRemoveButton;
    this.ivShareButton = ivShareButton;
    this.navigationLayout = navigationLayout;
    this.partNoFlight = partNoFlight;
    this.rbHotelRating = rbHotelRating;
    this.tvCombineTour = tvCombineTour;
    this.tvDestination = tvDestination;
    this.tvHotelTitle = tvHotelTitle;
    this.tvRatingText = tvRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHotelTitleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHotelTitleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent supplies only layout params; the manual
    // addView below is the sole attach step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.part_hotel_title_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHotelTitleV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each check that fails leaves the block with id naming that child. For example, with
    // tvDestination missing, every view before it was found, tvHotelTitle and tvRatingText are
    // skipped, and the message names tvDestination.
    missingId: {
      id = R.id.cbFavoriteTour;
      AppCompatCheckBox cbFavoriteTour = ViewBindings.findChildViewById(rootView, id);
      if (cbFavoriteTour == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast directly. A root of another type throws ClassCastException here, after the checkbox
      // lookup.
      ConstraintLayout clHotelContainer = (ConstraintLayout) rootView;

      id = R.id.flClickHotelZoneTitle;
      FrameLayout flClickHotelZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (flClickHotelZoneTitle == null) {
        break missingId;
      }

      id = R.id.flHotelClassLayout;
      FrameLayout flHotelClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHotelClassLayout == null) {
        break missingId;
      }

      id = R.id.hunterLoaderHotelTitle;
      LottieAnimationView hunterLoaderHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (hunterLoaderHotelTitle == null) {
        break missingId;
      }

      id = R.id.ivHotelPreview;
      ImageView ivHotelPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelPreview == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivRemoveButton;
      ImageView ivRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveButton == null) {
        break missingId;
      }

      id = R.id.ivShareButton;
      ImageView ivShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.partNoFlight;
      // Found first as a plain View; only a non-null result reaches PartNoFlightBinding.bind, and
      // any exception that bind throws passes straight out of this method.
      View partNoFlight = ViewBindings.findChildViewById(rootView, id);
      if (partNoFlight == null) {
        break missingId;
      }
      PartNoFlightBinding binding_partNoFlight = PartNoFlightBinding.bind(partNoFlight);

      id = R.id.rbHotelRating;
      RatingBar rbHotelRating = ViewBindings.findChildViewById(rootView, id);
      if (rbHotelRating == null) {
        break missingId;
      }

      id = R.id.tvCombineTour;
      TextView tvCombineTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineTour == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvHotelTitle;
      TextView tvHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingText;
      TextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      // The second cast of rootView matches the one already done for clHotelContainer, so the root
      // field and the container field hold the same object.
      return new PartHotelTitleV2Binding((ConstraintLayout) rootView, cbFavoriteTour,
          clHotelContainer, flClickHotelZoneTitle, flHotelClassLayout, hunterLoaderHotelTitle,
          ivHotelPreview, ivOptions, ivRemoveButton, ivShareButton, navigationLayout,
          binding_partNoFlight, rbHotelRating, tvCombineTour, tvDestination, tvHotelTitle,
          tvRatingText);
    }
    // Only the failure path arrives here; getResourceName converts the id left by the last
    // assignment into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
