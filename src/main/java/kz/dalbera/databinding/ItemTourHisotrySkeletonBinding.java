/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout holding three plain Views,
 * skeletonView1 to skeletonView3, exposed as public final fields. Both inflate overloads delegate
 * to bind, which resolves the three children in order and builds the instance only when all are
 * found. Otherwise it throws, naming the first id that was missing.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class ItemTourHisotrySkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View skeletonView1;

  @NonNull
  public final View skeletonView2;

  @NonNull
  public final View skeletonView3;

  private ItemTourHisotrySkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeletonView1, @NonNull View skeletonView2, @NonNull View skeletonView3) {
    this.rootView = rootView;
    this.skeletonView1 = skeletonView1;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourHisotrySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourHisotrySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tour_hisotry_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourHisotrySkeletonBinding bind(@NonNull View rootView) {

    int id;
    // Each break jumps past the return to the throw with id still holding the lookup that failed;
    // for example, if only skeletonView2 is absent, id equals R.id.skeletonView2 when the message
    // is built.
    missingId: {
      id = R.id.skeletonView1;
      View skeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView1 == null) {
        break missingId;
      }

      id = R.id.skeletonView2;
      View skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = R.id.skeletonView3;
      View skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShimmerFrameLayout; any other root type fails
      // here with a ClassCastException rather than the NullPointerException below.
      return new ItemTourHisotrySkeletonBinding((ShimmerFrameLayout) rootView, skeletonView1,
          skeletonView2, skeletonView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
