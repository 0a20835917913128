/*
 * Binds part_chat_input_prices: a ConstraintLayout root, also exposed as clPricesInput, plus an
 * ImageView arrowBack, an AppCompatButton btnPriceAdd, a RecyclerView rvPrices and the TextViews
 * title and tvSelectedPrice. The inflate overloads create the tree and hand its root to bind. bind
 * fills the fields in declaration order and throws a NullPointerException with the first absent
 * child id. Every field of a returned instance is non-null and refers into the same tree.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartChatInputPricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final AppCompatButton btnPriceAdd;

  /**
   * Same object as rootView. The root itself carries this field's view, so it is not looked up.
   */
  @NonNull
  public final ConstraintLayout clPricesInput;

  @NonNull
  public final RecyclerView rvPrices;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectedPrice;

  /**
   * Private, so each instance comes from bind after all five child lookups have passed.
   */
  private PartChatInputPricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBack, @NonNull AppCompatButton btnPriceAdd,
      @NonNull ConstraintLayout clPricesInput, @NonNull RecyclerView rvPrices,
      @NonNull TextView title, @NonNull TextView tvSelectedPrice) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnPriceAdd = btnPriceAdd;
    this.clPricesInput = clPricesInput;
    this.rvPrices = rvPrices;
    this.title = title;
    this.tvSelectedPrice = tvSelectedPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartChatInputPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChatInputPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the return value is the root itself, not the
    // parent. addView attaches it only when requested, and true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.part_chat_input_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChatInputPricesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Five lookups can break out of this block: arrowBack, btnPriceAdd, rvPrices, title and
    // tvSelectedPrice, checked in that order.
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btnPriceAdd;
      AppCompatButton btnPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAdd == null) {
        break missingId;
      }

      // The root cast sits between the btnPriceAdd and rvPrices lookups. A wrong root type throws
      // ClassCastException before rvPrices, title or tvSelectedPrice are checked, while a missing
      // arrowBack or btnPriceAdd is still reported first.
      ConstraintLayout clPricesInput = (ConstraintLayout) rootView;

      id = R.id.rvPrices;
      RecyclerView rvPrices = ViewBindings.findChildViewById(rootView, id);
      if (rvPrices == null) {
        break missingId;
      }

      // With title absent, id equals R.id.title when control reaches the throw, so the message
      // ends in id/title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSelectedPrice;
      TextView tvSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPrice == null) {
        break missingId;
      }

      // clPricesInput and getRoot() return the same ConstraintLayout.
      return new PartChatInputPricesBinding((ConstraintLayout) rootView, arrowBack, btnPriceAdd,
          clPricesInput, rvPrices, title, tvSelectedPrice);
    }
    // The name is resolved only on failure, using the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
