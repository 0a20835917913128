/*
 * Wraps item_tutorial_tab, whose whole layout is a single ImageView, so the binding holds that one
 * view under two names: rootView for getRoot and root as a public field. Both inflate overloads
 * end in bind, and bind also accepts a view that was inflated elsewhere.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class ItemTutorialTabBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView root;

  private ItemTutorialTabBinding(@NonNull ImageView rootView, @NonNull ImageView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new ImageView for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tutorial_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here.
    ImageView root = (ImageView) rootView;

    return new ItemTutorialTabBinding((ImageView) rootView, root);
  }
}
