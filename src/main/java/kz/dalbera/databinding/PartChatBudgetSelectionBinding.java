/*
 * Binds part_chat_budget_selection, whose LinearLayout root also serves as the field
 * llBudgetSelection, with two AppCompatButton children, btnSelectBudget and btnShowFiveBest. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up the two buttons, then
 * casts the root. It throws a NullPointerException with the first button id it cannot find.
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

public final class PartChatBudgetSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectBudget;

  @NonNull
  public final AppCompatButton btnShowFiveBest;

  /**
   * Holds the same object as rootView, since the root itself carries this field's view.
   */
  @NonNull
  public final LinearLayout llBudgetSelection;

  private PartChatBudgetSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSelectBudget, @NonNull AppCompatButton btnShowFiveBest,
      @NonNull LinearLayout llBudgetSelection) {
    this.rootView = rootView;
    this.btnSelectBudget = btnSelectBudget;
    this.btnShowFiveBest = btnShowFiveBest;
    this.llBudgetSelection = llBudgetSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartChatBudgetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChatBudgetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false, so the new root is returned rather than the parent, and
    // attaching is a separate addView. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.part_chat_budget_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChatBudgetSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Only the two buttons can cause a break here, because the root field needs no lookup.
    missingId: {
      id = R.id.btnSelectBudget;
      AppCompatButton btnSelectBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBudget == null) {
        break missingId;
      }

      id = R.id.btnShowFiveBest;
      AppCompatButton btnShowFiveBest = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFiveBest == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both buttons
      // were found.
      LinearLayout llBudgetSelection = (LinearLayout) rootView;

      return new PartChatBudgetSelectionBinding((LinearLayout) rootView, btnSelectBudget,
          btnShowFiveBest, llBudgetSelection);
    }
    // For example, a missing btnShowFiveBest leaves id at that button, and the message ends in
    // id/btnShowFiveBest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
