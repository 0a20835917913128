/*
 * Wraps an inflated order-tour layout and exposes its views as final fields. Either inflate()
 * builds the layout and hands the root to bind(), or a caller passes an existing root straight to
 * bind(). bind() looks up every required view by id in a fixed order and delegates each included
 * sub-layout to that layout's own binding class. The first missing view stops the lookup and
 * raises a NullPointerException naming its resource. After construction the object only holds
 * references and shares no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

/**
 * Every field is set once, through the private constructor, so a caller can only get an instance
 * from inflate() or bind(), which check that each view exists first.
 */
public final class FragmentOrderTourBinding implements ViewBinding {
  /**
   * Same object that getRoot() returns; bind() casts the passed root to LinearLayout, so a layout
   * with any other root type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attentionIv;

  /**
   * This field and bottomContentOldAb are two separate instances of the same bottom-content
   * binding, each bound to its own included subtree, so their child fields refer to different
   * views.
   */
  @NonNull
  public final FragmentOrderTourBottomContentBinding bottomContentNewAb;

  @NonNull
  public final FragmentOrderTourBottomContentBinding bottomContentOldAb;

  @NonNull
  public final ConstraintLayout clGoodChoice;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final FrameLayout flOrderFill;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final LinearLayout newABContent;

  @NonNull
  public final LinearLayout oldABContent;

  @NonNull
  public final LinearLayout orderFillRootLayout;

  /**
   * This and the other Part*Binding fields wrap included sub-layouts; their own views are reached
   * through these nested bindings, not through fields of this class.
   */
  @NonNull
  public final PartFaqBinding partFaq;

  @NonNull
  public final PartHotelTitleBinding partHotelTitle;

  @NonNull
  public final PartOrderCommentBinding partOrderComment;

  @NonNull
  public final PartOrderTourParamBinding partOrderTourParam;

  @NonNull
  public final PartPayerLayoutBinding partPayerLayout;

  @NonNull
  public final PartOwnManagerPreviewBinding rlOwnManagerPreview;

  @NonNull
  public final RecyclerView rvCheckTourFlyingInfo;

  @NonNull
  public final RecyclerView rvOrderPassportList;

  @NonNull
  public final TextView tvCheckOrderEmptyFlightMessage;

  @NonNull
  public final TextView tvFlightDetails;

  @NonNull
  public final TextView tvFlightTitle;

  @NonNull
  public final TextView tvGoodChoice;

  @NonNull
  public final TextView tvIsCombine;

  @NonNull
  public final LinearLayout tvNoPassportCheckTourPassports;

  @NonNull
  public final TextView tvPassportsDescription;

  @NonNull
  public final TextView tvTouristDocs;

  @NonNull
  public final TextView tvWantKnowMore;

  /**
   * Unlike the other nested bindings, this one comes from the common module's databinding package,
   * so its layout lives outside this module.
   */
  @NonNull
  public final PartDividerLineBinding vHotelPreviewDivider;

