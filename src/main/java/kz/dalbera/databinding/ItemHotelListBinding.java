/*
 * Holds typed, final references to the views of layout R.layout.item_hotel_list, so callers find
 * each view once and not on every use. The inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order, wraps the two included divider views in
 * their own PartDividerLineBinding, and hands everything to the private constructor. The first id
 * that cannot be found ends the search and becomes a NullPointerException naming that id. The root
 * must be a CardView, and it is exposed both through getRoot and as mainContainer.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps pointing at the hierarchy it was built from; inflating the layout again needs a
 * new binding.
 */
public final class ItemHotelListBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and also stored in mainContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardHtkzRecommend;

  @NonNull
  public final FrameLayout flImagesContainer;

  @NonNull
  public final FrameLayout flPageIndicator;

  /**
   * Holds the binding of the included divider layout, not a view. Its root view is reached through
   * the ViewBinding getRoot of that binding.
   */
  @NonNull
  public final PartDividerLineBinding ignoreDivider;

  /**
   * A second include of the same divider layout, bound separately from ignoreDivider under its own
   * id.
   */
  @NonNull
  public final PartDividerLineBinding ignoreDivider1;

  @NonNull
  public final RecyclerView imagesRV;

  @NonNull
  public final RelativeLayout infoBlock;

  @NonNull
  public final ImageView ivCommentsRatingBooking;

  @NonNull
  public final ImageView ivHtkzRecommend;

  @NonNull
  public final LinearLayout llDateBlock;

  @NonNull
  public final LinearLayout llPriceTour;

  @NonNull
  public final LinearLayout llRatingBookingHotelList;

  @NonNull
  public final LinearLayout llSmartFilterTags;

  /**
   * Same object as rootView: bind assigns the cast root here and does not search for a child, so
   * changes made through it apply to the whole card.
   */
  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final LinearLayout rlTourLabels;

  @NonNull
  public final RatingBar rtbTour;

  @NonNull
  public final RecyclerView rvSmartFilterTags;

  @NonNull
  public final TextView tvCardRecommendTitle;

  @NonNull
  public final TextView tvCenterHotelFeature;

  @NonNull
  public final TextView tvCommentsCountBookingTour;

  @NonNull
  public final TextView tvCommentsRatingBookingTour;

  @NonNull
  public final TextView tvCountPhotoTour;

  @NonNull
  public final TextView tvDestinationTour;

  @NonNull
  public final TextView tvDiscountTour;

  @NonNull
  public final TextView tvFlightIncludeHotelList;

  @NonNull
  public final TextView tvIsCombineTour;

  @NonNull
  public final TextView tvLeftHotelFeature;

  @NonNull
  public final TextView tvMainPriceTour;

  @NonNull
  public final TextView tvNameTour;

  @NonNull
  public final TextView tvOldPriceTour;

  @NonNull
  public final TextView tvRightHotelFeature;

  @NonNull
  public final TextView tvStatisticTour;

  @NonNull
  public final TextView tvTouristsTour;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Only stores references, with no lookup or checking. Many parameters share a type, so swapping
   * two arguments in bind's call would still compile; keep the argument order matching this list.
   */
  private ItemHotelListBinding(@NonNull CardView rootView, @NonNull LinearLayout cardHtkzRecommend,
      @NonNull FrameLayout flImagesContainer, @NonNull FrameLayout flPageIndicator,
      @NonNull PartDividerLineBinding ignoreDivider, @NonNull PartDividerLineBinding ignoreDivider1,
      @NonNull RecyclerView imagesRV, @NonNull RelativeLayout infoBlock,
      @NonNull ImageView ivCommentsRatingBooking, @NonNull ImageView ivHtkzRecommend,
      @NonNull LinearLayout llDateBlock, @NonNull LinearLayout llPriceTour,
      @NonNull LinearLayout llRatingBookingHotelList, @NonNull LinearLayout llSmartFilterTags,
      @NonNull CardView mainContainer, @NonNull PageIndicator pageIndicator,
      @NonNull LinearLayout rlTourLabels, @NonNull RatingBar rtbTour,
      @NonNull RecyclerView rvSmartFilterTags, @NonNull TextView tvCardRecommendTitle,
      @NonNull TextView tvCenterHotelFeature, @NonNull TextView tvCommentsCountBookingTour,
      @NonNull TextView tvCommentsRatingBookingTour, @NonNull TextView tvCountPhotoTour,
      @NonNull TextView tvDestinationTour, @NonNull TextView tvDiscountTour,
      @NonNull TextView tvFlightIncludeHotelList, @NonNull TextView tvIsCombineTour,
      @NonNull TextView tvLeftHotelFeature, @NonNull TextView tvMainPriceTour,
      @NonNull TextView tvNameTour, @NonNull TextView tvOldPriceTour,
      @NonNull TextView tvRightHotelFeature, @NonNull TextView tvStatisticTour,
      @NonNull TextView tvTouristsTour, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.cardHtkzRecommend = cardHtkzRecommend;
    this.flImagesContainer = flImagesContainer;
    this.flPageIndicator = flPageIndicator;
    this.ignoreDivider = ignoreDivider;
    this.ignoreDivider1 = ignoreDivider1;
    this.imagesRV = imagesRV;
    this.infoBlock = infoBlock;
    this.ivCommentsRatingBooking = ivCommentsRatingBooking;
    this.ivHtkzRecommend = ivHtkzRecommend;
    this.llDateBlock = llDateBlock;
    this.llPriceTour = llPriceTour;
    this.llRatingBookingHotelList = llRatingBookingHotelList;
    this.llSmartFilterTags = llSmartFilterTags;
    this.mainContainer = mainContainer;
    this.pageIndicator = pageIndicator;
    this.rlTourLabels = rlTourLabels;
    this.rtbTour = rtbTour;
    this.rvSmartFilterTags = rvSmartFilterTags;
    this.tvCardRecommendTitle = tvCardRecommendTitle;
    this.tvCenterHotelFeature = tvCenterHotelFeature;
    this.tvCommentsCountBookingTour = tvCommentsCountBookingTour;
    this.tvCommentsRatingBookingTour = tvCommentsRatingBookingTour;
    this.tvCountPhotoTour = tvCountPhotoTour;
    this.tvDestinationTour = tvDestinationTour;
    this.tvDiscountTour = tvDiscountTour;
    this.tvFlightIncludeHotelList = tvFlightIncludeHotelList;
    this.tvIsCombineTour = tvIsCombineTour;
    this.tvLeftHotelFeature = tvLeftHotelFeature;
    this.tvMainPriceTour = tvMainPriceTour;
    this.tvNameTour = tvNameTour;
    this.tvOldPriceTour = tvOldPriceTour;
    this.tvRightHotelFeature = tvRightHotelFeature;
    this.tvStatisticTour = tvStatisticTour;
    this.tvTouristsTour = tvTouristsTour;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * produce no layout params; whoever adds the root must supply them.
   */
  @NonNull
  public static ItemHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for two things: the inflater uses it to build the root's layout params, and it
   * receives addView when attachToParent is true. It must therefore be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself rather
    // than parent; attaching is done below.
    View root = inflater.inflate(R.layout.item_hotel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as one from inflate. The lookups search only the
   * descendants of rootView, so every required view must lie inside it.
   */
  @NonNull
  public static ItemHotelListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Only the return at the end of this block leaves bind normally, so reaching the code after it
    // always means a view was missing. Example: if cardHtkzRecommend and flImagesContainer are
    // found but flPageIndicator is not, id still holds R.id.flPageIndicator on exit, and the
    // message names that id.
    missingId: {
      id = R.id.cardHtkzRecommend;
      // findChildViewById returns null when no descendant has the id. If a view with the id exists
      // but is not a LinearLayout, this assignment throws ClassCastException instead of breaking
      // out.
      LinearLayout cardHtkzRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cardHtkzRecommend == null) {
        break missingId;
      }

      id = R.id.flImagesContainer;
      FrameLayout flImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImagesContainer == null) {
        break missingId;
      }

      id = R.id.flPageIndicator;
      FrameLayout flPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flPageIndicator == null) {
        break missingId;
      }

      id = R.id.ignoreDivider;
      // The include's root is fetched as a plain View, because only PartDividerLineBinding
      // resolves the views inside it.
      View ignoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider == null) {
        break missingId;
      }
      // Any exception from PartDividerLineBinding.bind propagates out of this bind before the
      // remaining ids are checked.
      PartDividerLineBinding ignoreDivider_binding = PartDividerLineBinding.bind(ignoreDivider);

      id = R.id.ignoreDivider1;
      View ignoreDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider1 == null) {
        break missingId;
      }
      PartDividerLineBinding ignoreDivider1_binding = PartDividerLineBinding.bind(ignoreDivider1);

      id = R.id.imagesRV;
      RecyclerView imagesRV = ViewBindings.findChildViewById(rootView, id);
      if (imagesRV == null) {
        break missingId;
      }

      id = R.id.infoBlock;
      RelativeLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.ivCommentsRatingBooking;
      ImageView ivCommentsRatingBooking = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsRatingBooking == null) {
        break missingId;
      }

      id = R.id.ivHtkzRecommend;
      ImageView ivHtkzRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivHtkzRecommend == null) {
        break missingId;
      }

      id = R.id.llDateBlock;
      LinearLayout llDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (llDateBlock == null) {
        break missingId;
      }

      id = R.id.llPriceTour;
      LinearLayout llPriceTour = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTour == null) {
        break missingId;
      }

      id = R.id.llRatingBookingHotelList;
      LinearLayout llRatingBookingHotelList = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBookingHotelList == null) {
        break missingId;
      }

      id = R.id.llSmartFilterTags;
      LinearLayout llSmartFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (llSmartFilterTags == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. A root that is not a CardView
      // throws ClassCastException at this cast, after the thirteen lookups above have succeeded.
      CardView mainContainer = (CardView) rootView;

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rlTourLabels;
      // Stored as a LinearLayout, so the view with this id must be a LinearLayout or a subclass of
      // it.
      LinearLayout rlTourLabels = ViewBindings.findChildViewById(rootView, id);
      if (rlTourLabels == null) {
        break missingId;
      }

      id = R.id.rtbTour;
      RatingBar rtbTour = ViewBindings.findChildViewById(rootView, id);
      if (rtbTour == null) {
        break missingId;
      }

      id = R.id.rvSmartFilterTags;
      RecyclerView rvSmartFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartFilterTags == null) {
        break missingId;
      }

      id = R.id.tvCardRecommendTitle;
      TextView tvCardRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvCenterHotelFeature;
      TextView tvCenterHotelFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterHotelFeature == null) {
        break missingId;
      }

      id = R.id.tvCommentsCountBookingTour;
      TextView tvCommentsCountBookingTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCountBookingTour == null) {
        break missingId;
      }

      id = R.id.tvCommentsRatingBookingTour;
      TextView tvCommentsRatingBookingTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsRatingBookingTour == null) {
        break missingId;
      }

      id = R.id.tvCountPhotoTour;
      TextView tvCountPhotoTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPhotoTour == null) {
        break missingId;
      }

      id = R.id.tvDestinationTour;
      TextView tvDestinationTour = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTour == null) {
        break missingId;
      }

      id = R.id.tvDiscountTour;
      TextView tvDiscountTour = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTour == null) {
        break missingId;
      }

      id = R.id.tvFlightIncludeHotelList;
      TextView tvFlightIncludeHotelList = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightIncludeHotelList == null) {
        break missingId;
      }

      id = R.id.tvIsCombineTour;
      TextView tvIsCombineTour = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCombineTour == null) {
        break missingId;
      }

      id = R.id.tvLeftHotelFeature;
      TextView tvLeftHotelFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHotelFeature == null) {
        break missingId;
      }

      id = R.id.tvMainPriceTour;
      TextView tvMainPriceTour = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPriceTour == null) {
        break missingId;
      }

      id = R.id.tvNameTour;
      TextView tvNameTour = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTour == null) {
        break missingId;
      }

      id = R.id.tvOldPriceTour;
      TextView tvOldPriceTour = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceTour == null) {
        break missingId;
      }

      id = R.id.tvRightHotelFeature;
      TextView tvRightHotelFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHotelFeature == null) {
        break missingId;
      }

      id = R.id.tvStatisticTour;
      TextView tvStatisticTour = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticTour == null) {
        break missingId;
      }

      id = R.id.tvTouristsTour;
      TextView tvTouristsTour = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsTour == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      // The last of the 34 lookups; once it passes, every id above has been found.
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root appears twice, once
      // as rootView and once as mainContainer.
      return new ItemHotelListBinding((CardView) rootView, cardHtkzRecommend, flImagesContainer,
          flPageIndicator, ignoreDivider_binding, ignoreDivider1_binding, imagesRV, infoBlock,
          ivCommentsRatingBooking, ivHtkzRecommend, llDateBlock, llPriceTour,
          llRatingBookingHotelList, llSmartFilterTags, mainContainer, pageIndicator, rlTourLabels,
          rtbTour, rvSmartFilterTags, tvCardRecommendTitle, tvCenterHotelFeature,
          tvCommentsCountBookingTour, tvCommentsRatingBookingTour, tvCountPhotoTour,
          tvDestinationTour, tvDiscountTour, tvFlightIncludeHotelList, tvIsCombineTour,
          tvLeftHotelFeature, tvMainPriceTour, tvNameTour, tvOldPriceTour, tvRightHotelFeature,
          tvStatisticTour, tvTouristsTour, tvVideoCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if rootView's resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
