/*
 * Binds the fragment_tour_hunter layout, rooted in a RelativeLayout, to typed fields: a toolbar, a
 * list, an empty-state panel with a Lottie animation, authorization texts and button, and two
 * nested bindings for included parts. bind walks the IDs in a fixed order. Most lookups are
 * required and abort with a NullPointerException naming the missing ID. Two are optional:
 * llNotAuthHunter and part_no_connection pass through as null when absent. The two inflate
 * overloads inflate the layout and delegate to bind, so all construction paths share the same
 * checks.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.CustomBadgeImage;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentTourHunterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthorizationTourHunter;

  @NonNull
  public final CustomBadgeImage chatButton;

  @NonNull
  public final ConstraintLayout clEmptyList;

  /**
   * Holds a nested binding rather than a view; it is built from the view with ID clTutorialHunter,
   * and the included layout's own children are reached through it.
   */
  @NonNull
  public final PartHunterTutorialBinding clTutorialHunter;

  @NonNull
  public final PartDividerLineBinding incDividerHorizontalTourHunter;

  @NonNull
  public final LottieAnimationView lavEmptyTourHanter;

  /**
   * May be null, because bind stores whatever the lookup returns for this ID without checking it;
   * callers must null-check before use.
   */
  @Nullable
  public final LinearLayout llNotAuthHunter;

  /**
   * Null whenever no view with ID part_no_connection exists under the root; otherwise it wraps
   * that view in a PartNoConnectionBinding.
   */
  @Nullable
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final RecyclerView rvTourHunterList;

  @NonNull
  public final GravityToolbar tbTourHunter;

  @NonNull
  public final TextView tvAboutTourhanter;

  @NonNull
  public final TextView tvAuthorizedText;

  @NonNull
  public final TextView tvAuthorizedTextWithHeart;

  @NonNull
  public final TextView tvNeedAuthorizedMessageTourHunter;

  @NonNull
  public final TextView tvNotAuthorizedWithHeart;

  @NonNull
  public final TextView tvSubTextNotAuthorizedTourHunter;

  /**
   * Private, so instances come only from bind; the only arguments that can arrive here as null are
   * llNotAuthHunter and partNoConnection.
   */
  private FragmentTourHunterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAuthorizationTourHunter, @NonNull CustomBadgeImage chatButton,
      @NonNull ConstraintLayout clEmptyList,
      @NonNull PartHunterTutorialBinding clTutorialHunter,
      @NonNull PartDividerLineBinding incDividerHorizontalTourHunter,
      @NonNull LottieAnimationView lavEmptyTourHanter, @Nullable LinearLayout llNotAuthHunter,
      @Nullable PartNoConnectionBinding partNoConnection, @NonNull RecyclerView rvTourHunterList,
      @NonNull GravityToolbar tbTourHunter, @NonNull TextView tvAboutTourhanter,
      @NonNull TextView tvAuthorizedText, @NonNull TextView tvAuthorizedTextWithHeart,
      @NonNull TextView tvNeedAuthorizedMessageTourHunter,
      @NonNull TextView tvNotAuthorizedWithHeart,
      @NonNull TextView tvSubTextNotAuthorizedTourHunter) {
    this.rootView = rootView;
    this.btnAuthorizationTourHunter = btnAuthorizationTourHunter;
    this.chatButton = chatButton;
    this.clEmptyList = clEmptyList;
    this.clTutorialHunter = clTutorialHunter;
    this.incDividerHorizontalTourHunter = incDividerHorizontalTourHunter;
    this.lavEmptyTourHanter = lavEmptyTourHanter;
    this.llNotAuthHunter = llNotAuthHunter;
    this.partNoConnection = partNoConnection;
    this.rvTourHunterList = rvTourHunterList;
    this.tbTourHunter = tbTourHunter;
    this.tvAboutTourhanter = tvAboutTourhanter;
    this.tvAuthorizedText = tvAuthorizedText;
    this.tvAuthorizedTextWithHeart = tvAuthorizedTextWithHeart;
    this.tvNeedAuthorizedMessageTourHunter = tvNeedAuthorizedMessageTourHunter;
    this.tvNotAuthorizedWithHeart = tvNotAuthorizedWithHeart;
    this.tvSubTextNotAuthorizedTourHunter = tvSubTextNotAuthorizedTourHunter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourHunterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only contributes layout parameters; attaching
    // to it, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_tour_hunter, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null, since
      // nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourHunterBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing required view can be named in the error.
    int id;
    // Any break below jumps to the error path after this block, with id still holding the ID whose
    // lookup returned null. Because of that, lookups that must never fail are always preceded by
    // assigning their own ID.
    missingId: {
      id = R.id.btnAuthorizationTourHunter;
      AppCompatButton btnAuthorizationTourHunter = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizationTourHunter == null) {
        break missingId;
      }

      id = R.id.chatButton;
      CustomBadgeImage chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.clEmptyList;
      ConstraintLayout clEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyList == null) {
        break missingId;
      }

      id = R.id.clTutorialHunter;
      View clTutorialHunter = ViewBindings.findChildViewById(rootView, id);
      if (clTutorialHunter == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later required
      // lookups, so it exists even if a later lookup aborts bind.
      PartHunterTutorialBinding binding_clTutorialHunter = PartHunterTutorialBinding.bind(clTutorialHunter);

      id = R.id.incDividerHorizontalTourHunter;
      View incDividerHorizontalTourHunter = ViewBindings.findChildViewById(rootView, id);
      if (incDividerHorizontalTourHunter == null) {
        break missingId;
      }
      PartDividerLineBinding binding_incDividerHorizontalTourHunter = PartDividerLineBinding.bind(incDividerHorizontalTourHunter);

      id = R.id.lavEmptyTourHanter;
      LottieAnimationView lavEmptyTourHanter = ViewBindings.findChildViewById(rootView, id);
      if (lavEmptyTourHanter == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      id = R.id.llNotAuthHunter;
      // No null check follows, so a missing view here neither aborts bind nor changes the outcome;
      // the null is stored as is.
      LinearLayout llNotAuthHunter = ViewBindings.findChildViewById(rootView, id);

      // id now holds part_no_connection, but no break can happen before the next lookup reassigns
      // id. So even if this view is absent, the error message can never wrongly name it.
      id = R.id.part_no_connection;
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      PartNoConnectionBinding binding_partNoConnection;
      // The nested binding is only built when the view exists; otherwise null is passed on,
      // matching the field's @Nullable marking.
      if (partNoConnection == null) {
        binding_partNoConnection = null;
      } else {
        binding_partNoConnection = PartNoConnectionBinding.bind(partNoConnection);
      }

      // First required lookup after the optional ones. If the list is missing, id equals
      // R.id.rvTourHunterList, and the exception message ends with <package>:id/rvTourHunterList.
      id = R.id.rvTourHunterList;
      RecyclerView rvTourHunterList = ViewBindings.findChildViewById(rootView, id);
      if (rvTourHunterList == null) {
        break missingId;
      }

      id = R.id.tbTourHunter;
      GravityToolbar tbTourHunter = ViewBindings.findChildViewById(rootView, id);
      if (tbTourHunter == null) {
        break missingId;
      }

      id = R.id.tvAboutTourhanter;
      TextView tvAboutTourhanter = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTourhanter == null) {
        break missingId;
      }

      id = R.id.tvAuthorizedText;
      TextView tvAuthorizedText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedText == null) {
        break missingId;
      }

      id = R.id.tvAuthorizedTextWithHeart;
      TextView tvAuthorizedTextWithHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedTextWithHeart == null) {
        break missingId;
      }

      id = R.id.tvNeedAuthorizedMessageTourHunter;
      TextView tvNeedAuthorizedMessageTourHunter = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedAuthorizedMessageTourHunter == null) {
        break missingId;
      }

      id = R.id.tvNotAuthorizedWithHeart;
      TextView tvNotAuthorizedWithHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuthorizedWithHeart == null) {
        break missingId;
      }

      id = R.id.tvSubTextNotAuthorizedTourHunter;
      TextView tvSubTextNotAuthorizedTourHunter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTextNotAuthorizedTourHunter == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; a different root type throws
      // ClassCastException here after all lookups have succeeded.
      return new FragmentTourHunterBinding((RelativeLayout) rootView, btnAuthorizationTourHunter,
          chatButton, clEmptyList, binding_clTutorialHunter, binding_incDividerHorizontalTourHunter,
          lavEmptyTourHanter, llNotAuthHunter, binding_partNoConnection, rvTourHunterList,
          tbTourHunter, tvAboutTourhanter, tvAuthorizedText, tvAuthorizedTextWithHeart,
          tvNeedAuthorizedMessageTourHunter, tvNotAuthorizedWithHeart, tvSubTextNotAuthorizedTourHunter);
    }
    // Reached only through a break, so id always belongs to a required view; getResourceName turns
    // it into the qualified package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