  private FragmentOrderTourBinding(@NonNull LinearLayout rootView, @NonNull ImageView attentionIv,
      @NonNull FragmentOrderTourBottomContentBinding bottomContentNewAb,
      @NonNull FragmentOrderTourBottomContentBinding bottomContentOldAb,
      @NonNull ConstraintLayout clGoodChoice, @NonNull LinearLayout clRoot,
      @NonNull FrameLayout flOrderFill, @NonNull ImageView ivFire,
      @NonNull LinearLayout newABContent, @NonNull LinearLayout oldABContent,
      @NonNull LinearLayout orderFillRootLayout, @NonNull PartFaqBinding partFaq,
      @NonNull PartHotelTitleBinding partHotelTitle,
      @NonNull PartOrderCommentBinding partOrderComment,
      @NonNull PartOrderTourParamBinding partOrderTourParam,
      @NonNull PartPayerLayoutBinding partPayerLayout,
      @NonNull PartOwnManagerPreviewBinding rlOwnManagerPreview,
      @NonNull RecyclerView rvCheckTourFlyingInfo, @NonNull RecyclerView rvOrderPassportList,
      @NonNull TextView tvCheckOrderEmptyFlightMessage, @NonNull TextView tvFlightDetails,
      @NonNull TextView tvFlightTitle, @NonNull TextView tvGoodChoice,
      @NonNull TextView tvIsCombine, @NonNull LinearLayout tvNoPassportCheckTourPassports,
      @NonNull TextView tvPassportsDescription, @NonNull TextView tvTouristDocs,
      @NonNull TextView tvWantKnowMore, @NonNull PartDividerLineBinding vHotelPreviewDivider) {
    this.rootView = rootView;
    this.attentionIv = attentionIv;
    this.bottomContentNewAb = bottomContentNewAb;
    this.bottomContentOldAb = bottomContentOldAb;
    this.clGoodChoice = clGoodChoice;
    this.clRoot = clRoot;
    this.flOrderFill = flOrderFill;
    this.ivFire = ivFire;
    this.newABContent = newABContent;
    this.oldABContent = oldABContent;
    this.orderFillRootLayout = orderFillRootLayout;
    this.partFaq = partFaq;
    this.partHotelTitle = partHotelTitle;
    this.partOrderComment = partOrderComment;
    this.partOrderTourParam = partOrderTourParam;
    this.partPayerLayout = partPayerLayout;
    this.rlOwnManagerPreview = rlOwnManagerPreview;
    this.rvCheckTourFlyingInfo = rvCheckTourFlyingInfo;
    this.rvOrderPassportList = rvOrderPassportList;
    this.tvCheckOrderEmptyFlightMessage = tvCheckOrderEmptyFlightMessage;
    this.tvFlightDetails = tvFlightDetails;
    this.tvFlightTitle = tvFlightTitle;
    this.tvGoodChoice = tvGoodChoice;
    this.tvIsCombine = tvIsCombine;
    this.tvNoPassportCheckTourPassports = tvNoPassportCheckTourPassports;
    this.tvPassportsDescription = tvPassportsDescription;
    this.tvTouristDocs = tvTouristDocs;
    this.tvWantKnowMore = tvWantKnowMore;
    this.vHotelPreviewDivider = vHotelPreviewDivider;
  }

  /**
   * Returns the LinearLayout that bind() received, which a fragment typically returns from
   * onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentOrderTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_tour, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind() surfaces here as a NullPointerException after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing these ids, whether or not this
   * class inflated it; it does no inflating itself.
   */
  @NonNull
  public static FragmentOrderTourBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labelled block lets every null check share a single exit; falling off the end never
    // happens, because the block either returns or breaks.
    missingId: {
      id = R.id.attentionIv;
      ImageView attentionIv = ViewBindings.findChildViewById(rootView, id);
      if (attentionIv == null) {
        break missingId;
      }

      id = R.id.bottomContentNewAb;
      View bottomContentNewAb = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentNewAb == null) {
        break missingId;
      }
      // The nested binding is bound as soon as its root is found, so a view missing inside that
      // include throws from the nested bind() with the nested id, before any later outer id is
      // checked.
      FragmentOrderTourBottomContentBinding bottomContentNewAb_binding = FragmentOrderTourBottomContentBinding.bind(bottomContentNewAb);

