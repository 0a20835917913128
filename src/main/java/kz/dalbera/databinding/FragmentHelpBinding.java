/*
 * Binds the fragment_help layout, rooted in a RelativeLayout, to typed fields. Most fields are
 * plain views: image views, linear containers, a RecyclerView, a NestedScrollView, a toolbar and
 * text views. Four included sub-layouts are exposed as their own binding objects. Both inflate
 * overloads create the tree and pass it to bind, which walks the ids in a fixed order; for each
 * included layout it finds the include's root view and hands it to that layout's binding class
 * before continuing. The private constructor receives every result, so a returned instance has all
 * twenty-nine public fields set, and none of them is reassigned.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reached through getRoot; bind supplies it by casting the
   * view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenAllOfficesOnMap;

  @NonNull
  public final TextView faqButton;

  /**
   * Holds a nested binding rather than a view: bind finds the include's root under
   * item_help_phone_number and passes it to ItemHelpPhoneNumberBinding.bind, so the inner views of
   * the include are reached through this field.
   */
  @NonNull
  public final ItemHelpPhoneNumberBinding itemHelpPhoneNumber;

  @NonNull
  public final ImageView ivMailHelp;

  @NonNull
  public final ImageView ivMailQuestions;

  @NonNull
  public final ImageView ivSkypeHelp;

  @NonNull
  public final ImageView ivSkypeQuestions;

  @NonNull
  public final ImageView ivTelegramHelp;

  @NonNull
  public final ImageView ivTelegramQuestions;

  @NonNull
  public final ImageView ivViberHelp;

  @NonNull
  public final ImageView ivViberQuestions;

  @NonNull
  public final ImageView ivWatsappHelp;

  @NonNull
  public final ImageView ivWatsappQuestions;

  @NonNull
  public final LinearLayout llHelpDataContainer;

  @NonNull
  public final LinearLayout llOfficesBlock;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final LinearLayout llWriteUsHelp;

  /**
   * Nested binding built from the view with id part_city_selection_with_phones; the snake_case id
   * becomes this camelCase field.
   */
  @NonNull
  public final PartCitySelectionWithPhonesBinding partCitySelectionWithPhones;

  /**
   * Nested binding built from the view with id part_no_connection, in the same way as the other
   * included layouts.
   */
  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final RecyclerView rvHelpOfficesAddress;

  /**
   * Nested binding whose field name follows the include's id skeletonHelp, not its binding class
   * name.
   */
  @NonNull
  public final PartHelpSkeletonBinding skeletonHelp;

  @NonNull
  public final NestedScrollView svMainContent;

  @NonNull
  public final GravityToolbar tbHelp;

  @NonNull
  public final TextView tvHelpWorkingTime;

  @NonNull
  public final TextView tvOfficesInSelectedCity;

  @NonNull
  public final TextView tvQuestionsAboutOrder;

  @NonNull
  public final TextView tvTextQualityControl;

  @NonNull
  public final TextView tvTitleQualityControl;

  @NonNull
  public final TextView tvWriteUsHelp;

  /**
   * Private, so only bind creates instances. Ten arguments are ImageViews and six are TextViews,
   * so a swapped pair would still compile; the order here must match the call at the end of bind.
   */
  private FragmentHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOpenAllOfficesOnMap, @NonNull TextView faqButton,
      @NonNull ItemHelpPhoneNumberBinding itemHelpPhoneNumber, @NonNull ImageView ivMailHelp,
      @NonNull ImageView ivMailQuestions, @NonNull ImageView ivSkypeHelp,
      @NonNull ImageView ivSkypeQuestions, @NonNull ImageView ivTelegramHelp,
      @NonNull ImageView ivTelegramQuestions, @NonNull ImageView ivViberHelp,
      @NonNull ImageView ivViberQuestions, @NonNull ImageView ivWatsappHelp,
      @NonNull ImageView ivWatsappQuestions, @NonNull LinearLayout llHelpDataContainer,
      @NonNull LinearLayout llOfficesBlock, @NonNull LinearLayout llQuestions,
      @NonNull LinearLayout llWriteUsHelp,
      @NonNull PartCitySelectionWithPhonesBinding partCitySelectionWithPhones,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull RecyclerView rvHelpOfficesAddress,
      @NonNull PartHelpSkeletonBinding skeletonHelp, @NonNull NestedScrollView svMainContent,
      @NonNull GravityToolbar tbHelp, @NonNull TextView tvHelpWorkingTime,
      @NonNull TextView tvOfficesInSelectedCity, @NonNull TextView tvQuestionsAboutOrder,
      @NonNull TextView tvTextQualityControl, @NonNull TextView tvTitleQualityControl,
      @NonNull TextView tvWriteUsHelp) {
    this.rootView = rootView;
    this.btnOpenAllOfficesOnMap = btnOpenAllOfficesOnMap;
    this.faqButton = faqButton;
    this.itemHelpPhoneNumber = itemHelpPhoneNumber;
    this.ivMailHelp = ivMailHelp;
    this.ivMailQuestions = ivMailQuestions;
    this.ivSkypeHelp = ivSkypeHelp;
    this.ivSkypeQuestions = ivSkypeQuestions;
    this.ivTelegramHelp = ivTelegramHelp;
    this.ivTelegramQuestions = ivTelegramQuestions;
    this.ivViberHelp = ivViberHelp;
    this.ivViberQuestions = ivViberQuestions;
    this.ivWatsappHelp = ivWatsappHelp;
    this.ivWatsappQuestions = ivWatsappQuestions;
    this.llHelpDataContainer = llHelpDataContainer;
    this.llOfficesBlock = llOfficesBlock;
    this.llQuestions = llQuestions;
    this.llWriteUsHelp = llWriteUsHelp;
    this.partCitySelectionWithPhones = partCitySelectionWithPhones;
    this.partNoConnection = partNoConnection;
    this.rvHelpOfficesAddress = rvHelpOfficesAddress;
    this.skeletonHelp = skeletonHelp;
    this.svMainContent = svMainContent;
    this.tbHelp = tbHelp;
    this.tvHelpWorkingTime = tvHelpWorkingTime;
    this.tvOfficesInSelectedCity = tvOfficesInSelectedCity;
    this.tvQuestionsAboutOrder = tvQuestionsAboutOrder;
    this.tvTextQualityControl = tvTextQualityControl;
    this.tvTitleQualityControl = tvTitleQualityControl;
    this.tvWriteUsHelp = tvWriteUsHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so parent only supplies layout params, then adds the root
   * by hand when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is assigned before each lookup, so a null result breaks out with id naming that view.
    // Example: if ivSkypeHelp is absent, the first five lookups pass, id becomes R.id.ivSkypeHelp,
    // and the exception below names it.
    missingId: {
      id = R.id.btnOpenAllOfficesOnMap;
      AppCompatButton btnOpenAllOfficesOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAllOfficesOnMap == null) {
        break missingId;
      }

      id = R.id.faqButton;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.item_help_phone_number;
      // Looked up as a plain View because only the include's root is needed here; the typed views
      // inside it are resolved by the nested bind.
      View itemHelpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpPhoneNumber == null) {
        break missingId;
      }
      // Binds the included subtree at once, before any later id is checked; an exception from this
      // nested call leaves the method directly and never reaches the missing-view message below.
      ItemHelpPhoneNumberBinding binditemHelpPhoneNumber = ItemHelpPhoneNumberBinding.bind(itemHelpPhoneNumber);

      id = R.id.ivMailHelp;
      ImageView ivMailHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMailHelp == null) {
        break missingId;
      }

      id = R.id.ivMailQuestions;
      ImageView ivMailQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivMailQuestions == null) {
        break missingId;
      }

      id = R.id.ivSkypeHelp;
      ImageView ivSkypeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSkypeHelp == null) {
        break missingId;
      }

      id = R.id.ivSkypeQuestions;
      ImageView ivSkypeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivSkypeQuestions == null) {
        break missingId;
      }

      id = R.id.ivTelegramHelp;
      ImageView ivTelegramHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegramHelp == null) {
        break missingId;
      }

      id = R.id.ivTelegramQuestions;
      ImageView ivTelegramQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegramQuestions == null) {
        break missingId;
      }

      id = R.id.ivViberHelp;
      ImageView ivViberHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivViberHelp == null) {
        break missingId;
      }

      id = R.id.ivViberQuestions;
      ImageView ivViberQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivViberQuestions == null) {
        break missingId;
      }

      id = R.id.ivWatsappHelp;
      ImageView ivWatsappHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivWatsappHelp == null) {
        break missingId;
      }

      id = R.id.ivWatsappQuestions;
      ImageView ivWatsappQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivWatsappQuestions == null) {
        break missingId;
      }

      id = R.id.llHelpDataContainer;
      LinearLayout llHelpDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHelpDataContainer == null) {
        break missingId;
      }

      id = R.id.llOfficesBlock;
      LinearLayout llOfficesBlock = ViewBindings.findChildViewById(rootView, id);
      if (llOfficesBlock == null) {
        break missingId;
      }

      id = R.id.llQuestions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.llWriteUsHelp;
      LinearLayout llWriteUsHelp = ViewBindings.findChildViewById(rootView, id);
      if (llWriteUsHelp == null) {
        break missingId;
      }

      id = R.id.part_city_selection_with_phones;
      View partCitySelectionWithPhones = ViewBindings.findChildViewById(rootView, id);
      if (partCitySelectionWithPhones == null) {
        break missingId;
      }
      // Same delegation as for item_help_phone_number: the found root goes to
      // PartCitySelectionWithPhonesBinding.bind.
      PartCitySelectionWithPhonesBinding binDpartCitySelectionWithPhones = PartCitySelectionWithPhonesBinding.bind(partCitySelectionWithPhones);

      id = R.id.part_no_connection;
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (partNoConnection == null) {
        break missingId;
      }
      PartNoConnectionBinding binDpartNoConnection = PartNoConnectionBinding.bind(partNoConnection);

      id = R.id.rvHelpOfficesAddress;
      RecyclerView rvHelpOfficesAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpOfficesAddress == null) {
        break missingId;
      }

      id = R.id.skeletonHelp;
      // The include's root is found under skeletonHelp and bound as a PartHelpSkeletonBinding two
      // lines below.
      View skeletonHelp = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHelp == null) {
        break missingId;
      }
      PartHelpSkeletonBinding binDskeletonHelp = PartHelpSkeletonBinding.bind(skeletonHelp);

      id = R.id.svMainContent;
      NestedScrollView svMainContent = ViewBindings.findChildViewById(rootView, id);
      if (svMainContent == null) {
        break missingId;
      }

      id = R.id.tbHelp;
      GravityToolbar tbHelp = ViewBindings.findChildViewById(rootView, id);
      if (tbHelp == null) {
        break missingId;
      }

      id = R.id.tvHelpWorkingTime;
      TextView tvHelpWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpWorkingTime == null) {
        break missingId;
      }

      id = R.id.tvOfficesInSelectedCity;
      TextView tvOfficesInSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficesInSelectedCity == null) {
        break missingId;
      }

      id = R.id.tvQuestionsAboutOrder;
      TextView tvQuestionsAboutOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsAboutOrder == null) {
        break missingId;
      }

      id = R.id.tvTextQualityControl;
      TextView tvTextQualityControl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQualityControl == null) {
        break missingId;
      }

      id = R.id.tvTitleQualityControl;
      TextView tvTitleQualityControl = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQualityControl == null) {
        break missingId;
      }

      id = R.id.tvWriteUsHelp;
      TextView tvWriteUsHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteUsHelp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The four included layouts are passed as their
      // binding objects, not as the raw views found above, and the root must be a RelativeLayout
      // for the cast to succeed.
      return new FragmentHelpBinding((RelativeLayout) rootView, btnOpenAllOfficesOnMap, faqButton,
          binditemHelpPhoneNumber, ivMailHelp, ivMailQuestions, ivSkypeHelp, ivSkypeQuestions,
          ivTelegramHelp, ivTelegramQuestions, ivViberHelp, ivViberQuestions, ivWatsappHelp,
          ivWatsappQuestions, llHelpDataContainer, llOfficesBlock, llQuestions, llWriteUsHelp,
          binDpartCitySelectionWithPhones, binDpartNoConnection, rvHelpOfficesAddress,
          binDskeletonHelp, svMainContent, tbHelp, tvHelpWorkingTime, tvOfficesInSelectedCity,
          tvQuestionsAboutOrder, tvTextQualityControl, tvTitleQualityControl, tvWriteUsHelp);
    }
    // Turns the failing id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
