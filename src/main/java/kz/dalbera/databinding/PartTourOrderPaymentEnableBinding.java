/*
 * Holds typed references to the eight required views of part_tour_order_payment_enable, under a
 * LinearLayout root. The views form two parallel sets, one with Full names and one with Part
 * names, each with a LottieAnimationView, an AppCompatButton, a FrameLayout and a TextView. The
 * inflate overloads build the tree and delegate to bind. bind checks the views grouped by type,
 * the animations first, then the buttons, frames and texts, and throws a NullPointerException
 * naming the first id missing. Otherwise it passes all eight to the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;

public final class PartTourOrderPaymentEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Full and Part fields share types pairwise, so the compiler cannot catch one used in place
   * of the other.
   */
  @NonNull
  public final LottieAnimationView animationTourPriceFull;

  @NonNull
  public final LottieAnimationView animationTourPricePart;

  @NonNull
  public final AppCompatButton btnCheckTourPayFull;

  @NonNull
  public final AppCompatButton btnCheckTourPayPart;

  /**
   * The frame ids do not follow one pattern: this one is flAnimTourFullPrice while its counterpart
   * is flAnimTourPricePart. One name cannot be derived from the other by swapping Full and Part.
   */
  @NonNull
  public final FrameLayout flAnimTourFullPrice;

  @NonNull
  public final FrameLayout flAnimTourPricePart;

  @NonNull
  public final TextView tvAnimTourPriceFull;

  @NonNull
  public final TextView tvAnimTourPricePart;

  /**
   * Parameters are positional, and there are two of each type. Swapping a Full and a Part argument
   * would still compile, so bind must pass them in exactly this order.
   */
  private PartTourOrderPaymentEnableBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationTourPriceFull,
      @NonNull LottieAnimationView animationTourPricePart,
      @NonNull AppCompatButton btnCheckTourPayFull, @NonNull AppCompatButton btnCheckTourPayPart,
      @NonNull FrameLayout flAnimTourFullPrice, @NonNull FrameLayout flAnimTourPricePart,
      @NonNull TextView tvAnimTourPriceFull, @NonNull TextView tvAnimTourPricePart) {
    this.rootView = rootView;
    this.animationTourPriceFull = animationTourPriceFull;
    this.animationTourPricePart = animationTourPricePart;
    this.btnCheckTourPayFull = btnCheckTourPayFull;
    this.btnCheckTourPayPart = btnCheckTourPayPart;
    this.flAnimTourFullPrice = flAnimTourFullPrice;
    this.flAnimTourPricePart = flAnimTourPricePart;
    this.tvAnimTourPriceFull = tvAnimTourPriceFull;
    this.tvAnimTourPricePart = tvAnimTourPricePart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourOrderPaymentEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourOrderPaymentEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.part_tour_order_payment_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourOrderPaymentEnableBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, so a missing view earlier in
      // the list hides any missing view after it.
      id = R.id.animationTourPriceFull;
      LottieAnimationView animationTourPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (animationTourPriceFull == null) {
        break missingId;
      }

      id = R.id.animationTourPricePart;
      LottieAnimationView animationTourPricePart = ViewBindings.findChildViewById(rootView, id);
      if (animationTourPricePart == null) {
        break missingId;
      }

      id = R.id.btnCheckTourPayFull;
      // findChildViewById casts to the declared type, so a view with this id that is not an
      // AppCompatButton throws ClassCastException instead of the missing-id message.
      AppCompatButton btnCheckTourPayFull = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckTourPayFull == null) {
        break missingId;
      }

      id = R.id.btnCheckTourPayPart;
      AppCompatButton btnCheckTourPayPart = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckTourPayPart == null) {
        break missingId;
      }

      id = R.id.flAnimTourFullPrice;
      FrameLayout flAnimTourFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (flAnimTourFullPrice == null) {
        break missingId;
      }

      id = R.id.flAnimTourPricePart;
      FrameLayout flAnimTourPricePart = ViewBindings.findChildViewById(rootView, id);
      if (flAnimTourPricePart == null) {
        break missingId;
      }

      id = R.id.tvAnimTourPriceFull;
      TextView tvAnimTourPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTourPriceFull == null) {
        break missingId;
      }

      id = R.id.tvAnimTourPricePart;
      TextView tvAnimTourPricePart = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTourPricePart == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PartTourOrderPaymentEnableBinding((LinearLayout) rootView, animationTourPriceFull,
          animationTourPricePart, btnCheckTourPayFull, btnCheckTourPayPart, flAnimTourFullPrice,
          flAnimTourPricePart, tvAnimTourPriceFull, tvAnimTourPricePart);
    }
    // Reached only by a break. For example, if every view but tvAnimTourPricePart exists, seven
    // lookups succeed, id ends as R.id.tvAnimTourPricePart, and the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