      id = R.id.bottomContentOldAb;
      View bottomContentOldAb = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentOldAb == null) {
        break missingId;
      }
      FragmentOrderTourBottomContentBinding bottomContentOldAb_binding = FragmentOrderTourBottomContentBinding.bind(bottomContentOldAb);

      id = R.id.clGoodChoice;
      ConstraintLayout clGoodChoice = ViewBindings.findChildViewById(rootView, id);
      if (clGoodChoice == null) {
        break missingId;
      }

      // No lookup here: the root is reused as clRoot, so id keeps the previous value and this step
      // can never be the reported missing view.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.flOrderFill;
      FrameLayout flOrderFill = ViewBindings.findChildViewById(rootView, id);
      if (flOrderFill == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.newABContent;
      LinearLayout newABContent = ViewBindings.findChildViewById(rootView, id);
      if (newABContent == null) {
        break missingId;
      }

      id = R.id.oldABContent;
      LinearLayout oldABContent = ViewBindings.findChildViewById(rootView, id);
      if (oldABContent == null) {
        break missingId;
      }

      id = R.id.orderFillRootLayout;
      LinearLayout orderFillRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFillRootLayout == null) {
        break missingId;
      }

      id = R.id.part_faq;
      View partFaq = ViewBindings.findChildViewById(rootView, id);
      if (partFaq == null) {
        break missingId;
      }
      // Each nested bind() searches only within the found include root, so ids inside the include
      // need only be unique within that subtree.
      PartFaqBinding partFaq_binding = PartFaqBinding.bind(partFaq);

      id = R.id.part_hotel_title;
      View partHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (partHotelTitle == null) {
        break missingId;
      }
      PartHotelTitleBinding partHotelTitle_binding = PartHotelTitleBinding.bind(partHotelTitle);

      id = R.id.part_order_comment;
      View partOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (partOrderComment == null) {
        break missingId;
      }
      PartOrderCommentBinding partOrderComment_binding = PartOrderCommentBinding.bind(partOrderComment);

      id = R.id.part_order_tour_param;
      View partOrderTourParam = ViewBindings.findChildViewById(rootView, id);
      if (partOrderTourParam == null) {
        break missingId;
      }
      PartOrderTourParamBinding partOrderTourParam_binding = PartOrderTourParamBinding.bind(partOrderTourParam);

      id = R.id.part_payer_layout;
      View partPayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partPayerLayout == null) {
        break missingId;
      }
      PartPayerLayoutBinding partPayerLayout_binding = PartPayerLayoutBinding.bind(partPayerLayout);

      id = R.id.rlOwnManagerPreview;
      View rlOwnManagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlOwnManagerPreview == null) {
        break missingId;
      }
      PartOwnManagerPreviewBinding rlOwnManagerPreview_binding = PartOwnManagerPreviewBinding.bind(rlOwnManagerPreview);

      id = R.id.rvCheckTourFlyingInfo;
      RecyclerView rvCheckTourFlyingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckTourFlyingInfo == null) {
        break missingId;
      }

      id = R.id.rvOrderPassportList;
      RecyclerView rvOrderPassportList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPassportList == null) {
        break missingId;
      }

      id = R.id.tvCheckOrderEmptyFlightMessage;
      TextView tvCheckOrderEmptyFlightMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOrderEmptyFlightMessage == null) {
        break missingId;
      }

      id = R.id.tvFlightDetails;
      TextView tvFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDetails == null) {
        break missingId;
      }

      id = R.id.tvFlightTitle;
      TextView tvFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodChoice;
      TextView tvGoodChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodChoice == null) {
        break missingId;
      }

      id = R.id.tvIsCombine;
      TextView tvIsCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCombine == null) {
        break missingId;
      }

      id = R.id.tvNoPassportCheckTourPassports;
      LinearLayout tvNoPassportCheckTourPassports = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPassportCheckTourPassports == null) {
        break missingId;
      }

      id = R.id.tvPassportsDescription;
      TextView tvPassportsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportsDescription == null) {
        break missingId;
      }

      id = R.id.tvTouristDocs;
      TextView tvTouristDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristDocs == null) {
        break missingId;
      }

      id = R.id.tvWantKnowMore;
      TextView tvWantKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWantKnowMore == null) {
        break missingId;
      }

      id = R.id.vHotelPreviewDivider;
      View vHotelPreviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHotelPreviewDivider == null) {
        break missingId;
      }
      // This is the last lookup, so reaching the constructor means all 28 views and nested
      // bindings were found.
      PartDividerLineBinding vHotelPreviewDivider_binding = PartDividerLineBinding.bind(vHotelPreviewDivider);

      // The same rootView is cast again here and passed as both the root and, through clRoot, a
      // field.
      return new FragmentOrderTourBinding((LinearLayout) rootView, attentionIv,
          bottomContentNewAb_binding, bottomContentOldAb_binding, clGoodChoice, clRoot, flOrderFill,
          ivFire, newABContent, oldABContent, orderFillRootLayout, partFaq_binding,
          partHotelTitle_binding, partOrderComment_binding, partOrderTourParam_binding,
          partPayerLayout_binding, rlOwnManagerPreview_binding, rvCheckTourFlyingInfo,
          rvOrderPassportList, tvCheckOrderEmptyFlightMessage, tvFlightDetails, tvFlightTitle,
          tvGoodChoice, tvIsCombine, tvNoPassportCheckTourPassports, tvPassportsDescription,
          tvTouristDocs, tvWantKnowMore, vHotelPreviewDivider_binding);
    }
    // id names the first view not found; for example, if ivFire is missing, attentionIv through
    // flOrderFill have already been found and the message ends with a resource name such as
    // "kz.dalbera:id/ivFire".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not an inflation error, so callers catching
    // layout problems must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
