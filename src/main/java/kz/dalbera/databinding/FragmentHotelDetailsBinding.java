/*
 * Binds the hotel details screen layout to typed fields so callers can reach each child view
 * without lookups of their own. An instance comes only from bind, directly or through either
 * inflate overload, which inflate the layout and then delegate to bind. bind resolves 68 child ids
 * one after another and stops at the first one that is absent, throwing a NullPointerException
 * that names it. Only after every lookup succeeds does it call the private constructor, so each
 * public field of a returned instance refers to a real view or nested binding. Instances hold no
 * other state and do no work beyond storing references.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chahinem.pageindicator.PageIndicator;
import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;
import kz.dalbera.common.ui.blur.BlurView2;
import kz.dalbera.view.widgets.selector_view.SelectableButton;
import kz.dalbera.view.widgets.selector_view.SelectorLayout;

public final class FragmentHotelDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to FrameLayout, so the root element of the inflated
   * layout must be a FrameLayout or bind fails with a ClassCastException. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View rather than a subclass, so callers get only the View API from it without a
   * cast; it is also the first id bind looks up.
   */
  @NonNull
  public final View afterLocationDivider;

  @NonNull
  public final View afterNameDivider;

  /**
   * Like the other widget-typed fields, its declared type must match the class of the view
   * carrying this id in the layout. findChildViewById is generic, so a mismatch fails as a
   * ClassCastException at the assignment in bind rather than as the missing-view exception.
   */
  @NonNull
  public final TextView allReviewsBtn;

  /**
   * appBar and rootView share the FrameLayout type, but they are different views: appBar is found
   * by R.id.appBar among the descendants, while rootView is the view passed to bind.
   */
  @NonNull
  public final FrameLayout appBar;

  @NonNull
  public final View appBarBackground;

  @NonNull
  public final TextView appBarTitle;

  /**
   * Filled from R.id.blur_frame, the one id in this binding written in snake case. The field name
   * is its camel-case form, so a search for the field name will not find the id in the layout.
   */
  @NonNull
  public final BlurView2 blurFrame;

  /**
   * This field and btnNotLikeTags share the SelectableButton type and sit next to each other in
   * the constructor's parameter list, so the compiler cannot catch the two arguments being
   * swapped.
   */
  @NonNull
  public final SelectableButton btnLikeTags;

  @NonNull
  public final SelectableButton btnNotLikeTags;

  @NonNull
  public final AppCompatCheckBox cbFavoriteTour;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final RelativeLayout clRecommendHotelInfo;

  @NonNull
  public final NestedScrollView contentScroller;

  @NonNull
  public final RelativeLayout contentWrapper;

  @NonNull
  public final TextView countryRegionName;

  @NonNull
  public final View gapView;

  @NonNull
  public final LinearLayout hotelDataBlock;

  @NonNull
  public final LinearLayout hotelDataButtonBlock;

  @NonNull
  public final TextView hotelDescription;

  @NonNull
  public final RelativeLayout hotelInfoBlock;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final RatingBar hotelRating;

  /**
   * Holds a Lottie animation view; the binding only stores the reference and neither starts nor
   * stops any animation.
   */
  @NonNull
  public final LottieAnimationView hunterLoaderHotelTitle;

  /**
   * Declared as View despite its prefix, so any image-specific call needs a cast by the caller;
   * bind checks only that some view carries the id.
   */
  @NonNull
  public final View ivCommentsRatingBooking;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView lessDetailsBtn;

  @NonNull
  public final LinearLayout mapBlock;

  @NonNull
  public final TextView moreDetailsBtn;

  @NonNull
  public final TextView notStarHotelMark;

  @NonNull
  public final TextView onMapBtn;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * Holds a nested binding, not a View. bind finds the view with R.id.partStories and passes it to
   * PartStoriesBinding.bind, so the included layout's own views are reached through this object
   * and its root through partStories.getRoot().
   */
  @NonNull
  public final PartStoriesBinding partStories;

  /**
   * Another nested binding, built the same way from the view carrying R.id.progress, so code using
   * it goes through PartProgressBarBinding's own fields rather than a raw View.
   */
  @NonNull
  public final PartProgressBarBinding progress;

  @NonNull
  public final TextView rateValueBooking;

  @NonNull
  public final TextView rateValueDefault;

  @NonNull
  public final LinearLayout ratingBlock;

  @NonNull
  public final LinearLayout ratingBlockWrapperBooking;

  @NonNull
  public final LinearLayout ratingBlockWrapperDefault;

  @NonNull
  public final TextView ratingTextAnalog;

  @NonNull
  public final TextView reviewAmount;

  /**
   * rlHotelDescription and rlHotelDescription1 come from two distinct ids of the same
   * RelativeLayout type; each lookup is checked on its own, so the layout must contain both.
   */
  @NonNull
  public final RelativeLayout rlHotelDescription;

  @NonNull
  public final RelativeLayout rlHotelDescription1;

  @NonNull
  public final LinearLayoutCompat roomsParamsLL;

  /**
   * One of four RecyclerView fields; the binding attaches no adapter or layout manager, so each
   * list stays empty until a caller configures it.
   */
  @NonNull
  public final RecyclerView rvHotelTag;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvRoomVariants;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final SelectorLayout selectorTagsButton;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final AppCompatButton showToursBtn;

  /**
   * One of four ShimmerFrameLayout fields; they are stored only, and any shimmer start, stop or
   * visibility change is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonForHotelDescription;

  @NonNull
  public final ShimmerFrameLayout skeletonMapBlock;

  @NonNull
  public final ShimmerFrameLayout skeletonRatingBlock;

  @NonNull
  public final ShimmerFrameLayout skeletonTitle;

  @NonNull
  public final TextView streetName;

  /**
   * A Toolbar from the appcompat package; the binding does not install it as an action bar, it
   * only holds the reference.
   */
  @NonNull
  public final Toolbar tbHotelDetails;

  @NonNull
  public final TextView tvIsCombineHotelDetails;

  @NonNull
  public final TextView tvRecommendCountSold;

  @NonNull
  public final AppCompatTextView tvRecommendDescription;

  @NonNull
  public final AppCompatTextView tvRecommendDescriptionExpeanded;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRoomTypes;

  @NonNull
  public final TextView tvShowLessRecommendation;

  @NonNull
  public final TextView tvShowMoreRecommendation;

  @NonNull
  public final TextView tvTagDescription;

  @NonNull
  public final View viewGradient;

  /**
   * The last field and the last id bind resolves; reaching it means every earlier lookup has
   * already succeeded.
   */
  @NonNull
  public final View viewRecommendGradient;

  /**
   * Private, so the only way in is bind after all of its null checks. The parameters follow the
   * field order, and bind passes its locals by position; because many neighbouring parameters
   * share a type such as View or TextView, a reordering here must be matched exactly in bind or
   * views will be silently wired to the wrong fields.
   */
  private FragmentHotelDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull View afterLocationDivider, @NonNull View afterNameDivider,
      @NonNull TextView allReviewsBtn, @NonNull FrameLayout appBar, @NonNull View appBarBackground,
      @NonNull TextView appBarTitle, @NonNull BlurView2 blurFrame,
      @NonNull SelectableButton btnLikeTags, @NonNull SelectableButton btnNotLikeTags,
      @NonNull AppCompatCheckBox cbFavoriteTour, @NonNull View centerDivider,
      @NonNull RelativeLayout clRecommendHotelInfo, @NonNull NestedScrollView contentScroller,
      @NonNull RelativeLayout contentWrapper, @NonNull TextView countryRegionName,
      @NonNull View gapView, @NonNull LinearLayout hotelDataBlock,
      @NonNull LinearLayout hotelDataButtonBlock, @NonNull TextView hotelDescription,
      @NonNull RelativeLayout hotelInfoBlock, @NonNull TextView hotelName,
      @NonNull RatingBar hotelRating, @NonNull LottieAnimationView hunterLoaderHotelTitle,
      @NonNull View ivCommentsRatingBooking, @NonNull ImageView ivRecommend,
      @NonNull TextView lessDetailsBtn, @NonNull LinearLayout mapBlock,
      @NonNull TextView moreDetailsBtn, @NonNull TextView notStarHotelMark,
      @NonNull TextView onMapBtn, @NonNull PageIndicator pageIndicator,
      @NonNull PartStoriesBinding partStories, @NonNull PartProgressBarBinding progress,
      @NonNull TextView rateValueBooking, @NonNull TextView rateValueDefault,
      @NonNull LinearLayout ratingBlock, @NonNull LinearLayout ratingBlockWrapperBooking,
      @NonNull LinearLayout ratingBlockWrapperDefault, @NonNull TextView ratingTextAnalog,
      @NonNull TextView reviewAmount, @NonNull RelativeLayout rlHotelDescription,
      @NonNull RelativeLayout rlHotelDescription1, @NonNull LinearLayoutCompat roomsParamsLL,
      @NonNull RecyclerView rvHotelTag, @NonNull RecyclerView rvParams,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvRoomVariants,
      @NonNull FrameLayout scrollContainer, @NonNull SelectorLayout selectorTagsButton,
      @NonNull ImageButton shareBtn, @NonNull AppCompatButton showToursBtn,
      @NonNull ShimmerFrameLayout skeletonForHotelDescription,
      @NonNull ShimmerFrameLayout skeletonMapBlock,
      @NonNull ShimmerFrameLayout skeletonRatingBlock,
      @NonNull ShimmerFrameLayout skeletonTitle, @NonNull TextView streetName,
      @NonNull Toolbar tbHotelDetails, @NonNull TextView tvIsCombineHotelDetails,
      @NonNull TextView tvRecommendCountSold,
      @NonNull AppCompatTextView tvRecommendDescription,
      @NonNull AppCompatTextView tvRecommendDescriptionExpeanded,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvRoomTypes,
      @NonNull TextView tvShowLessRecommendation, @NonNull TextView tvShowMoreRecommendation,
      @NonNull TextView tvTagDescription, @NonNull View viewGradient,
      @NonNull View viewRecommendGradient) {
    // The assignments do no checks of their own; non-null values are guaranteed only because bind
    // breaks out before this constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.afterLocationDivider = afterLocationDivider;
    this.afterNameDivider = afterNameDivider;
    this.allReviewsBtn = allReviewsBtn;
    this.appBar = appBar;
    this.appBarBackground = appBarBackground;
    this.appBarTitle = appBarTitle;
    this.blurFrame = blurFrame;
    this.btnLikeTags = btnLikeTags;
    this.btnNotLikeTags = btnNotLikeTags;
    this.cbFavoriteTour = cbFavoriteTour;
    this.centerDivider = centerDivider;
    this.clRecommendHotelInfo = clRecommendHotelInfo;
    this.contentScroller = contentScroller;
    this.contentWrapper = contentWrapper;
    this.countryRegionName = countryRegionName;
    this.gapView = gapView;
    this.hotelDataBlock = hotelDataBlock;
    this.hotelDataButtonBlock = hotelDataButtonBlock;
    this.hotelDescription = hotelDescription;
    this.hotelInfoBlock = hotelInfoBlock;
    this.hotelName = hotelName;
    this.hotelRating = hotelRating;
    this.hunterLoaderHotelTitle = hunterLoaderHotelTitle;
    this.ivCommentsRatingBooking = ivCommentsRatingBooking;
    this.ivRecommend = ivRecommend;
    this.lessDetailsBtn = lessDetailsBtn;
    this.mapBlock = mapBlock;
    this.moreDetailsBtn = moreDetailsBtn;
    this.notStarHotelMark = notStarHotelMark;
    this.onMapBtn = onMapBtn;
    this.pageIndicator = pageIndicator;
    this.partStories = partStories;
    this.progress = progress;
    this.rateValueBooking = rateValueBooking;
    this.rateValueDefault = rateValueDefault;
    this.ratingBlock = ratingBlock;
    this.ratingBlockWrapperBooking = ratingBlockWrapperBooking;
    this.ratingBlockWrapperDefault = ratingBlockWrapperDefault;
    this.ratingTextAnalog = ratingTextAnalog;
    this.reviewAmount = reviewAmount;
    this.rlHotelDescription = rlHotelDescription;
    this.rlHotelDescription1 = rlHotelDescription1;
    this.roomsParamsLL = roomsParamsLL;
    this.rvHotelTag = rvHotelTag;
    this.rvParams = rvParams;
    this.rvPhotos = rvPhotos;
    this.rvRoomVariants = rvRoomVariants;
    this.scrollContainer = scrollContainer;
    this.selectorTagsButton = selectorTagsButton;
    this.shareBtn = shareBtn;
    this.showToursBtn = showToursBtn;
    this.skeletonForHotelDescription = skeletonForHotelDescription;
    this.skeletonMapBlock = skeletonMapBlock;
    this.skeletonRatingBlock = skeletonRatingBlock;
    this.skeletonTitle = skeletonTitle;
    this.streetName = streetName;
    this.tbHotelDetails = tbHotelDetails;
    this.tvIsCombineHotelDetails = tvIsCombineHotelDetails;
    this.tvRecommendCountSold = tvRecommendCountSold;
    this.tvRecommendDescription = tvRecommendDescription;
    this.tvRecommendDescriptionExpeanded = tvRecommendDescriptionExpeanded;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRoomTypes = tvRoomTypes;
    this.tvShowLessRecommendation = tvShowLessRecommendation;
    this.tvShowMoreRecommendation = tvShowMoreRecommendation;
    this.tvTagDescription = tvTagDescription;
    this.viewGradient = viewGradient;
    this.viewRecommendGradient = viewRecommendGradient;
  }

  /**
   * Returns the root as FrameLayout instead of View, narrowing the return type of the ViewBinding
   * method, so callers can use FrameLayout methods on it without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater has no parent to build layout
   * params from and the root element's layout attributes are not applied until a caller adds the
   * root to a container.
   */
  @NonNull
  public static FragmentHotelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView; when false, parent is used only to create layout params during inflation.
   */
  @NonNull
  public static FragmentHotelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. Inflating with true
    // would make LayoutInflater return the parent instead of the layout root, and bind would then
    // look up ids below the wrong view.
    View root = inflater.inflate(R.layout.fragment_hotel_details, parent, false);
    // Attaching before bind means the root is already in the parent when bind runs; if bind
    // throws, the root stays attached to the parent with no binding returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout missing any required id throws from here as well.
    return bind(root);
  }

  /**
   * Succeeds only when rootView is a FrameLayout and every one of the 68 ids is found below it,
   * including those needed by the two nested bindings; otherwise it throws, so it never returns
   * null.
   */
  @NonNull
  public static FragmentHotelDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for all failures: any break lands after the block with
    // id still holding the id that failed. The label and the String declared after the block share
    // the name missingId without clashing, because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.id.afterLocationDivider;
      // Lookups run in a fixed order roughly alphabetical by id, and the first null ends the
      // search. If both allReviewsBtn and hotelName were absent, only allReviewsBtn would be
      // reported, and nothing after it would be looked up.
      View afterLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (afterLocationDivider == null) {
        break missingId;
      }

      id = R.id.afterNameDivider;
      View afterNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (afterNameDivider == null) {
        break missingId;
      }

      id = R.id.allReviewsBtn;
      // The generic return type is narrowed by this assignment; a view of the wrong class carrying
      // the id throws a ClassCastException here, before any null check or the missing-id message.
      TextView allReviewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsBtn == null) {
        break missingId;
      }

      id = R.id.appBar;
      FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarBackground;
      View appBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackground == null) {
        break missingId;
      }

      id = R.id.appBarTitle;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.blur_frame;
      // The id here is R.id.blur_frame while the local and field are named blurFrame; this is the
      // one lookup where id and field name differ.
      BlurView2 blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
        break missingId;
      }

      id = R.id.btnLikeTags;
      SelectableButton btnLikeTags = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeTags == null) {
        break missingId;
      }

      id = R.id.btnNotLikeTags;
      SelectableButton btnNotLikeTags = ViewBindings.findChildViewById(rootView, id);
      if (btnNotLikeTags == null) {
        break missingId;
      }

      id = R.id.cbFavoriteTour;
      AppCompatCheckBox cbFavoriteTour = ViewBindings.findChildViewById(rootView, id);
      if (cbFavoriteTour == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.clRecommendHotelInfo;
      RelativeLayout clRecommendHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendHotelInfo == null) {
        break missingId;
      }

      id = R.id.contentScroller;
      NestedScrollView contentScroller = ViewBindings.findChildViewById(rootView, id);
      if (contentScroller == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      RelativeLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.countryRegionName;
      TextView countryRegionName = ViewBindings.findChildViewById(rootView, id);
      if (countryRegionName == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.hotelDataBlock;
      LinearLayout hotelDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (hotelDataBlock == null) {
        break missingId;
      }

      id = R.id.hotelDataButtonBlock;
      LinearLayout hotelDataButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (hotelDataButtonBlock == null) {
        break missingId;
      }

      id = R.id.hotelDescription;
      TextView hotelDescription = ViewBindings.findChildViewById(rootView, id);
      if (hotelDescription == null) {
        break missingId;
      }

      id = R.id.hotelInfoBlock;
      RelativeLayout hotelInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoBlock == null) {
        break missingId;
      }

      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.hotelRating;
      RatingBar hotelRating = ViewBindings.findChildViewById(rootView, id);
      if (hotelRating == null) {
        break missingId;
      }

      id = R.id.hunterLoaderHotelTitle;
      LottieAnimationView hunterLoaderHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (hunterLoaderHotelTitle == null) {
        break missingId;
      }

      id = R.id.ivCommentsRatingBooking;
      View ivCommentsRatingBooking = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsRatingBooking == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.lessDetailsBtn;
      TextView lessDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessDetailsBtn == null) {
        break missingId;
      }

      id = R.id.mapBlock;
      LinearLayout mapBlock = ViewBindings.findChildViewById(rootView, id);
      if (mapBlock == null) {
        break missingId;
      }

      id = R.id.moreDetailsBtn;
      TextView moreDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.notStarHotelMark;
      TextView notStarHotelMark = ViewBindings.findChildViewById(rootView, id);
      if (notStarHotelMark == null) {
        break missingId;
      }

      id = R.id.onMapBtn;
      TextView onMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (onMapBtn == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.partStories;
      // The included layout is located by the id it carries in this layout, and only its presence
      // is checked before the nested bind runs.
      View partStories = ViewBindings.findChildViewById(rootView, id);
      if (partStories == null) {
        break missingId;
      }
      // PartStoriesBinding.bind runs its own lookups; if it throws, that exception leaves this
      // method directly and the id variable here is never used for the message.
      PartStoriesBinding binding_partStories = PartStoriesBinding.bind(partStories);

      id = R.id.progress;
      // Same two-step pattern as partStories: find the view carrying the id, check for null, then
      // hand it to the nested binding's bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // A failure inside PartProgressBarBinding.bind propagates from here unchanged, ahead of
      // every later lookup starting with rateValueBooking.
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      id = R.id.rateValueBooking;
      TextView rateValueBooking = ViewBindings.findChildViewById(rootView, id);
      if (rateValueBooking == null) {
        break missingId;
      }

      id = R.id.rateValueDefault;
      TextView rateValueDefault = ViewBindings.findChildViewById(rootView, id);
      if (rateValueDefault == null) {
        break missingId;
      }

      id = R.id.ratingBlock;
      LinearLayout ratingBlock = ViewBindings.findChildViewById(rootView, id);
      if (ratingBlock == null) {
        break missingId;
      }

      id = R.id.ratingBlockWrapperBooking;
      LinearLayout ratingBlockWrapperBooking = ViewBindings.findChildViewById(rootView, id);
      if (ratingBlockWrapperBooking == null) {
        break missingId;
      }

      id = R.id.ratingBlockWrapperDefault;
      LinearLayout ratingBlockWrapperDefault = ViewBindings.findChildViewById(rootView, id);
      if (ratingBlockWrapperDefault == null) {
        break missingId;
      }

      id = R.id.ratingTextAnalog;
      TextView ratingTextAnalog = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextAnalog == null) {
        break missingId;
      }

      id = R.id.reviewAmount;
      TextView reviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (reviewAmount == null) {
        break missingId;
      }

      id = R.id.rlHotelDescription;
      RelativeLayout rlHotelDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlHotelDescription == null) {
        break missingId;
      }

      id = R.id.rlHotelDescription1;
      RelativeLayout rlHotelDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHotelDescription1 == null) {
        break missingId;
      }

      id = R.id.roomsParamsLL;
      // Requires the appcompat LinearLayoutCompat class; a plain LinearLayout carrying this id
      // would fail the cast at this assignment.
      LinearLayoutCompat roomsParamsLL = ViewBindings.findChildViewById(rootView, id);
      if (roomsParamsLL == null) {
        break missingId;
      }

      id = R.id.rvHotelTag;
      RecyclerView rvHotelTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelTag == null) {
        break missingId;
      }

      id = R.id.rvParams;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvRoomVariants;
      RecyclerView rvRoomVariants = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomVariants == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      // scrollContainer is found by id like the others even though it has the same type as the
      // root; it must be a descendant of rootView, not the root itself.
      FrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.selectorTagsButton;
      SelectorLayout selectorTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorTagsButton == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.showToursBtn;
      AppCompatButton showToursBtn = ViewBindings.findChildViewById(rootView, id);
      if (showToursBtn == null) {
        break missingId;
      }

      id = R.id.skeletonForHotelDescription;
      // The four skeleton lookups run one after another; the message reports whichever of them is
      // first missing in this order.
      ShimmerFrameLayout skeletonForHotelDescription = ViewBindings.findChildViewById(rootView, id);
      if (skeletonForHotelDescription == null) {
        break missingId;
      }

      id = R.id.skeletonMapBlock;
      ShimmerFrameLayout skeletonMapBlock = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMapBlock == null) {
        break missingId;
      }

      id = R.id.skeletonRatingBlock;
      ShimmerFrameLayout skeletonRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRatingBlock == null) {
        break missingId;
      }

      id = R.id.skeletonTitle;
      ShimmerFrameLayout skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      id = R.id.streetName;
      TextView streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.tbHotelDetails;
      Toolbar tbHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (tbHotelDetails == null) {
        break missingId;
      }

      id = R.id.tvIsCombineHotelDetails;
      TextView tvIsCombineHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCombineHotelDetails == null) {
        break missingId;
      }

      id = R.id.tvRecommendCountSold;
      TextView tvRecommendCountSold = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCountSold == null) {
        break missingId;
      }

      id = R.id.tvRecommendDescription;
      AppCompatTextView tvRecommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDescription == null) {
        break missingId;
      }

      id = R.id.tvRecommendDescriptionExpeanded;
      // The local and field name follow the id R.id.tvRecommendDescriptionExpeanded character for
      // character, so a rename of the id in the layout needs a matching change here.
      AppCompatTextView tvRecommendDescriptionExpeanded = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDescriptionExpeanded == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvRoomTypes;
      TextView tvRoomTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypes == null) {
        break missingId;
      }

      id = R.id.tvShowLessRecommendation;
      TextView tvShowLessRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLessRecommendation == null) {
        break missingId;
      }

      id = R.id.tvShowMoreRecommendation;
      TextView tvShowMoreRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreRecommendation == null) {
        break missingId;
      }

      id = R.id.tvTagDescription;
      TextView tvTagDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDescription == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewRecommendGradient;
      // The 68th and final lookup; past this check every local holds a non-null reference, which
      // is what lets the constructor call skip any checks.
      View viewRecommendGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendGradient == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed, so a wrong root type is
      // reported as a ClassCastException here, not as a missing view. The arguments are positional
      // and must keep the constructor's parameter order.
      return new FragmentHotelDetailsBinding((FrameLayout) rootView, afterLocationDivider,
          afterNameDivider, allReviewsBtn, appBar, appBarBackground, appBarTitle, blurFrame,
          btnLikeTags, btnNotLikeTags, cbFavoriteTour, centerDivider, clRecommendHotelInfo,
          contentScroller, contentWrapper, countryRegionName, gapView, hotelDataBlock,
          hotelDataButtonBlock, hotelDescription, hotelInfoBlock, hotelName, hotelRating,
          hunterLoaderHotelTitle, ivCommentsRatingBooking, ivRecommend, lessDetailsBtn, mapBlock,
          moreDetailsBtn, notStarHotelMark, onMapBtn, pageIndicator, binding_partStories,
          binding_progress, rateValueBooking, rateValueDefault, ratingBlock,
          ratingBlockWrapperBooking, ratingBlockWrapperDefault, ratingTextAnalog, reviewAmount,
          rlHotelDescription, rlHotelDescription1, roomsParamsLL, rvHotelTag, rvParams, rvPhotos,
          rvRoomVariants, scrollContainer, selectorTagsButton, shareBtn, showToursBtn,
          skeletonForHotelDescription, skeletonMapBlock, skeletonRatingBlock, skeletonTitle,
          streetName, tbHotelDetails, tvIsCombineHotelDetails, tvRecommendCountSold,
          tvRecommendDescription, tvRecommendDescriptionExpeanded, tvRecommendTitle, tvRoomTypes,
          tvShowLessRecommendation, tvShowMoreRecommendation, tvTagDescription, viewGradient,
          viewRecommendGradient);
    }
    // Runs only after a break, with id holding the failed lookup's id. getResourceName turns it
    // into the full resource name in package:id/name form, so for a missing hotelName the message
    // ends in id/hotelName rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message starts with this fixed
    // prefix; callers see only this one exception for the first missing id, never a list of all of
    // them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
