/*
 * Binds the view tree of R.layout.dialog_old_onboarding_tour_list to an object with 19 typed
 * fields and its ConstraintLayout root. Most fields hold views found by id, but graphPrice and
 * graphPrice2 hold nested ItemOldTourBannerPriceBinding objects built by handing the found views
 * to that class's bind. Both inflate overloads end in bind, which checks every id in a fixed order
 * before calling the private constructor and reports the first missing one with a
 * NullPointerException.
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

public final class DialogOldOnboardingTourListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Holds a binding for a nested block rather than a View, so the block's own views are reached
   * through the fields of this object.
   */
  @NonNull
  public final ItemOldTourBannerPriceBinding graphPrice;

  @NonNull
  public final ItemOldTourBannerPriceBinding graphPrice2;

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
   * Private, and receives the two nested bindings already built, so it performs no lookup of its
   * own.
   */
  private DialogOldOnboardingTourListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ItemOldTourBannerPriceBinding graphPrice,
      @NonNull ItemOldTourBannerPriceBinding graphPrice2, @NonNull ImageView ivHunterTourListHelp,
      @NonNull TextView next1, @NonNull TextView next2, @NonNull TextView skip1,
      @NonNull TextView skip2, @NonNull TextView subTitle1, @NonNull TextView subTitle2,
      @NonNull TabLayout tabLayout1, @NonNull TabLayout tabLayout2, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull ConstraintLayout tutorial1,
      @NonNull ConstraintLayout tutorial2, @NonNull ImageView viewRectangle1,
      @NonNull ImageView viewRectangle2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.graphPrice = graphPrice;
    this.graphPrice2 = graphPrice2;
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
    return rootView;
  }

  /**
   * With no parent the root is neither given container layout params nor attached; the caller must
   * place getRoot() in a hierarchy.
   */
  @NonNull
  public static DialogOldOnboardingTourListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldOnboardingTourListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is attached solely by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_old_onboarding_tour_list, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldOnboardingTourListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order written, so with both skip1 and title2 missing, for example,
    // the message names skip1.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.graphPrice;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested bind.
      View graphPrice = ViewBindings.findChildViewById(rootView, id);
      if (graphPrice == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so if a later view such as
      // next1 is missing this nested binding is built and then discarded when the exception is
      // thrown.
      ItemOldTourBannerPriceBinding binding_graphPrice = ItemOldTourBannerPriceBinding.bind(graphPrice);

      id = R.id.graphPrice2;
      View graphPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (graphPrice2 == null) {
        break missingId;
      }
      // Both blocks use the same binding class but are found under distinct ids, so each field
      // wraps the view found under its own id.
      ItemOldTourBannerPriceBinding binding_graphPrice2 = ItemOldTourBannerPriceBinding.bind(graphPrice2);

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

      // The lookups never check the root's type, so a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogOldOnboardingTourListBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, binding_graphPrice, binding_graphPrice2, ivHunterTourListHelp, next1,
          next2, skip1, skip2, subTitle1, subTitle2, tabLayout1, tabLayout2, title1, title2,
          tutorial1, tutorial2, viewRectangle1, viewRectangle2);
    }
    // An absent included block is reported under its own id, for example "Missing required view
    // with ID: kz.dalbera:id/graphPrice2".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, so id holds the failed lookup, whether it was a plain view
    // or one of the two nested blocks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
