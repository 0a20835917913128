/*
 * Holds typed references to the four required views of part_tour_order_payment_disable: a
 * LottieAnimationView, a FrameLayout, an AppCompatButton and a TextView, under a LinearLayout
 * root. The inflate overloads create the tree and pass it to bind. bind checks animationTourOrder,
 * flAnimTourOrder, selectRoom and tvAnimTourOrder in that order and throws a NullPointerException
 * with the resource name of the first one absent. No listeners or state are set here; callers wire
 * the views themselves.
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

public final class PartTourOrderPaymentDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed with its Lottie type so callers can drive the animation without casting.
   */
  @NonNull
  public final LottieAnimationView animationTourOrder;

  @NonNull
  public final FrameLayout flAnimTourOrder;

  @NonNull
  public final AppCompatButton selectRoom;

  @NonNull
  public final TextView tvAnimTourOrder;

  private PartTourOrderPaymentDisableBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationTourOrder, @NonNull FrameLayout flAnimTourOrder,
      @NonNull AppCompatButton selectRoom, @NonNull TextView tvAnimTourOrder) {
    this.rootView = rootView;
    this.animationTourOrder = animationTourOrder;
    this.flAnimTourOrder = flAnimTourOrder;
    this.selectRoom = selectRoom;
    this.tvAnimTourOrder = tvAnimTourOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourOrderPaymentDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourOrderPaymentDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. A true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.part_tour_order_payment_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourOrderPaymentDisableBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animationTourOrder;
      LottieAnimationView animationTourOrder = ViewBindings.findChildViewById(rootView, id);
      if (animationTourOrder == null) {
        break missingId;
      }

      id = R.id.flAnimTourOrder;
      FrameLayout flAnimTourOrder = ViewBindings.findChildViewById(rootView, id);
      if (flAnimTourOrder == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is implicitly cast to the declared type. A
      // view with this id but of another class fails with ClassCastException, not with the
      // missing-id error.
      id = R.id.selectRoom;
      AppCompatButton selectRoom = ViewBindings.findChildViewById(rootView, id);
      if (selectRoom == null) {
        break missingId;
      }

      id = R.id.tvAnimTourOrder;
      TextView tvAnimTourOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTourOrder == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PartTourOrderPaymentDisableBinding((LinearLayout) rootView, animationTourOrder,
          flAnimTourOrder, selectRoom, tvAnimTourOrder);
    }
    // id is the last value assigned before the break. For example, if only tvAnimTourOrder is
    // absent, three lookups succeed and the message names tvAnimTourOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
