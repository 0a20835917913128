/*
 * Inflates or binds the item_price_diagram_loading layout and exposes its inner container, two
 * arrow images and a Lottie animation view as final fields. Both inflate overloads route through
 * bind, which looks up each child by ID in a fixed order. It either builds the binding with all
 * four or throws naming the first ID not found. The root must be a FrameLayout, since bind casts
 * it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;

public final class ItemPriceDiagramLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoadingPriceDiagram;

  @NonNull
  public final ImageView ivLeftArrowLoadingPriceDiagram;

  @NonNull
  public final ImageView ivRightArrowLoadingPriceDiagram;

  @NonNull
  public final LottieAnimationView lottieLoadingItemsPriceDiagram;

  private ItemPriceDiagramLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoadingPriceDiagram,
      @NonNull ImageView ivLeftArrowLoadingPriceDiagram,
      @NonNull ImageView ivRightArrowLoadingPriceDiagram,
      @NonNull LottieAnimationView lottieLoadingItemsPriceDiagram) {
    this.rootView = rootView;
    this.flLoadingPriceDiagram = flLoadingPriceDiagram;
    this.ivLeftArrowLoadingPriceDiagram = ivLeftArrowLoadingPriceDiagram;
    this.ivRightArrowLoadingPriceDiagram = ivRightArrowLoadingPriceDiagram;
    this.lottieLoadingItemsPriceDiagram = lottieLoadingItemsPriceDiagram;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDiagramLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDiagramLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the parent only supplies layout
    // params unless attachment is requested; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_price_diagram_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDiagramLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the view that was not found. Java requires id to be assigned on every path that
    // reaches the code after the block.
    missingId: {
      id = R.id.flLoadingPriceDiagram;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID. A view with this ID but another class fails at the assignment with
      // ClassCastException instead.
      FrameLayout flLoadingPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPriceDiagram == null) {
        break missingId;
      }

      id = R.id.ivLeftArrowLoadingPriceDiagram;
      ImageView ivLeftArrowLoadingPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrowLoadingPriceDiagram == null) {
        break missingId;
      }

      id = R.id.ivRightArrowLoadingPriceDiagram;
      ImageView ivRightArrowLoadingPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowLoadingPriceDiagram == null) {
        break missingId;
      }

      id = R.id.lottieLoadingItemsPriceDiagram;
      LottieAnimationView lottieLoadingItemsPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingItemsPriceDiagram == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself is cast to FrameLayout only at
      // this point.
      return new ItemPriceDiagramLoadingBinding((FrameLayout) rootView, flLoadingPriceDiagram,
          ivLeftArrowLoadingPriceDiagram, ivRightArrowLoadingPriceDiagram,
          lottieLoadingItemsPriceDiagram);
    }
    // Turns the numeric ID into its full resource name so the message says which view is absent.
    // If only the right arrow is missing, id holds R.id.ivRightArrowLoadingPriceDiagram and the
    // Lottie lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
