/*
 * Binds the item_price_calendar_right_loading layout, whose root is a FrameLayout, to typed fields
 * for a CardView, an ImageView, a LottieAnimationView and a ShimmerFrameLayout. It uses the same
 * child ids and field names as ItemPriceCalendarLeftLoadingBinding, including
 * ivLeftArrowLoadingPriceDiagram, but inflates its own layout resource. bind resolves the four
 * children in order. It either returns a complete binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class ItemPriceCalendarRightLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated or passed-in view, cast to FrameLayout in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView flLoadingPriceDiagram;

  @NonNull
  public final ImageView ivLeftArrowLoadingPriceDiagram;

  @NonNull
  public final LottieAnimationView lottieLoadingItemsPriceDiagram;

  @NonNull
  public final ShimmerFrameLayout shimmerSkeletonLoading;

  private ItemPriceCalendarRightLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView flLoadingPriceDiagram, @NonNull ImageView ivLeftArrowLoadingPriceDiagram,
      @NonNull LottieAnimationView lottieLoadingItemsPriceDiagram,
      @NonNull ShimmerFrameLayout shimmerSkeletonLoading) {
    this.rootView = rootView;
    this.flLoadingPriceDiagram = flLoadingPriceDiagram;
    this.ivLeftArrowLoadingPriceDiagram = ivLeftArrowLoadingPriceDiagram;
    this.lottieLoadingItemsPriceDiagram = lottieLoadingItemsPriceDiagram;
    this.shimmerSkeletonLoading = shimmerSkeletonLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceCalendarRightLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceCalendarRightLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource id differs from the left variant's inflate. The attach step below runs
    // after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_calendar_right_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceCalendarRightLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup, so the break path can report it. A layout missing only
      // lottieLoadingItemsPriceDiagram gives a message with that id.
      id = R.id.flLoadingPriceDiagram;
      CardView flLoadingPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPriceDiagram == null) {
        break missingId;
      }

      id = R.id.ivLeftArrowLoadingPriceDiagram;
      ImageView ivLeftArrowLoadingPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrowLoadingPriceDiagram == null) {
        break missingId;
      }

      id = R.id.lottieLoadingItemsPriceDiagram;
      LottieAnimationView lottieLoadingItemsPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingItemsPriceDiagram == null) {
        break missingId;
      }

      id = R.id.shimmerSkeletonLoading;
      ShimmerFrameLayout shimmerSkeletonLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeletonLoading == null) {
        break missingId;
      }

      // Reached only when all four children are non-null. The cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new ItemPriceCalendarRightLoadingBinding((FrameLayout) rootView,
          flLoadingPriceDiagram, ivLeftArrowLoadingPriceDiagram, lottieLoadingItemsPriceDiagram,
          shimmerSkeletonLoading);
    }
    // Builds the exception text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
