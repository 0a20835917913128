/*
 * Exposes the four views of the item_bagage layout under a ConstraintLayout root: two ImageViews
 * (ivBagage1, ivBagage2) and two TextViews (tvBagage, tvHandBagage). inflate builds the tree and
 * attaches it to parent only on request. bind then resolves the children in declaration order and
 * constructs the binding only when none is missing.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemBagageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBagage1;

  @NonNull
  public final ImageView ivBagage2;

  @NonNull
  public final TextView tvBagage;

  @NonNull
  public final TextView tvHandBagage;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that each
   * argument was found in the tree.
   */
  private ItemBagageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBagage1,
      @NonNull ImageView ivBagage2, @NonNull TextView tvBagage, @NonNull TextView tvHandBagage) {
    this.rootView = rootView;
    this.ivBagage1 = ivBagage1;
    this.ivBagage2 = ivBagage2;
    this.tvBagage = tvBagage;
    this.tvHandBagage = tvHandBagage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root rather than parent. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bagage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on the first null result, the break carries
    // that id to the error path. With four views, a missing tvHandBagage is detected only after
    // the other three lookups succeed.
    missingId: {
      id = R.id.ivBagage1;
      ImageView ivBagage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBagage1 == null) {
        break missingId;
      }

      id = R.id.ivBagage2;
      ImageView ivBagage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBagage2 == null) {
        break missingId;
      }

      id = R.id.tvBagage;
      TextView tvBagage = ViewBindings.findChildViewById(rootView, id);
      if (tvBagage == null) {
        break missingId;
      }

      id = R.id.tvHandBagage;
      TextView tvHandBagage = ViewBindings.findChildViewById(rootView, id);
      if (tvHandBagage == null) {
        break missingId;
      }

      return new ItemBagageBinding((ConstraintLayout) rootView, ivBagage1, ivBagage2, tvBagage,
          tvHandBagage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
