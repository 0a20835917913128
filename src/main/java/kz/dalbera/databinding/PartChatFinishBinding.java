/*
 * Binds part_chat_finish: a LinearLayout root, also exposed as llChatFinish, with two
 * AppCompatButton children, btnChangeBudget and btnChangeParams. The inflate overloads inflate the
 * layout and call bind on its root. bind resolves both buttons, then casts the root. It fails with
 * a NullPointerException with the first missing button id, so no field of a returned instance is
 * null.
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

public final class PartChatFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeBudget;

  @NonNull
  public final AppCompatButton btnChangeParams;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llChatFinish;

  private PartChatFinishBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChangeBudget, @NonNull AppCompatButton btnChangeParams,
      @NonNull LinearLayout llChatFinish) {
    this.rootView = rootView;
    this.btnChangeBudget = btnChangeBudget;
    this.btnChangeParams = btnChangeParams;
    this.llChatFinish = llChatFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartChatFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChatFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned for bind while the parent supplies
    // layout params. Attaching happens through addView only when attachToParent is true, and then
    // the parent must not be null.
    View root = inflater.inflate(R.layout.part_chat_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChatFinishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // With btnChangeBudget present and btnChangeParams absent, id becomes R.id.btnChangeParams
    // before the null check breaks out, and that is the name thrown.
    missingId: {
      id = R.id.btnChangeBudget;
      AppCompatButton btnChangeBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBudget == null) {
        break missingId;
      }

      id = R.id.btnChangeParams;
      AppCompatButton btnChangeParams = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeParams == null) {
        break missingId;
      }

      // Cast after the lookups, so a non-LinearLayout root throws ClassCastException only once
      // both buttons exist.
      LinearLayout llChatFinish = (LinearLayout) rootView;

      return new PartChatFinishBinding((LinearLayout) rootView, btnChangeBudget, btnChangeParams,
          llChatFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
