/*
 * Wraps the item_tutorial_page layout: inflate builds the tree and passes its root to bind, which
 * looks up two images and two texts in a fixed order and returns the binding only when all four
 * exist. The first missing one stops the search and is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.item_tutorial_page, one page of the start tutorial.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ItemTutorialPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ImageView ivTutorialItem;

  @NonNull
  public final TextView tvTextTutorialItem;

  @NonNull
  public final TextView tvTitleTutorialItem;

  private ItemTutorialPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTutorial,
      @NonNull ImageView ivTutorialItem, @NonNull TextView tvTextTutorialItem,
      @NonNull TextView tvTitleTutorialItem) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
    this.ivTutorialItem = ivTutorialItem;
    this.tvTextTutorialItem = tvTextTutorialItem;
    this.tvTitleTutorialItem = tvTitleTutorialItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the LinearLayout root that bind casts; attaching to
    // parent happens afterwards and only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialPageBinding bind(@NonNull View rootView) {
    int id;
    // Each break lands on the throw with id naming the failed view; for example, if ivTutorialItem
    // is absent, the message ends with its resource name, of the form package:id/ivTutorialItem,
    // and the two text views are never searched.
    missingId: {
      id = R.id.ivTutorial;
      // The lookup covers the descendants of rootView, not the root itself; a match of a class
      // other than ImageView throws ClassCastException at this assignment.
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.ivTutorialItem;
      ImageView ivTutorialItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialItem == null) {
        break missingId;
      }

      id = R.id.tvTextTutorialItem;
      TextView tvTextTutorialItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTutorialItem == null) {
        break missingId;
      }

      id = R.id.tvTitleTutorialItem;
      TextView tvTitleTutorialItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTutorialItem == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is only caught after all
      // four children are found.
      return new ItemTutorialPageBinding((LinearLayout) rootView, ivTutorial, ivTutorialItem,
          tvTextTutorialItem, tvTitleTutorialItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
