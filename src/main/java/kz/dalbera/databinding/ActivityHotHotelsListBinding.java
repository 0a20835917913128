/*
 * Binds the activity_hot_hotels_list layout, a RelativeLayout root holding the toolbar, the list
 * frame, the map and filter controls, the loading and empty-state views and two included layouts.
 * inflate creates the tree and passes its root to bind. bind looks up every child by id in one
 * fixed order, and any miss ends the whole bind with a NullPointerException naming that id. Two
 * included layouts are found as plain views and then wrapped by their own binding classes, which
 * are stored as nested binding fields. The container field is the root itself, so it and getRoot
 * return the same object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;

public final class ActivityHotHotelsListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout both for this field and for
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationCardTourList;

  @NonNull
  public final CoordinatorLayout appBarCoordinator;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final AppCompatButton btnReturnAvailableTours;

  @NonNull
  public final CardView cardViewTourList;

  @NonNull
  public final CustomBadgeImage chatButton;

  /**
   * Never searched by id. bind assigns the root here, so writing to container changes the same
   * view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flAnimCardTourList;

  @NonNull
  public final FrameLayout flContainerHotHotels;

  @NonNull
  public final ImageView ivSearchHotTourList;

  @NonNull
  public final LottieAnimationView lavNoAvailableTours;

  @NonNull
  public final AppBarLayout listMapAppBar;

  @NonNull
  public final LinearLayout llCardTourList;

  @NonNull
  public final LinearLayout llMapWait;

  @NonNull
  public final LinearLayout llOpenSmartChat;

  @NonNull
  public final LinearLayout llnNoDataAvailableTours;

  /**
   * This is a nested binding, not a view. Its views are reached through this object, and its root
   * is the view that bind found under the partSmartFilterBanner id.
   */
  @NonNull
  public final PartSmartFilterHotelsListBannerBinding partSmartFilterBanner;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is a nested binding built from the view with id search_panel, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutHotelsSearchAndMapBinding searchPanel;

  @NonNull
  public final Toolbar tbHotHotels;

  @NonNull
  public final TextView tvAnimTourList;

  @NonNull
  public final TextView tvFilterTourList;

  @NonNull
  public final TextView tvListScreen;

  @NonNull
  public final TextView tvMapFilter;

  @NonNull
  public final TextView tvSortTourList;

  @NonNull
  public final TextView tvTitleHotHotels;

  /**
   * The constructor only stores references. Every argument comes from bind after its lookup
   * succeeded, which is why each parameter can be marked non-null.
   */
  private ActivityHotHotelsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationCardTourList,
      @NonNull CoordinatorLayout appBarCoordinator, @NonNull ImageView arrowBack,
      @NonNull AppCompatButton btnReturnAvailableTours, @NonNull CardView cardViewTourList,
      @NonNull CustomBadgeImage chatButton, @NonNull RelativeLayout container,
      @NonNull FrameLayout flAnimCardTourList, @NonNull FrameLayout flContainerHotHotels,
      @NonNull ImageView ivSearchHotTourList, @NonNull LottieAnimationView lavNoAvailableTours,
      @NonNull AppBarLayout listMapAppBar, @NonNull LinearLayout llCardTourList,
      @NonNull LinearLayout llMapWait, @NonNull LinearLayout llOpenSmartChat,
      @NonNull LinearLayout llnNoDataAvailableTours,
      @NonNull PartSmartFilterHotelsListBannerBinding partSmartFilterBanner,
      @NonNull ProgressBar progress, @NonNull LayoutHotelsSearchAndMapBinding searchPanel,
      @NonNull Toolbar tbHotHotels, @NonNull TextView tvAnimTourList,
      @NonNull TextView tvFilterTourList, @NonNull TextView tvListScreen,
      @NonNull TextView tvMapFilter, @NonNull TextView tvSortTourList,
      @NonNull TextView tvTitleHotHotels) {
    this.rootView = rootView;
    this.animationCardTourList = animationCardTourList;
    this.appBarCoordinator = appBarCoordinator;
    this.arrowBack = arrowBack;
    this.btnReturnAvailableTours = btnReturnAvailableTours;
    this.cardViewTourList = cardViewTourList;
    this.chatButton = chatButton;
    this.container = container;
    this.flAnimCardTourList = flAnimCardTourList;
    this.flContainerHotHotels = flContainerHotHotels;
    this.ivSearchHotTourList = ivSearchHotTourList;
    this.lavNoAvailableTours = lavNoAvailableTours;
    this.listMapAppBar = listMapAppBar;
    this.llCardTourList = llCardTourList;
    this.llMapWait = llMapWait;
    this.llOpenSmartChat = llOpenSmartChat;
    this.llnNoDataAvailableTours = llnNoDataAvailableTours;
    this.partSmartFilterBanner = partSmartFilterBanner;
    this.progress = progress;
    this.searchPanel = searchPanel;
    this.tbHotHotels = tbHotHotels;
    this.tvAnimTourList = tvAnimTourList;
    this.tvFilterTourList = tvFilterTourList;
    this.tvListScreen = tvListScreen;
    this.tvMapFilter = tvMapFilter;
    this.tvSortTourList = tvSortTourList;
    this.tvTitleHotHotels = tvTitleHotHotels;
  }

  /**
   * This returns the same instance as container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHotHotelsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotHotelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // The view is attached below only when asked, and a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_hot_hotels_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotHotelsListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw after this block, and id keeps the id that failed.
    // For example, if both progress and tvTitleHotHotels are absent, only progress is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.animationCardTourList;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException rather than reaching the missing-id path.
      LottieAnimationView animationCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (animationCardTourList == null) {
        break missingId;
      }

      id = R.id.appBarCoordinator;
      CoordinatorLayout appBarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (appBarCoordinator == null) {
        break missingId;
      }

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btnReturnAvailableTours;
      AppCompatButton btnReturnAvailableTours = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnAvailableTours == null) {
        break missingId;
      }

      id = R.id.cardViewTourList;
      CardView cardViewTourList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTourList == null) {
        break missingId;
      }

      id = R.id.chatButton;
      CustomBadgeImage chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // The root is taken directly, so no id check is needed and this step cannot break to the
      // throw. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.flAnimCardTourList;
      FrameLayout flAnimCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (flAnimCardTourList == null) {
        break missingId;
      }

      id = R.id.flContainerHotHotels;
      FrameLayout flContainerHotHotels = ViewBindings.findChildViewById(rootView, id);
      if (flContainerHotHotels == null) {
        break missingId;
      }

      id = R.id.ivSearchHotTourList;
      ImageView ivSearchHotTourList = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHotTourList == null) {
        break missingId;
      }

      id = R.id.lavNoAvailableTours;
      LottieAnimationView lavNoAvailableTours = ViewBindings.findChildViewById(rootView, id);
      if (lavNoAvailableTours == null) {
        break missingId;
      }

      id = R.id.listMapAppBar;
      AppBarLayout listMapAppBar = ViewBindings.findChildViewById(rootView, id);
      if (listMapAppBar == null) {
        break missingId;
      }

      id = R.id.llCardTourList;
      LinearLayout llCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (llCardTourList == null) {
        break missingId;
      }

      id = R.id.llMapWait;
      LinearLayout llMapWait = ViewBindings.findChildViewById(rootView, id);
      if (llMapWait == null) {
        break missingId;
      }

      id = R.id.llOpenSmartChat;
      LinearLayout llOpenSmartChat = ViewBindings.findChildViewById(rootView, id);
      if (llOpenSmartChat == null) {
        break missingId;
      }

      id = R.id.llnNoDataAvailableTours;
      LinearLayout llnNoDataAvailableTours = ViewBindings.findChildViewById(rootView, id);
      if (llnNoDataAvailableTours == null) {
        break missingId;
      }

      id = R.id.partSmartFilterBanner;
      // The included layout is first found as a plain View so that its presence can be checked the
      // same way as the other views.
      View partSmartFilterBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (partSmartFilterBannerRoot == null) {
        break missingId;
      }
      // The included root is handed to that layout's own bind, which resolves its inner views.
      // This happens before progress is looked up, so any failure there comes first.
      PartSmartFilterHotelsListBannerBinding partSmartFilterBanner = PartSmartFilterHotelsListBannerBinding.bind(partSmartFilterBannerRoot);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_panel;
      // The same two-step pattern is used as for the banner: a null check on the included root,
      // then wrapping it in LayoutHotelsSearchAndMapBinding.
      View searchPanelRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelRoot == null) {
        break missingId;
      }
      LayoutHotelsSearchAndMapBinding searchPanel = LayoutHotelsSearchAndMapBinding.bind(searchPanelRoot);

      id = R.id.tbHotHotels;
      Toolbar tbHotHotels = ViewBindings.findChildViewById(rootView, id);
      if (tbHotHotels == null) {
        break missingId;
      }

      id = R.id.tvAnimTourList;
      TextView tvAnimTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTourList == null) {
        break missingId;
      }

      id = R.id.tvFilterTourList;
      TextView tvFilterTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTourList == null) {
        break missingId;
      }

      id = R.id.tvListScreen;
      TextView tvListScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvListScreen == null) {
        break missingId;
      }

      id = R.id.tvMapFilter;
      TextView tvMapFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMapFilter == null) {
        break missingId;
      }

      id = R.id.tvSortTourList;
      TextView tvSortTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTourList == null) {
        break missingId;
      }

      id = R.id.tvTitleHotHotels;
      TextView tvTitleHotHotels = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHotHotels == null) {
        break missingId;
      }

      // This is reached only when all 25 lookups succeeded. Arguments follow the constructor's
      // parameter order, with the root passed twice, once cast for rootView and once as container.
      return new ActivityHotHotelsListBinding((RelativeLayout) rootView, animationCardTourList,
          appBarCoordinator, arrowBack, btnReturnAvailableTours, cardViewTourList, chatButton,
          container, flAnimCardTourList, flContainerHotHotels, ivSearchHotTourList,
          lavNoAvailableTours, listMapAppBar, llCardTourList, llMapWait, llOpenSmartChat,
          llnNoDataAvailableTours, partSmartFilterBanner, progress, searchPanel, tbHotHotels,
          tvAnimTourList, tvFilterTourList, tvListScreen, tvMapFilter, tvSortTourList,
          tvTitleHotHotels);
    }
    // Resolves the failing id to its resource name so the exception identifies which required view
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
