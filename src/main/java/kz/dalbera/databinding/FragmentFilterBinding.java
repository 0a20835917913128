/*
 * Wraps the fragment_filter layout, whose root is a RelativeLayout, exposing a button, a
 * FrameLayout, a RecyclerView, a ShimmerFrameLayout, a plain View and two included parts as nested
 * bindings. Both inflate overloads produce the view tree and pass it to bind. bind resolves the
 * seven children in a fixed sequence, and the two included parts are wrapped through their own
 * bind methods. If any child is missing, a NullPointerException names the first ID that failed.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btFilter;

  @NonNull
  public final FrameLayout flGradientFilter;

  @NonNull
  public final PartSmartFilterBlueBannerBinding partSmartFilterBanner;

  @NonNull
  public final PartVirtualAgentBinding partVirtualAgent;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final ShimmerFrameLayout sfkSkeletonFilter;

  @NonNull
  public final View skeleton1;

  private FragmentFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btFilter, @NonNull FrameLayout flGradientFilter,
      @NonNull PartSmartFilterBlueBannerBinding partSmartFilterBanner,
      @NonNull PartVirtualAgentBinding partVirtualAgent, @NonNull RecyclerView rvFilter,
      @NonNull ShimmerFrameLayout sfkSkeletonFilter, @NonNull View skeleton1) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.flGradientFilter = flGradientFilter;
    this.partSmartFilterBanner = partSmartFilterBanner;
    this.partVirtualAgent = partVirtualAgent;
    this.rvFilter = rvFilter;
    this.sfkSkeletonFilter = sfkSkeletonFilter;
    this.skeleton1 = skeleton1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so attachToParent is honoured only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. So if partVirtualAgent is missing, the block exits
    // with id equal to R.id.partVirtualAgent, rvFilter, sfkSkeletonFilter and skeleton1 are never
    // searched, and the message names partVirtualAgent.
    missingId: {
      id = R.id.btFilter;
      AppCompatButton btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.flGradientFilter;
      FrameLayout flGradientFilter = ViewBindings.findChildViewById(rootView, id);
      if (flGradientFilter == null) {
        break missingId;
      }

      id = R.id.partSmartFilterBanner;
      // The banner part is looked up as a plain View and null-checked before being wrapped.
      View partSmartFilterBanner = ViewBindings.findChildViewById(rootView, id);
      if (partSmartFilterBanner == null) {
        break missingId;
      }
      // PartSmartFilterBlueBannerBinding.bind wraps the found view, so its inner views are reached
      // through this nested binding and not through this class.
      PartSmartFilterBlueBannerBinding binding_partSmartFilterBanner = PartSmartFilterBlueBannerBinding.bind(partSmartFilterBanner);

      id = R.id.partVirtualAgent;
      View partVirtualAgent = ViewBindings.findChildViewById(rootView, id);
      if (partVirtualAgent == null) {
        break missingId;
      }
      // Handled the same way as the banner: the part's root view is turned into a
      // PartVirtualAgentBinding after the null check.
      PartVirtualAgentBinding binding_partVirtualAgent = PartVirtualAgentBinding.bind(partVirtualAgent);

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.sfkSkeletonFilter;
      // ShimmerFrameLayout comes from the Facebook Shimmer library, and the view with this ID must
      // be of that class for the assignment's cast to succeed.
      ShimmerFrameLayout sfkSkeletonFilter = ViewBindings.findChildViewById(rootView, id);
      if (sfkSkeletonFilter == null) {
        break missingId;
      }

      id = R.id.skeleton1;
      // skeleton1 is typed only as View, so any widget with this ID is accepted, and callers get
      // just the View API.
      View skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The root must be a RelativeLayout, or the cast
      // throws a ClassCastException.
      return new FragmentFilterBinding((RelativeLayout) rootView, btFilter, flGradientFilter,
          binding_partSmartFilterBanner, binding_partVirtualAgent, rvFilter, sfkSkeletonFilter,
          skeleton1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
