/*
 * Holds typed references to the views of the fragment_travlers_amount_selection layout, whose root
 * is a RelativeLayout. A caller gets an instance from inflate, which inflates the layout and hands
 * its root to bind, or from bind directly on a root that is already inflated. bind looks up each
 * required child id in a fixed order and builds the object only when all ten are found, so every
 * public field is non-null once an instance exists. getRoot returns the same view that bind was
 * given.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.PlusMinusController;

public final class FragmentTravlersAmountSelectionBinding implements ViewBinding {
  /**
   * Holds the view bind received; it is exposed only through getRoot, with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout addMoreHint;

  @NonNull
  public final TextView adultsLabel;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final LinearLayout dynamicContentLayout;

  @NonNull
  public final RelativeLayout plusMinusBlock;

  @NonNull
  public final PlusMinusController plusMinusController;

  @NonNull
  public final AppCompatCheckBox splitRoom;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView travelersAmountLabel;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each argument is
   * stored as is in the field of the same name.
   */
  private FragmentTravlersAmountSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout addMoreHint, @NonNull TextView adultsLabel,
      @NonNull ImageView background, @NonNull AppCompatButton btnComplete,
      @NonNull LinearLayout dynamicContentLayout, @NonNull RelativeLayout plusMinusBlock,
      @NonNull PlusMinusController plusMinusController, @NonNull AppCompatCheckBox splitRoom,
      @NonNull TextView text, @NonNull TextView travelersAmountLabel) {
    this.rootView = rootView;
    this.addMoreHint = addMoreHint;
    this.adultsLabel = adultsLabel;
    this.background = background;
    this.btnComplete = btnComplete;
    this.dynamicContentLayout = dynamicContentLayout;
    this.plusMinusBlock = plusMinusBlock;
    this.plusMinusController = plusMinusController;
    this.splitRoom = splitRoom;
    this.text = text;
    this.travelersAmountLabel = travelersAmountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravlersAmountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravlersAmountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, inflate would return the parent
    // instead of the layout root. Here the parent only supplies layout params, and attaching is
    // done separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_travlers_amount_selection, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravlersAmountSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each successful lookup falls through to the next one. A break skips the return and reaches
    // the code after the block, with id still holding the id that failed. For example, if
    // adultsLabel is absent, id is R.id.adultsLabel at the break, and the eight ids after it are
    // never looked up.
    missingId: {
      id = R.id.addMoreHint;
      ConstraintLayout addMoreHint = ViewBindings.findChildViewById(rootView, id);
      if (addMoreHint == null) {
        break missingId;
      }

      id = R.id.adultsLabel;
      TextView adultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (adultsLabel == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.dynamicContentLayout;
      LinearLayout dynamicContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContentLayout == null) {
        break missingId;
      }

      id = R.id.plusMinusBlock;
      RelativeLayout plusMinusBlock = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusBlock == null) {
        break missingId;
      }

      id = R.id.plusMinusController;
      PlusMinusController plusMinusController = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusController == null) {
        break missingId;
      }

      id = R.id.splitRoom;
      AppCompatCheckBox splitRoom = ViewBindings.findChildViewById(rootView, id);
      if (splitRoom == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.travelersAmountLabel;
      TextView travelersAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (travelersAmountLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentTravlersAmountSelectionBinding((RelativeLayout) rootView, addMoreHint,
          adultsLabel, background, btnComplete, dynamicContentLayout, plusMinusBlock,
          plusMinusController, splitRoom, text, travelersAmountLabel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/btnComplete, so the message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
