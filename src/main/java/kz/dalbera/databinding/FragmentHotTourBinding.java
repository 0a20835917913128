/*
 * Gives typed access to the views of the fragment_hot_tour layout. It uses the same
 * inflate-then-bind path as the other bindings, but with a CoordinatorLayout root and ten directly
 * looked-up views. The layout includes no nested part, so bind does nothing beyond lookups, null
 * checks and the final constructor call. Callers get the top-level view from getRoot and reach
 * everything else through the public final fields, which are fixed to the tree passed to bind.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class FragmentHotTourBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout crTourHotDepart;

  @NonNull
  public final FrameLayout departLayout;

  @NonNull
  public final AppCompatImageView ivDepartTourHot;

  @NonNull
  public final LinearLayout llHotCountryStub;

  /**
   * Despite its name, this is only a child found by id; getRoot returns the CoordinatorLayout, not
   * this LinearLayout.
   */
  @NonNull
  public final LinearLayout rootHotTourLayout;

  @NonNull
  public final RecyclerView rvCountryHotSearch;

  @NonNull
  public final ShimmerFrameLayout shSkeletonHot;

  @NonNull
  public final TextView tvHintHotDepart;

  @NonNull
  public final TextView tvTourHotDepart;

  /**
   * Private, so every instance comes from bind and thus holds views that were all checked as
   * non-null.
   */
  private FragmentHotTourBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull ConstraintLayout crTourHotDepart, @NonNull FrameLayout departLayout,
      @NonNull AppCompatImageView ivDepartTourHot, @NonNull LinearLayout llHotCountryStub,
      @NonNull LinearLayout rootHotTourLayout, @NonNull RecyclerView rvCountryHotSearch,
      @NonNull ShimmerFrameLayout shSkeletonHot, @NonNull TextView tvHintHotDepart,
      @NonNull TextView tvTourHotDepart) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.crTourHotDepart = crTourHotDepart;
    this.departLayout = departLayout;
    this.ivDepartTourHot = ivDepartTourHot;
    this.llHotCountryStub = llHotCountryStub;
    this.rootHotTourLayout = rootHotTourLayout;
    this.rvCountryHotSearch = rvCountryHotSearch;
    this.shSkeletonHot = shSkeletonHot;
    this.tvHintHotDepart = tvHintHotDepart;
    this.tvTourHotDepart = tvTourHotDepart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching. The caller must add
    // getRoot() to a container itself, and the root's layout_* attributes are not applied against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root as the returned
    // view. It also means a true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotTourBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The views are checked in declaration order from appCompatImageView to tvTourHotDepart. For
    // example, if only shSkeletonHot and tvHintHotDepart are missing, the break happens with id
    // set to R.id.shSkeletonHot, and only that name appears in the message.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.crTourHotDepart;
      ConstraintLayout crTourHotDepart = ViewBindings.findChildViewById(rootView, id);
      if (crTourHotDepart == null) {
        break missingId;
      }

      id = R.id.departLayout;
      FrameLayout departLayout = ViewBindings.findChildViewById(rootView, id);
      if (departLayout == null) {
        break missingId;
      }

      id = R.id.ivDepartTourHot;
      // A second image view of the same type as appCompatImageView; the two are told apart only by
      // their ids.
      AppCompatImageView ivDepartTourHot = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartTourHot == null) {
        break missingId;
      }

      id = R.id.llHotCountryStub;
      LinearLayout llHotCountryStub = ViewBindings.findChildViewById(rootView, id);
      if (llHotCountryStub == null) {
        break missingId;
      }

      id = R.id.rootHotTourLayout;
      LinearLayout rootHotTourLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootHotTourLayout == null) {
        break missingId;
      }

      id = R.id.rvCountryHotSearch;
      RecyclerView rvCountryHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryHotSearch == null) {
        break missingId;
      }

      id = R.id.shSkeletonHot;
      ShimmerFrameLayout shSkeletonHot = ViewBindings.findChildViewById(rootView, id);
      if (shSkeletonHot == null) {
        break missingId;
      }

      id = R.id.tvHintHotDepart;
      TextView tvHintHotDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHotDepart == null) {
        break missingId;
      }

      id = R.id.tvTourHotDepart;
      TextView tvTourHotDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvTourHotDepart == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout only succeeds when the given root really is that type;
      // binding a view of another type throws ClassCastException after all lookups pass.
      return new FragmentHotTourBinding((CoordinatorLayout) rootView, appCompatImageView,
          crTourHotDepart, departLayout, ivDepartTourHot, llHotCountryStub, rootHotTourLayout,
          rvCountryHotSearch, shSkeletonHot, tvHintHotDepart, tvTourHotDepart);
    }
    // Reached only through a break, so id names the lookup that returned null; getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
