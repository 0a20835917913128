/*
 * Wraps the bottom-content layout, a LinearLayout root with six required children, and hands them
 * out as final fields. inflate() inflates that layout and calls bind(), and the order-tour binding
 * calls bind() directly for each of its two included copies. bind() checks the six ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

/**
 * A separate instance exists for each place the layout is included, so two instances never share
 * views.
 */
public final class FragmentOrderTourBottomContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a shimmer container rather than a button, so click handling and shimmer start and
   * stop calls go on this layout, not on a button widget.
   */
  @NonNull
  public final ShimmerFrameLayout btnContinue;

  @NonNull
  public final AppCompatButton btnTourOrderCheckData;

  @NonNull
  public final ImageView ivDotLinePriceLine;

  @NonNull
  public final LinearLayout llLabelPriceLine;

  @NonNull
  public final TextView tvLabelPriceLine;

  @NonNull
  public final TextView tvPriceLine;

  /**
   * Reached only from bind(), after all six lookups succeeded, so no field is ever null.
   */
  private FragmentOrderTourBottomContentBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout btnContinue, @NonNull AppCompatButton btnTourOrderCheckData,
      @NonNull ImageView ivDotLinePriceLine, @NonNull LinearLayout llLabelPriceLine,
      @NonNull TextView tvLabelPriceLine, @NonNull TextView tvPriceLine) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnTourOrderCheckData = btnTourOrderCheckData;
    this.ivDotLinePriceLine = ivDotLinePriceLine;
    this.llLabelPriceLine = llLabelPriceLine;
    this.tvLabelPriceLine = tvLabelPriceLine;
    this.tvPriceLine = tvPriceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTourBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTourBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_tour_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Receives the include root from FragmentOrderTourBinding.bind(), so a failure here propagates
   * out of the outer bind() as well.
   */
  @NonNull
  public static FragmentOrderTourBottomContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      ShimmerFrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnTourOrderCheckData;
      AppCompatButton btnTourOrderCheckData = ViewBindings.findChildViewById(rootView, id);
      if (btnTourOrderCheckData == null) {
        break missingId;
      }

      id = R.id.ivDotLinePriceLine;
      ImageView ivDotLinePriceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLinePriceLine == null) {
        break missingId;
      }

      id = R.id.llLabelPriceLine;
      LinearLayout llLabelPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (llLabelPriceLine == null) {
        break missingId;
      }

      id = R.id.tvLabelPriceLine;
      TextView tvLabelPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPriceLine == null) {
        break missingId;
      }

      id = R.id.tvPriceLine;
      TextView tvPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all six
      // children were found.
      return new FragmentOrderTourBottomContentBinding((LinearLayout) rootView, btnContinue,
          btnTourOrderCheckData, ivDotLinePriceLine, llLabelPriceLine, tvLabelPriceLine,
          tvPriceLine);
    }
    // For example, if only tvPriceLine is absent, the five earlier lookups succeed and the message
    // names tvPriceLine's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
