/*
 * Wraps the dialog_credit_calc layout and exposes its buttons, amount input, input layout, list
 * and container as typed fields. inflate builds the tree and delegates to bind, and bind can also
 * be called directly on a tree that already exists. bind looks up each required child by ID in a
 * fixed order and throws on the first one that is missing. The private constructor only stores the
 * views it receives. The container field is the root view itself, not a separate child.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.dalbera.R;

public final class DialogCreditCalcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextInputEditText etTourAmount;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextInputLayout priceInputLayout;

  @NonNull
  public final RecyclerView rvCredits;

  private DialogCreditCalcBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAccept,
      @NonNull AppCompatButton btnClose, @NonNull TextInputEditText etTourAmount,
      @NonNull LinearLayout llContainer, @NonNull TextInputLayout priceInputLayout,
      @NonNull RecyclerView rvCredits) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.etTourAmount = etTourAmount;
    this.llContainer = llContainer;
    this.priceInputLayout = priceInputLayout;
    this.rvCredits = rvCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_credit_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditCalcBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view ID that was not found.
    int id;
    // Lookups run in a fixed order and only the first missing ID is reported; if both btnClose and
    // rvCredits were absent, the message would name btnClose.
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

      id = R.id.etTourAmount;
      TextInputEditText etTourAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTourAmount == null) {
        break missingId;
      }

      // llContainer is the root itself, not a child found by ID. The cast runs before
      // priceInputLayout and rvCredits are checked, so a root that is not a LinearLayout fails
      // with ClassCastException even when those IDs are also missing.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.priceInputLayout;
      TextInputLayout priceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInputLayout == null) {
        break missingId;
      }

      id = R.id.rvCredits;
      RecyclerView rvCredits = ViewBindings.findChildViewById(rootView, id);
      if (rvCredits == null) {
        break missingId;
      }

      // rootView and llContainer are the same object, so the binding holds the root under two
      // names, and getRoot and llContainer return the same view.
      return new DialogCreditCalcBinding((LinearLayout) rootView, btnAccept, btnClose, etTourAmount,
          llContainer, priceInputLayout, rvCredits);
    }
    // The numeric ID left by the failed lookup is turned into a resource name so the exception
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
