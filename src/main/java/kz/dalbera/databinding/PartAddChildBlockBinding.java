/*
 * Wraps a part_add_child_block tree whose RelativeLayout root is exposed twice: as getRoot and as
 * the field addChildBlock. It also holds the one child addChildBtn. Both inflate overloads end in
 * bind, which takes the root by cast and looks up that single child.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartAddChildBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addChildBlock;

  @NonNull
  public final LinearLayout addChildBtn;

  private PartAddChildBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addChildBlock, @NonNull LinearLayout addChildBtn) {
    this.rootView = rootView;
    this.addChildBlock = addChildBlock;
    this.addChildBtn = addChildBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAddChildBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAddChildBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the root itself is returned, while the parent
    // still supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.part_add_child_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAddChildBlockBinding bind(@NonNull View rootView) {
    // The root is cast before the labeled block. A root that is not a RelativeLayout fails with
    // ClassCastException before addChildBtn is looked up.
    RelativeLayout addChildBlock = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.addChildBtn;
      // addChildBtn is the only lookup, so it is the only id the throw below can name.
      LinearLayout addChildBtn = ViewBindings.findChildViewById(rootView, id);
      if (addChildBtn == null) {
        break missingId;
      }

      // rootView and addChildBlock are the same RelativeLayout object, cast twice.
      return new PartAddChildBlockBinding((RelativeLayout) rootView, addChildBlock, addChildBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
