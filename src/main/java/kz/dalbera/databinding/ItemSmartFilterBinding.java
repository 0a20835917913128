/*
 * Gives typed access to the three views of a smart filter tag item, whose root is a FlexboxLayout.
 * The inflate overloads inflate item_smart_filter and hand the root to bind, which resolves each
 * child by id or throws naming the first one it cannot find. A successful bind yields an instance
 * whose final fields are all non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import kz.dalbera.R;

public final class ItemSmartFilterBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FrameLayout flItemTag;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvTagName;

  private ItemSmartFilterBinding(@NonNull FlexboxLayout rootView, @NonNull FrameLayout flItemTag,
      @NonNull ImageView ivStar, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.flItemTag = flItemTag;
    this.ivStar = ivStar;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, never by the inflater, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flItemTag, ivStar, tvTagName, and id is updated before each. If ivStar is
    // absent, the break leaves id equal to R.id.ivStar, and tvTagName is never searched.
    missingId: {
      id = R.id.flItemTag;
      FrameLayout flItemTag = ViewBindings.findChildViewById(rootView, id);
      if (flItemTag == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root must be a FlexboxLayout, or this cast throws ClassCastException.
      return new ItemSmartFilterBinding((FlexboxLayout) rootView, flItemTag, ivStar, tvTagName);
    }
    // Reached only through a break, so id is the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
