/*
 * Holds typed references into the item_credit layout: a ConstraintLayout, a radio button, three
 * text views and a view named viewClickArea, all under a LinearLayout root. The inflate overloads
 * create the tree from R.layout.item_credit and pass it to bind. bind looks up all six children in
 * declaration order and either returns a holder with final fields or throws for the first absent
 * ID. The holder keeps no other state, so one instance stays tied to the single tree it was bound
 * to.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatRadioButton rbPaymentCount;

  @NonNull
  public final TextView tvMaxTourCredit;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPerMonth;

  @NonNull
  public final View viewClickArea;

  private ItemCreditBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatRadioButton rbPaymentCount, @NonNull TextView tvMaxTourCredit,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPerMonth,
      @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rbPaymentCount = rbPaymentCount;
    this.tvMaxTourCredit = tvMaxTourCredit;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPerMonth = tvPerMonth;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container and is not
    // attached, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for that parent
    // without adding the view. addView then attaches it only when asked, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the constructor call while id still holds the ID just tried. For
    // example, if clRoot and rbPaymentCount are found but tvMaxTourCredit is not, id ends as
    // R.id.tvMaxTourCredit.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.rbPaymentCount;
      AppCompatRadioButton rbPaymentCount = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentCount == null) {
        break missingId;
      }

      id = R.id.tvMaxTourCredit;
      TextView tvMaxTourCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTourCredit == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPerMonth;
      TextView tvPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonth == null) {
        break missingId;
      }

      id = R.id.viewClickArea;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all six lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ItemCreditBinding((LinearLayout) rootView, clRoot, rbPaymentCount, tvMaxTourCredit,
          tvPaymentAmount, tvPerMonth, viewClickArea);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // kz.dalbera:id/rbPaymentCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
