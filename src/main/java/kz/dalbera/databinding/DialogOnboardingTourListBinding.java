/*
 * Inflates or wraps the onboarding tour-list dialog layout and exposes each of its required child
 * views as a typed, non-null field. Callers use inflate, which builds the view tree and hands it
 * to bind, or call bind directly on a tree they already have. bind looks up every ID in a fixed
 * order and calls the private constructor only when all of them are found; otherwise it throws an
 * exception naming the first missing ID. The view with ID graphPrice1 is stored as a nested
 * ItemTourBannerPriceBinding rather than as a raw view.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.dalbera.R;

/**
 * Every public field is final and set once from bind, so an instance always refers to the views of
 * the one tree it was built from.
 */
public final class DialogOnboardingTourListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ItemTourBannerPriceBinding graphPrice1;

  @NonNull
  public final ImageView ivHunterTourListHelp;

  @NonNull
  public final TextView next1;

  @NonNull
  public final TextView next2;

  @NonNull
  public final TextView skip1;

  @NonNull
  public final TextView skip2;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TabLayout tabLayout1;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ConstraintLayout tutorial1;

  @NonNull
  public final ConstraintLayout tutorial2;

  @NonNull
  public final ImageView viewRectangle1;

  @NonNull
  public final ImageView viewRectangle2;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores
   * references and does no checks of its own.
   */
  private DialogOnboardingTourListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull TextView filter, @NonNull ItemTourBannerPriceBinding graphPrice1,
      @NonNull ImageView ivHunterTourListHelp, @NonNull TextView next1, @NonNull TextView next2,
      @NonNull TextView skip1, @NonNull TextView skip2, @NonNull TextView subTitle1,
      @NonNull TextView subTitle2, @NonNull TabLayout tabLayout1, @NonNull TabLayout tabLayout2,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull ConstraintLayout tutorial1,
      @NonNull ConstraintLayout tutorial2, @NonNull ImageView viewRectangle1,
      @NonNull ImageView viewRectangle2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.filter = filter;
    this.graphPrice1 = graphPrice1;
    this.ivHunterTourListHelp = ivHunterTourListHelp;
    this.next1 = next1;
    this.next2 = next2;
    this.skip1 = skip1;
    this.skip2 = skip2;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.title1 = title1;
    this.title2 = title2;
    this.tutorial1 = tutorial1;
    this.tutorial2 = tutorial2;
    this.viewRectangle1 = viewRectangle1;
    this.viewRectangle2 = viewRectangle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object bind received, which is what a dialog or container should be
    // given as its content.
    return rootView;
  }

  @NonNull
  public static DialogOnboardingTourListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingTourListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root's layout params can be generated from it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_onboarding_tour_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingTourListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its ID in id, so a break leaves id holding the ID
    // that was not found, and control falls through to the error path after the block.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.graphPrice1;
      // Fetched as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View graphPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (graphPrice1 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even when a later ID
      // turns out to be missing, in which case its result is discarded.
      ItemTourBannerPriceBinding binding_graphPrice1 = ItemTourBannerPriceBinding.bind(graphPrice1);

      id = R.id.ivHunterTourListHelp;
      ImageView ivHunterTourListHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHunterTourListHelp == null) {
        break missingId;
      }

      id = R.id.next1;
      TextView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.next2;
      TextView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.skip1;
      TextView skip1 = ViewBindings.findChildViewById(rootView, id);
      if (skip1 == null) {
        break missingId;
      }

      id = R.id.skip2;
      TextView skip2 = ViewBindings.findChildViewById(rootView, id);
      if (skip2 == null) {
        break missingId;
      }

      id = R.id.subTitle1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.tabLayout1;
      TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tutorial1;
      ConstraintLayout tutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1 == null) {
        break missingId;
      }

      id = R.id.tutorial2;
      ConstraintLayout tutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial2 == null) {
        break missingId;
      }

      id = R.id.viewRectangle1;
      ImageView viewRectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangle1 == null) {
        break missingId;
      }

      id = R.id.viewRectangle2;
      ImageView viewRectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangle2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout only here,
      // so a root of another type raises a ClassCastException only after all children were found.
      return new DialogOnboardingTourListBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout1, filter, binding_graphPrice1, ivHunterTourListHelp, next1, next2, skip1,
          skip2, subTitle1, subTitle2, tabLayout1, tabLayout2, title1, title2, tutorial1, tutorial2,
          viewRectangle1, viewRectangle2);
    }
    // Turns the numeric ID into its resource name for the message. For example, if
    // constraintLayout and constraintLayout1 are found but filter is not, id still equals
    // R.id.filter and the message names the filter entry in package:id/filter form; the later IDs
    // are never checked, so only one missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
