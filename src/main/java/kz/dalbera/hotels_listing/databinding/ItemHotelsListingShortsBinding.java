/*
 * Binds a shorts row: a ConstraintLayout holding a title and four tiles, each tile wrapped in its
 * own ElementHotelsListingShortsImageHolderBinding. bind finds each tile container and binds it at
 * once, so a failure can come from this class or from inside a tile, and both report through the
 * same exception type. The row object is built only when all four tiles and the title resolve.
 */
package kz.dalbera.hotels_listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hotels_listing.R;

public final class ItemHotelsListingShortsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields run in alphabetical order (Four, One, Three, Two), not slot order; the constructor and
   * bind follow the same order, so match arguments by name when editing.
   */
  @NonNull
  public final ElementHotelsListingShortsImageHolderBinding elementShortFour;

  @NonNull
  public final ElementHotelsListingShortsImageHolderBinding elementShortOne;

  @NonNull
  public final ElementHotelsListingShortsImageHolderBinding elementShortThree;

  @NonNull
  public final ElementHotelsListingShortsImageHolderBinding elementShortTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHotelsListingShortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementHotelsListingShortsImageHolderBinding elementShortFour,
      @NonNull ElementHotelsListingShortsImageHolderBinding elementShortOne,
      @NonNull ElementHotelsListingShortsImageHolderBinding elementShortThree,
      @NonNull ElementHotelsListingShortsImageHolderBinding elementShortTwo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.elementShortFour = elementShortFour;
    this.elementShortOne = elementShortOne;
    this.elementShortThree = elementShortThree;
    this.elementShortTwo = elementShortTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelsListingShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelsListingShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hotels_listing_shorts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelsListingShortsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.element_short_four;
      // The container is fetched as a plain View because only its id is checked here; the tile's
      // own bind then casts it to ConstraintLayout and looks up its sixteen children.
      View elementShortFour = ViewBindings.findChildViewById(rootView, id);
      if (elementShortFour == null) {
        break missingId;
      }
      // This call throws its own NullPointerException if a child is missing inside the tile,
      // before later tiles are looked up; a missing tv_short_price in tile four is reported even
      // if element_short_one is also absent.
      ElementHotelsListingShortsImageHolderBinding binding_elementShortFour = ElementHotelsListingShortsImageHolderBinding.bind(elementShortFour);

      id = R.id.element_short_one;
      // Each tile's bind searches only under its own container, so the identical child ids in the
      // four tiles never resolve to another tile's views.
      View elementShortOne = ViewBindings.findChildViewById(rootView, id);
      if (elementShortOne == null) {
        break missingId;
      }
      ElementHotelsListingShortsImageHolderBinding binding_elementShortOne = ElementHotelsListingShortsImageHolderBinding.bind(elementShortOne);

      id = R.id.element_short_three;
      View elementShortThree = ViewBindings.findChildViewById(rootView, id);
      if (elementShortThree == null) {
        break missingId;
      }
      ElementHotelsListingShortsImageHolderBinding binding_elementShortThree = ElementHotelsListingShortsImageHolderBinding.bind(elementShortThree);

      id = R.id.element_short_two;
      View elementShortTwo = ViewBindings.findChildViewById(rootView, id);
      if (elementShortTwo == null) {
        break missingId;
      }
      ElementHotelsListingShortsImageHolderBinding binding_elementShortTwo = ElementHotelsListingShortsImageHolderBinding.bind(elementShortTwo);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemHotelsListingShortsBinding((ConstraintLayout) rootView, binding_elementShortFour,
          binding_elementShortOne, binding_elementShortThree, binding_elementShortTwo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
