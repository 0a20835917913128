/*
 * Holds typed references to the item_hot_offer_info layout: a CardView root and seventeen
 * descendants covering shadow, discount, divider, image, time left, details button, new and old
 * prices, description and tour name. inflate builds the tree and passes its root to bind, which
 * searches for every child by id in field order and throws NullPointerException naming the first
 * one missing. The private constructor is reached only from bind after all lookups succeed, so
 * every public field is non-null in any instance.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemHotOfferInfoBinding implements ViewBinding {
  /**
   * The CardView root; bind does not search for it by id, it only casts the view it is given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final FrameLayout discountItem;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView leftTimeValue;

  @NonNull
  public final FrameLayout leftTimeWrapper;

  @NonNull
  public final FrameLayout moreDetailsBlock;

  @NonNull
  public final TextView moreDetailsBtn;

  @NonNull
  public final LinearLayout newPriceLine;

  @NonNull
  public final TextView newPriceValue;

  @NonNull
  public final LinearLayout oldPriceLine;

  @NonNull
  public final TextView oldPriceValue;

  @NonNull
  public final AppCompatTextView tourDescription;

  @NonNull
  public final FrameLayout tourDescriptionWrapper;

  @NonNull
  public final ImageView tourInfoImage;

  @NonNull
  public final TextView tourName;

  /**
   * Takes the root plus all seventeen views in field order, and bind passes them in that same
   * order, so adding a view means changing the fields, this signature and the call in bind
   * together.
   */
  private ItemHotOfferInfoBinding(@NonNull CardView rootView, @NonNull View bottomShadow,
      @NonNull FrameLayout discountItem, @NonNull TextView discountValue, @NonNull View divider,
      @NonNull FrameLayout imageContainer, @NonNull TextView leftTimeValue,
      @NonNull FrameLayout leftTimeWrapper, @NonNull FrameLayout moreDetailsBlock,
      @NonNull TextView moreDetailsBtn, @NonNull LinearLayout newPriceLine,
      @NonNull TextView newPriceValue, @NonNull LinearLayout oldPriceLine,
      @NonNull TextView oldPriceValue, @NonNull AppCompatTextView tourDescription,
      @NonNull FrameLayout tourDescriptionWrapper, @NonNull ImageView tourInfoImage,
      @NonNull TextView tourName) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.discountItem = discountItem;
    this.discountValue = discountValue;
    this.divider = divider;
    this.imageContainer = imageContainer;
    this.leftTimeValue = leftTimeValue;
    this.leftTimeWrapper = leftTimeWrapper;
    this.moreDetailsBlock = moreDetailsBlock;
    this.moreDetailsBtn = moreDetailsBtn;
    this.newPriceLine = newPriceLine;
    this.newPriceValue = newPriceValue;
    this.oldPriceLine = oldPriceLine;
    this.oldPriceValue = oldPriceValue;
    this.tourDescription = tourDescription;
    this.tourDescriptionWrapper = tourDescriptionWrapper;
    this.tourInfoImage = tourInfoImage;
    this.tourName = tourName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns CardView, narrower than the View the interface requires, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemHotOfferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotOfferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately by addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_hot_offer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotOfferInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id first, so breaking out of the block leaves id at the view that was not
    // found; lookups run in field order, so with both discountValue and tourName absent only
    // discountValue is reported.
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.discountItem;
      // findChildViewById is generic, so the expected type comes from this declaration; a view
      // with this id that is not a FrameLayout fails with ClassCastException rather than the
      // missing-view message.
      FrameLayout discountItem = ViewBindings.findChildViewById(rootView, id);
      if (discountItem == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.leftTimeValue;
      TextView leftTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeValue == null) {
        break missingId;
      }

      id = R.id.leftTimeWrapper;
      FrameLayout leftTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeWrapper == null) {
        break missingId;
      }

      id = R.id.moreDetailsBlock;
      FrameLayout moreDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsBlock == null) {
        break missingId;
      }

      id = R.id.moreDetailsBtn;
      TextView moreDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.newPriceLine;
      LinearLayout newPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (newPriceLine == null) {
        break missingId;
      }

      id = R.id.newPriceValue;
      TextView newPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (newPriceValue == null) {
        break missingId;
      }

      id = R.id.oldPriceLine;
      LinearLayout oldPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceLine == null) {
        break missingId;
      }

      id = R.id.oldPriceValue;
      TextView oldPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceValue == null) {
        break missingId;
      }

      id = R.id.tourDescription;
      // This view must be an AppCompatTextView or a subclass of it, stricter than the plain
      // TextView type used for the other text fields.
      AppCompatTextView tourDescription = ViewBindings.findChildViewById(rootView, id);
      if (tourDescription == null) {
        break missingId;
      }

      id = R.id.tourDescriptionWrapper;
      FrameLayout tourDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tourDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.tourInfoImage;
      ImageView tourInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (tourInfoImage == null) {
        break missingId;
      }

      id = R.id.tourName;
      TextView tourName = ViewBindings.findChildViewById(rootView, id);
      if (tourName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast fails with
      // ClassCastException if the layout root is not a CardView.
      return new ItemHotOfferInfoBinding((CardView) rootView, bottomShadow, discountItem,
          discountValue, divider, imageContainer, leftTimeValue, leftTimeWrapper, moreDetailsBlock,
          moreDetailsBtn, newPriceLine, newPriceValue, oldPriceLine, oldPriceValue, tourDescription,
          tourDescriptionWrapper, tourInfoImage, tourName);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
