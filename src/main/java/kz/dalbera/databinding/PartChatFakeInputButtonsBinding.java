/*
 * Binds part_chat_fake_input_buttons: a LinearLayout root, exposed again as llFakeButtons, holding
 * two AppCompatButton children, btnNoSearchAllHotels and btnYesFakeFilter. Each inflate overload
 * inflates the layout and passes the root to bind. bind finds the buttons in that order, then
 * casts the root, and throws a NullPointerException with the first missing button id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartChatFakeInputButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNoSearchAllHotels;

  @NonNull
  public final AppCompatButton btnYesFakeFilter;

  /**
   * Same object as rootView. The root view fills this field, not a child.
   */
  @NonNull
  public final LinearLayout llFakeButtons;

  private PartChatFakeInputButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNoSearchAllHotels, @NonNull AppCompatButton btnYesFakeFilter,
      @NonNull LinearLayout llFakeButtons) {
    this.rootView = rootView;
    this.btnNoSearchAllHotels = btnNoSearchAllHotels;
    this.btnYesFakeFilter = btnYesFakeFilter;
    this.llFakeButtons = llFakeButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartChatFakeInputButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChatFakeInputButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root, which bind must
    // receive. addView then attaches it on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.part_chat_fake_input_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChatFakeInputButtonsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // When both buttons are absent, only btnNoSearchAllHotels is reported, because its lookup
    // comes first and breaks out at once.
    missingId: {
      id = R.id.btnNoSearchAllHotels;
      AppCompatButton btnNoSearchAllHotels = ViewBindings.findChildViewById(rootView, id);
      if (btnNoSearchAllHotels == null) {
        break missingId;
      }

      id = R.id.btnYesFakeFilter;
      AppCompatButton btnYesFakeFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnYesFakeFilter == null) {
        break missingId;
      }

      // The cast runs only after both buttons are found. A wrong root type then throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llFakeButtons = (LinearLayout) rootView;

      return new PartChatFakeInputButtonsBinding((LinearLayout) rootView, btnNoSearchAllHotels,
          btnYesFakeFilter, llFakeButtons);
    }
    // The id left from the last lookup is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
