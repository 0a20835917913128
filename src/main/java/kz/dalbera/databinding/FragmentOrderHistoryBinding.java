/*
 * Holds typed references to the views of the fragment_order_history layout, whose root is a
 * LinearLayout: a button, a Lottie animation view, an inner LinearLayout, a RecyclerView and a
 * toolbar. The inflate overloads inflate the layout and pass it to bind. bind finds all five
 * required children in a fixed order and either builds the binding or throws, naming the first one
 * that is missing.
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

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToSearch;

  @NonNull
  public final LottieAnimationView lavNoTourPackages;

  @NonNull
  public final LinearLayout llNoOrderHistoryContainer;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final GravityToolbar tbOrderHistory;

  private FragmentOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGoToSearch, @NonNull LottieAnimationView lavNoTourPackages,
      @NonNull LinearLayout llNoOrderHistoryContainer, @NonNull RecyclerView rvOrderHistory,
      @NonNull GravityToolbar tbOrderHistory) {
    this.rootView = rootView;
    this.btnGoToSearch = btnGoToSearch;
    this.lavNoTourPackages = lavNoTourPackages;
    this.llNoOrderHistoryContainer = llNoOrderHistoryContainer;
    this.rvOrderHistory = rvOrderHistory;
    this.tbOrderHistory = tbOrderHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated LinearLayout rather than parent.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Lookups run in this order, so only the earliest missing view is named. For example, if both
    // lavNoTourPackages and tbOrderHistory are absent, the message names lavNoTourPackages.
    missingId: {
      id = R.id.btnGoToSearch;
      AppCompatButton btnGoToSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSearch == null) {
        break missingId;
      }

      id = R.id.lavNoTourPackages;
      LottieAnimationView lavNoTourPackages = ViewBindings.findChildViewById(rootView, id);
      if (lavNoTourPackages == null) {
        break missingId;
      }

      id = R.id.llNoOrderHistoryContainer;
      LinearLayout llNoOrderHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrderHistoryContainer == null) {
        break missingId;
      }

      id = R.id.rvOrderHistory;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.tbOrderHistory;
      // The typed lookup casts to GravityToolbar, so a view of any other class under this id fails
      // with ClassCastException instead of the missing-view error.
      GravityToolbar tbOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tbOrderHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentOrderHistoryBinding((LinearLayout) rootView, btnGoToSearch,
          lavNoTourPackages, llNoOrderHistoryContainer, rvOrderHistory, tbOrderHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
