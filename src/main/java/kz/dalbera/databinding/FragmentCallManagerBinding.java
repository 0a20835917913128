/*
 * Gives typed, direct access to the children of an inflated layout whose root is a
 * ConstraintLayout, so callers skip repeated lookups. Both inflate overloads create the view tree
 * and pass it to bind. bind resolves every required child in a fixed order and builds the instance
 * through the private constructor only when all of them are found. Two children are included
 * layouts, so bind hands them to their own binding classes and stores those nested bindings
 * instead of the raw views. If any child is missing, bind throws a NullPointerException naming
 * that view's resource id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentCallManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOrderCall;

  @NonNull
  public final CustomBadgeImage chat;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the nested binding of the included part rather than its root view, so that part's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final PartFaqBinding faqButton;

  @NonNull
  public final PartCitySelectionWithPhonesBinding partPhonesCities;

  @NonNull
  public final RecyclerView rvSocialMedias;

  @NonNull
  public final GravityToolbar tbCallManager;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvShortIdLabel;

  @NonNull
  public final TextView tvShortTourId;

  /**
   * Private, so bind is the only way to get an instance; by the time it runs, bind has already
   * checked every argument for null.
   */
  private FragmentCallManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOrderCall, @NonNull CustomBadgeImage chat,
      @NonNull ConstraintLayout clContent, @NonNull PartFaqBinding faqButton,
      @NonNull PartCitySelectionWithPhonesBinding partPhonesCities,
      @NonNull RecyclerView rvSocialMedias, @NonNull GravityToolbar tbCallManager,
      @NonNull TextView textView, @NonNull TextView tvShortIdLabel,
      @NonNull TextView tvShortTourId) {
    this.rootView = rootView;
    this.btnOrderCall = btnOrderCall;
    this.chat = chat;
    this.clContent = clContent;
    this.faqButton = faqButton;
    this.partPhonesCities = partPhonesCities;
    this.rvSocialMedias = rvSocialMedias;
    this.tbCallManager = tbCallManager;
    this.textView = textView;
    this.tvShortIdLabel = tvShortIdLabel;
    this.tvShortTourId = tvShortTourId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is inflated without layout params from any
   * parent.
   */
  @NonNull
  public static FragmentCallManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and inflation never attaches, so
    // attaching happens once through addView; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_call_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the id that failed. For example, if chat is absent, the
    // search stops after btnOrderCall succeeds and R.id.chat is reported.
    missingId: {
      id = R.id.btnOrderCall;
      // The generic result takes its type from the variable, so a view of another class under this
      // id fails with a ClassCastException, not a null.
      AppCompatButton btnOrderCall = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCall == null) {
        break missingId;
      }

      id = R.id.chat;
      CustomBadgeImage chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.faqButton;
      View faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }
      // Binding the included part checks that part's own children and can throw before any later
      // id here is looked up.
      PartFaqBinding binding_faqButton = PartFaqBinding.bind(faqButton);

      id = R.id.partPhonesCities;
      View partPhonesCities = ViewBindings.findChildViewById(rootView, id);
      if (partPhonesCities == null) {
        break missingId;
      }
      PartCitySelectionWithPhonesBinding binding_partPhonesCities = PartCitySelectionWithPhonesBinding.bind(partPhonesCities);

      id = R.id.rvSocialMedias;
      RecyclerView rvSocialMedias = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialMedias == null) {
        break missingId;
      }

      id = R.id.tbCallManager;
      GravityToolbar tbCallManager = ViewBindings.findChildViewById(rootView, id);
      if (tbCallManager == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvShortIdLabel;
      TextView tvShortIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortIdLabel == null) {
        break missingId;
      }

      id = R.id.tvShortTourId;
      TextView tvShortTourId = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTourId == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or the cast throws.
      return new FragmentCallManagerBinding((ConstraintLayout) rootView, btnOrderCall, chat,
          clContent, binding_faqButton, binding_partPhonesCities, rvSocialMedias, tbCallManager,
          textView, tvShortIdLabel, tvShortTourId);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
