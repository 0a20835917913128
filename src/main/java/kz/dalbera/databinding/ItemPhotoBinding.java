/*
 * Binds the item_photo layout, whose root is a FrameLayout, to twenty typed fields: an ImageView
 * and a close ImageView, a BlurView2, three plain Views, four LinearLayout groups and eight
 * TextViews. Both inflate overloads funnel into bind. bind looks up eighteen children by id in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names it.
 * The root itself fills two fields, rootView and flRoot, so both refer to the same FrameLayout.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.ui.blur.BlurView2;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the root view
 * through getRoot.
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView2 blurViewRecommendBlock;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it exists whenever the binding
   * does.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView ivRecommendClose;

  @NonNull
  public final LinearLayout llRatingBlock;

  @NonNull
  public final LinearLayout llRecommendInfo;

  @NonNull
  public final LinearLayout llReviewTours;

  @NonNull
  public final LinearLayout llSoldTours;

  @NonNull
  public final TextView tvRecommendDescription;

  @NonNull
  public final TextView tvRecommendRatingCount;

  @NonNull
  public final TextView tvRecommendRatingText;

  @NonNull
  public final TextView tvRecommendReviewCount;

  @NonNull
  public final TextView tvRecommendReviewText;

  @NonNull
  public final TextView tvRecommendSoldCount;

  @NonNull
  public final TextView tvRecommendSoldText;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final View viewBottomDivider;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument as given, with no
   * checks, and relies on bind having already rejected nulls.
   */
  private ItemPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull BlurView2 blurViewRecommendBlock, @NonNull View divider1, @NonNull View divider2,
      @NonNull FrameLayout flRoot, @NonNull ImageView imageItem, @NonNull ImageView ivRecommendClose,
      @NonNull LinearLayout llRatingBlock, @NonNull LinearLayout llRecommendInfo,
      @NonNull LinearLayout llReviewTours, @NonNull LinearLayout llSoldTours,
      @NonNull TextView tvRecommendDescription, @NonNull TextView tvRecommendRatingCount,
      @NonNull TextView tvRecommendRatingText, @NonNull TextView tvRecommendReviewCount,
      @NonNull TextView tvRecommendReviewText, @NonNull TextView tvRecommendSoldCount,
      @NonNull TextView tvRecommendSoldText, @NonNull TextView tvRecommendTitle,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.blurViewRecommendBlock = blurViewRecommendBlock;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flRoot = flRoot;
    this.imageItem = imageItem;
    this.ivRecommendClose = ivRecommendClose;
    this.llRatingBlock = llRatingBlock;
    this.llRecommendInfo = llRecommendInfo;
    this.llReviewTours = llReviewTours;
    this.llSoldTours = llSoldTours;
    this.tvRecommendDescription = tvRecommendDescription;
    this.tvRecommendRatingCount = tvRecommendRatingCount;
    this.tvRecommendRatingText = tvRecommendRatingText;
    this.tvRecommendReviewCount = tvRecommendReviewCount;
    this.tvRecommendReviewText = tvRecommendReviewText;
    this.tvRecommendSoldCount = tvRecommendSoldCount;
    this.tvRecommendSoldText = tvRecommendSoldText;
    this.tvRecommendTitle = tvRecommendTitle;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params. With attachToParent true,
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the missing view. If both
      // divider1 and imageItem are absent, divider1 is reported because it is looked up earlier.
      id = R.id.blurViewRecommendBlock;
      BlurView2 blurViewRecommendBlock = ViewBindings.findChildViewById(rootView, id);
      if (blurViewRecommendBlock == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The cast comes after the first three lookups. A root that is not a FrameLayout and also
      // lacks blurViewRecommendBlock reports the missing id, not a ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.ivRecommendClose;
      ImageView ivRecommendClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendClose == null) {
        break missingId;
      }

      id = R.id.llRatingBlock;
      // The four LinearLayout lookups must each return that type, since findChildViewById's result
      // is assigned straight to a LinearLayout variable.
      LinearLayout llRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBlock == null) {
        break missingId;
      }

      id = R.id.llRecommendInfo;
      LinearLayout llRecommendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendInfo == null) {
        break missingId;
      }

      id = R.id.llReviewTours;
      LinearLayout llReviewTours = ViewBindings.findChildViewById(rootView, id);
      if (llReviewTours == null) {
        break missingId;
      }

      id = R.id.llSoldTours;
      LinearLayout llSoldTours = ViewBindings.findChildViewById(rootView, id);
      if (llSoldTours == null) {
        break missingId;
      }

      id = R.id.tvRecommendDescription;
      TextView tvRecommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDescription == null) {
        break missingId;
      }

      id = R.id.tvRecommendRatingCount;
      TextView tvRecommendRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRatingCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendRatingText;
      TextView tvRecommendRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRatingText == null) {
        break missingId;
      }

      id = R.id.tvRecommendReviewCount;
      TextView tvRecommendReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendReviewCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendReviewText;
      TextView tvRecommendReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendReviewText == null) {
        break missingId;
      }

      id = R.id.tvRecommendSoldCount;
      TextView tvRecommendSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSoldCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendSoldText;
      TextView tvRecommendSoldText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSoldText == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root is cast again and
      // passed twice, once as rootView and once as flRoot.
      return new ItemPhotoBinding((FrameLayout) rootView, blurViewRecommendBlock, divider1,
          divider2, flRoot, imageItem, ivRecommendClose, llRatingBlock, llRecommendInfo,
          llReviewTours, llSoldTours, tvRecommendDescription, tvRecommendRatingCount,
          tvRecommendRatingText, tvRecommendReviewCount, tvRecommendReviewText, tvRecommendSoldCount,
          tvRecommendSoldText, tvRecommendTitle, viewBottomDivider);
    }
    // Turns the failed id into its resource name, in package:type/entry form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
