/*
 * Binds the smart-filter chat screen layout to typed fields. inflate builds the view tree from the
 * layout and passes it to bind, which finds each required child by id. bind wraps the six included
 * parts in their own binding classes and keeps the chat list and toolbar as found. Because bind is
 * the only path to the private constructor, a caller either gets a binding with every field set or
 * an exception naming the first missing id. The instance keeps no state beyond these final
 * references, and getRoot returns the same LinearLayout that was bound.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * Holds the views of R.layout.fragment_smart_filter_chat, the smart-filter chat: messages and the
 * input parts under them.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class FragmentSmartFilterChatBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the passed view to LinearLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included parts are stored as their own bindings, not as raw views, so their inner views
   * are reached through these fields rather than by new lookups.
   */
  @NonNull
  public final PartChatBudgetSelectionBinding partChatBudgetSelection;

  @NonNull
  public final PartChatFakeInputButtonsBinding partChatFakeInputButtons;

  @NonNull
  public final PartChatFinishBinding partChatFinish;

  @NonNull
  public final PartChatInputPricesBinding partChatInputPrices;

  @NonNull
  public final PartChatInputTagsBinding partChatInputTags;

  @NonNull
  public final PartChatNextHotelBinding partChatNextHotel;

  /**
   * Typed fields come from the generic findChildViewById, so a view with this id but of another
   * class fails with a ClassCastException at the assignment in bind, not with the missing-view
   * error.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final GravityToolbar tbChat;

  /**
   * Private, so bind is the only way to build an instance; that is what keeps the non-null promise
   * on every field.
   */
  private FragmentSmartFilterChatBinding(@NonNull LinearLayout rootView,
      @NonNull PartChatBudgetSelectionBinding partChatBudgetSelection,
      @NonNull PartChatFakeInputButtonsBinding partChatFakeInputButtons,
      @NonNull PartChatFinishBinding partChatFinish,
      @NonNull PartChatInputPricesBinding partChatInputPrices,
      @NonNull PartChatInputTagsBinding partChatInputTags,
      @NonNull PartChatNextHotelBinding partChatNextHotel, @NonNull RecyclerView rvChat,
      @NonNull GravityToolbar tbChat) {
    this.rootView = rootView;
    this.partChatBudgetSelection = partChatBudgetSelection;
    this.partChatFakeInputButtons = partChatFakeInputButtons;
    this.partChatFinish = partChatFinish;
    this.partChatInputPrices = partChatInputPrices;
    this.partChatInputTags = partChatInputTags;
    this.partChatNextHotel = partChatNextHotel;
    this.rvChat = rvChat;
    this.tbChat = tbChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartFilterChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the layout file are not applied; a later addView gives it default
    // params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartFilterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching happens below.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_smart_filter_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartFilterChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Checks
    // stop at the first missing one.
    missingId: {
      id = R.id.partChatBudgetSelection;
      View partChatBudgetSelection = ViewBindings.findChildViewById(rootView, id);
      if (partChatBudgetSelection == null) {
        break missingId;
      }
      // The found view is the root of an included layout, and PartChatBudgetSelectionBinding.bind
      // turns it into that part's binding. The same lookup-then-bind pair repeats for the other
      // five parts, in this fixed order.
      PartChatBudgetSelectionBinding binding_partChatBudgetSelection = PartChatBudgetSelectionBinding.bind(partChatBudgetSelection);

      id = R.id.partChatFakeInputButtons;
      View partChatFakeInputButtons = ViewBindings.findChildViewById(rootView, id);
      if (partChatFakeInputButtons == null) {
        break missingId;
      }
      PartChatFakeInputButtonsBinding binding_partChatFakeInputButtons = PartChatFakeInputButtonsBinding.bind(partChatFakeInputButtons);

      id = R.id.partChatFinish;
      View partChatFinish = ViewBindings.findChildViewById(rootView, id);
      if (partChatFinish == null) {
        break missingId;
      }
      PartChatFinishBinding binding_partChatFinish = PartChatFinishBinding.bind(partChatFinish);

      id = R.id.partChatInputPrices;
      View partChatInputPrices = ViewBindings.findChildViewById(rootView, id);
      if (partChatInputPrices == null) {
        break missingId;
      }
      PartChatInputPricesBinding binding_partChatInputPrices = PartChatInputPricesBinding.bind(partChatInputPrices);

      id = R.id.partChatInputTags;
      View partChatInputTags = ViewBindings.findChildViewById(rootView, id);
      if (partChatInputTags == null) {
        break missingId;
      }
      PartChatInputTagsBinding binding_partChatInputTags = PartChatInputTagsBinding.bind(partChatInputTags);

      id = R.id.partChatNextHotel;
      View partChatNextHotel = ViewBindings.findChildViewById(rootView, id);
      if (partChatNextHotel == null) {
        break missingId;
      }
      PartChatNextHotelBinding binding_partChatNextHotel = PartChatNextHotelBinding.bind(partChatNextHotel);

      // rvChat and tbChat are kept as found, with no wrapping binding; only their presence and
      // class are checked.
      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tbChat;
      GravityToolbar tbChat = ViewBindings.findChildViewById(rootView, id);
      if (tbChat == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast comes last, so a missing
      // child is reported before a wrong root type would be.
      return new FragmentSmartFilterChatBinding((LinearLayout) rootView,
          binding_partChatBudgetSelection, binding_partChatFakeInputButtons, binding_partChatFinish,
          binding_partChatInputPrices, binding_partChatInputTags, binding_partChatNextHotel, rvChat,
          tbChat);
    }
    // Reached only through a break. getResourceName gives the full resource name, so a missing
    // rvChat yields a message ending in :id/rvChat with the package in front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
