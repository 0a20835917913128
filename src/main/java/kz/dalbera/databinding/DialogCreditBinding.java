/*
 * Wraps the dialog_credit layout so callers reach its two buttons, its list and its two text views
 * through typed fields instead of repeated lookups. An instance comes from inflate, which builds
 * the view tree and passes its root to bind, or from calling bind directly on a tree that already
 * exists. bind resolves every child by ID, and the private constructor only stores what bind
 * found. getRoot hands back the top LinearLayout, which is the view to place in a dialog.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Instances never change after construction: every field is final and is set once by the
 * constructor, which only bind calls.
 */
public final class DialogCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final RecyclerView rvCredits;

  @NonNull
  public final TextView tvCreditDescription;

  @NonNull
  public final TextView tvCreditTitle;

  private DialogCreditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAccept,
      @NonNull AppCompatButton btnClose, @NonNull RecyclerView rvCredits,
      @NonNull TextView tvCreditDescription, @NonNull TextView tvCreditTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.rvCredits = rvCredits;
    this.tvCreditDescription = tvCreditDescription;
    this.tvCreditTitle = tvCreditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching happens in addView below, and passing true with a null parent throws
    // NullPointerException on that call.
    View root = inflater.inflate(R.layout.dialog_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view ID that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below, skipping the
    // return; only a run where all five views are found reaches the constructor.
    missingId: {
      id = R.id.btnAccept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvCredits;
      RecyclerView rvCredits = ViewBindings.findChildViewById(rootView, id);
      if (rvCredits == null) {
        break missingId;
      }

      id = R.id.tvCreditDescription;
      TextView tvCreditDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDescription == null) {
        break missingId;
      }

      id = R.id.tvCreditTitle;
      TextView tvCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new DialogCreditBinding((LinearLayout) rootView, btnAccept, btnClose, rvCredits,
          tvCreditDescription, tvCreditTitle);
    }
    // getResourceName turns the numeric ID into a readable name; if rvCredits were absent, the
    // message would end with a name of the form package:id/rvCredits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
