/*
 * Gives typed access to the twelve id-bearing views of the fragment_guest layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the view tree and passes it to bind, which
 * looks up each view by id in a fixed order and builds the object through the private constructor.
 * Every public field is therefore set once and never reassigned. bind can also be called on a tree
 * that is already inflated; it throws as soon as one required view is absent, so it never returns
 * a partly filled binding.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentGuestBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeCurrencyContainer;

  @NonNull
  public final TextView chatBtn;

  /**
   * The lookup result is assigned to the app's CustomBadgeImage type, so the view under
   * chatMessage must be that class or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final CustomBadgeImage chatMessage;

  @NonNull
  public final TextView currencyHintTV;

  /**
   * Filled from the id dev_info, so search the layout for that spelling rather than the field
   * name.
   */
  @NonNull
  public final TextView devInfo;

  @NonNull
  public final GravityToolbar headerGuest;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout logInButton;

  @NonNull
  public final FrameLayout loginHintContainer;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvHintHunter;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private FragmentGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changeCurrencyContainer, @NonNull TextView chatBtn,
      @NonNull CustomBadgeImage chatMessage, @NonNull TextView currencyHintTV,
      @NonNull TextView devInfo, @NonNull GravityToolbar headerGuest, @NonNull TextView helpBtn,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout logInButton,
      @NonNull FrameLayout loginHintContainer, @NonNull TextView tvCurrentLanguage,
      @NonNull TextView tvHintHunter) {
    this.rootView = rootView;
    this.changeCurrencyContainer = changeCurrencyContainer;
    this.chatBtn = chatBtn;
    this.chatMessage = chatMessage;
    this.currencyHintTV = currencyHintTV;
    this.devInfo = devInfo;
    this.headerGuest = headerGuest;
    this.helpBtn = helpBtn;
    this.llLanguage = llLanguage;
    this.logInButton = logInButton;
    this.loginHintContainer = loginHintContainer;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvHintHunter = tvHintHunter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and attaches by hand afterwards, so parent only
   * supplies layout params during inflation; passing true requires a non-null parent, since
   * parent.addView is called on it.
   */
  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Example: if chatBtn is absent, changeCurrencyContainer passes, id
    // becomes R.id.chatBtn, the block is left, and the message names chatBtn.
    missingId: {
      id = R.id.changeCurrencyContainer;
      LinearLayout changeCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeCurrencyContainer == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      TextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chatMessage;
      CustomBadgeImage chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.currencyHintTV;
      TextView currencyHintTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyHintTV == null) {
        break missingId;
      }

      id = R.id.dev_info;
      TextView devInfo = ViewBindings.findChildViewById(rootView, id);
      if (devInfo == null) {
        break missingId;
      }

      id = R.id.headerGuest;
      GravityToolbar headerGuest = ViewBindings.findChildViewById(rootView, id);
      if (headerGuest == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      TextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.logInButton;
      LinearLayout logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.loginHintContainer;
      FrameLayout loginHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginHintContainer == null) {
        break missingId;
      }

      id = R.id.tvCurrentLanguage;
      TextView tvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.tvHintHunter;
      TextView tvHintHunter = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHunter == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout raises
      // a ClassCastException here instead of the missing-view error.
      return new FragmentGuestBinding((ConstraintLayout) rootView, changeCurrencyContainer,
          chatBtn, chatMessage, currencyHintTV, devInfo, headerGuest, helpBtn, llLanguage,
          logInButton, loginHintContainer, tvCurrentLanguage, tvHintHunter);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the error
    // names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
