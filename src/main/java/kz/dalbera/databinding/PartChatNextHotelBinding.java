/*
 * Gives typed access to the part_chat_next_hotel layout. The inflate overloads build the view tree
 * and pass its root to bind. bind finds three buttons and viewCenter by id and uses the root
 * itself as llButtonsNext. It stops at the first id it cannot find and throws, so a returned
 * binding always has every field set.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartChatNextHotelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeBudgetHotel;

  @NonNull
  public final AppCompatButton btnGetMoreVariant;

  @NonNull
  public final AppCompatButton btnReset;

  /**
   * Same object as getRoot(), because bind casts the root into it.
   */
  @NonNull
  public final ConstraintLayout llButtonsNext;

  @NonNull
  public final View viewCenter;

  private PartChatNextHotelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangeBudgetHotel, @NonNull AppCompatButton btnGetMoreVariant,
      @NonNull AppCompatButton btnReset, @NonNull ConstraintLayout llButtonsNext,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.btnChangeBudgetHotel = btnChangeBudgetHotel;
    this.btnGetMoreVariant = btnGetMoreVariant;
    this.btnReset = btnReset;
    this.llButtonsNext = llButtonsNext;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartChatNextHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChatNextHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it is passed straight to
    // addView.
    View root = inflater.inflate(R.layout.part_chat_next_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChatNextHotelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checks go btnChangeBudgetHotel, btnGetMoreVariant, btnReset, then viewCenter, and the
      // first missing one is the one reported.
      id = R.id.btnChangeBudgetHotel;
      AppCompatButton btnChangeBudgetHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBudgetHotel == null) {
        break missingId;
      }

      id = R.id.btnGetMoreVariant;
      AppCompatButton btnGetMoreVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMoreVariant == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // Reuses the root rather than searching, so id keeps btnReset's value. The viewCenter lookup
      // reassigns id before it can fail.
      ConstraintLayout llButtonsNext = (ConstraintLayout) rootView;

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new PartChatNextHotelBinding((ConstraintLayout) rootView, btnChangeBudgetHotel,
          btnGetMoreVariant, btnReset, llButtonsNext, viewCenter);
    }
    // The message carries the resource name of the id that failed, ending in id/viewCenter if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
