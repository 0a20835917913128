/*
 * Binds the fragment_user_profile layout, rooted in a NestedScrollView, to typed fields for its
 * profile, bonus, promo, language, currency and menu views. inflate creates the root and passes it
 * to bind. bind looks up every required child in a fixed order and throws on the first id that is
 * missing. Two children are included sub-layouts: their views are found by id and then wrapped by
 * PartOwnManagerBinding.bind and PartProfileSkeletonBinding.bind. The matching fields therefore
 * hold nested binding objects rather than views. The private constructor receives all 33 results
 * positionally, so an instance exists only when every lookup has succeeded.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView availableBonusTV;

  /**
   * Bound as a plain View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View bonusDivider;

  @NonNull
  public final TextView bonusHistoryTV;

  @NonNull
  public final CardView bonusInfoContainer;

  @NonNull
  public final TextView bonusTitleTV;

  /**
   * Also a plain View; the lookup places no type requirement on it beyond View.
   */
  @NonNull
  public final View bonusesHistoryClickArea;

  @NonNull
  public final LinearLayout changeCurrencyContainer;

  @NonNull
  public final CustomBadgeImage chat;

  @NonNull
  public final TextView chatBtn;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final TextView currencyHintTV;

  /**
   * Holds a nested binding, not a view: bind finds the child with id cvOwnManager and wraps it
   * with PartOwnManagerBinding.bind. Its inner views are reached through this object.
   */
  @NonNull
  public final PartOwnManagerBinding cvOwnManager;

  @NonNull
  public final TextView devInfo;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView enterPromoButton;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final TextView historyHintTV;

  @NonNull
  public final ImageView icEditProfile;

  @NonNull
  public final ImageView icLogOut;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView llProfileOrderHistory;

  @NonNull
  public final TextView llProfilePassports;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final TextView phoneTV;

  /**
   * Another nested binding, built by PartProfileSkeletonBinding.bind from the child with id
   * profileSkeletonContainer.
   */
  @NonNull
  public final PartProfileSkeletonBinding profileSkeletonContainer;

  @NonNull
  public final RecyclerView rvPromoBlock;

  @NonNull
  public final TextView showMoreTV;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final LinearLayout userInfoContainer;

  /**
   * Arguments are positional and many share a type, such as TextView, LinearLayout or ImageView.
   * Swapping two of the same type would still compile but would bind each field to the other's
   * view. The argument order here, in bind's call and in the assignments must stay in step.
   */
  private FragmentUserProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView availableBonusTV, @NonNull View bonusDivider,
      @NonNull TextView bonusHistoryTV, @NonNull CardView bonusInfoContainer,
      @NonNull TextView bonusTitleTV, @NonNull View bonusesHistoryClickArea,
      @NonNull LinearLayout changeCurrencyContainer, @NonNull CustomBadgeImage chat,
      @NonNull TextView chatBtn, @NonNull ConstraintLayout clMenu,
      @NonNull TextView currencyHintTV, @NonNull PartOwnManagerBinding cvOwnManager,
      @NonNull TextView devInfo, @NonNull TextView emailTV, @NonNull TextView enterPromoButton,
      @NonNull ImageView giftIV, @NonNull TextView helpBtn, @NonNull TextView historyHintTV,
      @NonNull ImageView icEditProfile, @NonNull ImageView icLogOut,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llLanguage,
      @NonNull TextView llProfileOrderHistory, @NonNull TextView llProfilePassports,
      @NonNull TextView nameTV, @NonNull PageIndicator pageIndicator, @NonNull TextView phoneTV,
      @NonNull PartProfileSkeletonBinding profileSkeletonContainer,
      @NonNull RecyclerView rvPromoBlock, @NonNull TextView showMoreTV,
      @NonNull TextView tvCurrentLanguage, @NonNull TextView tvLogout,
      @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.availableBonusTV = availableBonusTV;
    this.bonusDivider = bonusDivider;
    this.bonusHistoryTV = bonusHistoryTV;
    this.bonusInfoContainer = bonusInfoContainer;
    this.bonusTitleTV = bonusTitleTV;
    this.bonusesHistoryClickArea = bonusesHistoryClickArea;
    this.changeCurrencyContainer = changeCurrencyContainer;
    this.chat = chat;
    this.chatBtn = chatBtn;
    this.clMenu = clMenu;
    this.currencyHintTV = currencyHintTV;
    this.cvOwnManager = cvOwnManager;
    this.devInfo = devInfo;
    this.emailTV = emailTV;
    this.enterPromoButton = enterPromoButton;
    this.giftIV = giftIV;
    this.helpBtn = helpBtn;
    this.historyHintTV = historyHintTV;
    this.icEditProfile = icEditProfile;
    this.icLogOut = icLogOut;
    this.linearLayout = linearLayout;
    this.llLanguage = llLanguage;
    this.llProfileOrderHistory = llProfileOrderHistory;
    this.llProfilePassports = llProfilePassports;
    this.nameTV = nameTV;
    this.pageIndicator = pageIndicator;
    this.phoneTV = phoneTV;
    this.profileSkeletonContainer = profileSkeletonContainer;
    this.rvPromoBlock = rvPromoBlock;
    this.showMoreTV = showMoreTV;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvLogout = tvLogout;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created free-standing, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the NestedScrollView itself. When the
    // parent is given, it only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // The lookups run in the order written, 33 in all. The first failure breaks out with id set to
    // that entry. For example, if emailTV is absent, the search stops there; enterPromoButton and
    // every later id, including profileSkeletonContainer, are not searched, and only emailTV is
    // named.
    missingId: {
      id = R.id.availableBonusTV;
      TextView availableBonusTV = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusTV == null) {
        break missingId;
      }

      id = R.id.bonusDivider;
      View bonusDivider = ViewBindings.findChildViewById(rootView, id);
      if (bonusDivider == null) {
        break missingId;
      }

      id = R.id.bonusHistoryTV;
      TextView bonusHistoryTV = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryTV == null) {
        break missingId;
      }

      id = R.id.bonusInfoContainer;
      CardView bonusInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoContainer == null) {
        break missingId;
      }

      id = R.id.bonusTitleTV;
      TextView bonusTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleTV == null) {
        break missingId;
      }

      id = R.id.bonusesHistoryClickArea;
      View bonusesHistoryClickArea = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHistoryClickArea == null) {
        break missingId;
      }

      id = R.id.changeCurrencyContainer;
      LinearLayout changeCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeCurrencyContainer == null) {
        break missingId;
      }

      id = R.id.chat;
      CustomBadgeImage chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      TextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.clMenu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.currencyHintTV;
      TextView currencyHintTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyHintTV == null) {
        break missingId;
      }

      id = R.id.cvOwnManager;
      // Found as a plain View because it is the root of an included layout; the typed wrapper is
      // created on the next step.
      View cvOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (cvOwnManager == null) {
        break missingId;
      }
      // Runs only after the included view was found. The field gets this wrapper object, not the
      // raw view.
      PartOwnManagerBinding binding_cvOwnManager = PartOwnManagerBinding.bind(cvOwnManager);

      // The resource id is dev_info while the field is devInfo; a failure here is reported under
      // the resource name dev_info.
      id = R.id.dev_info;
      TextView devInfo = ViewBindings.findChildViewById(rootView, id);
      if (devInfo == null) {
        break missingId;
      }

      id = R.id.emailTV;
      TextView emailTV = ViewBindings.findChildViewById(rootView, id);
      if (emailTV == null) {
        break missingId;
      }

      id = R.id.enterPromoButton;
      TextView enterPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (enterPromoButton == null) {
        break missingId;
      }

      id = R.id.giftIV;
      ImageView giftIV = ViewBindings.findChildViewById(rootView, id);
      if (giftIV == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      TextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.historyHintTV;
      TextView historyHintTV = ViewBindings.findChildViewById(rootView, id);
      if (historyHintTV == null) {
        break missingId;
      }

      id = R.id.icEditProfile;
      ImageView icEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (icEditProfile == null) {
        break missingId;
      }

      id = R.id.icLogOut;
      ImageView icLogOut = ViewBindings.findChildViewById(rootView, id);
      if (icLogOut == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llProfileOrderHistory;
      TextView llProfileOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llProfileOrderHistory == null) {
        break missingId;
      }

      id = R.id.llProfilePassports;
      TextView llProfilePassports = ViewBindings.findChildViewById(rootView, id);
      if (llProfilePassports == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      TextView phoneTV = ViewBindings.findChildViewById(rootView, id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.profileSkeletonContainer;
      // Like cvOwnManager, this is looked up as a View and then wrapped in its own binding.
      View profileSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSkeletonContainer == null) {
        break missingId;
      }
      // PartProfileSkeletonBinding.bind is given the found child view, and its result goes into
      // the profileSkeletonContainer field.
      PartProfileSkeletonBinding binding_profileSkeletonContainer = PartProfileSkeletonBinding.bind(profileSkeletonContainer);

      id = R.id.rvPromoBlock;
      RecyclerView rvPromoBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoBlock == null) {
        break missingId;
      }

      id = R.id.showMoreTV;
      TextView showMoreTV = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTV == null) {
        break missingId;
      }

      id = R.id.tvCurrentLanguage;
      TextView tvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root must be a NestedScrollView, or
      // the cast throws ClassCastException. The two nested bindings are passed in place of their
      // raw views.
      return new FragmentUserProfileBinding((NestedScrollView) rootView, availableBonusTV,
          bonusDivider, bonusHistoryTV, bonusInfoContainer, bonusTitleTV, bonusesHistoryClickArea,
          changeCurrencyContainer, chat, chatBtn, clMenu, currencyHintTV, binding_cvOwnManager,
          devInfo, emailTV, enterPromoButton, giftIV, helpBtn, historyHintTV, icEditProfile,
          icLogOut, linearLayout, llLanguage, llProfileOrderHistory, llProfilePassports, nameTV,
          pageIndicator, phoneTV, binding_profileSkeletonContainer, rvPromoBlock, showMoreTV,
          tvCurrentLanguage, tvLogout, userInfoContainer);
    }
    // getResourceName gives the package:id/entry form of the failing id, so the message shows, for
    // example, id/userInfoContainer instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
