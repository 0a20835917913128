/*
 * Binds the fragment_tutorial_how_to_buy_content layout, whose root is a ConstraintLayout, to six
 * typed fields: two images, two texts, a button and a RecyclerView. inflate creates the root and
 * hands it to bind. bind looks up each required child in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException that names the first id it could not find.
 * Fields are final and assigned once, so they keep pointing at the views found at bind time.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentTutorialHowToBuyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final RecyclerView positionList;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes views that were all found, in field order.
   */
  private FragmentTutorialHowToBuyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView description, @NonNull ImageView emoji,
      @NonNull AppCompatButton next, @NonNull RecyclerView positionList, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.emoji = emoji;
    this.next = next;
    this.positionList = positionList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialHowToBuyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialHowToBuyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the inflated ConstraintLayout root; a true
    // value would return the parent and make the cast in bind fail.
    View root = inflater.inflate(R.layout.fragment_tutorial_how_to_buy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's missing-view check.
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialHowToBuyContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run from background to title. A missing emoji, for example, leaves id at R.id.emoji
    // when the block is left, and next, position_list and title are not checked.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The resource id is position_list while the field is positionList, so a missing list is
      // reported under the resource name position_list.
      id = R.id.position_list;
      RecyclerView positionList = ViewBindings.findChildViewById(rootView, id);
      if (positionList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; rootView must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentTutorialHowToBuyContentBinding((ConstraintLayout) rootView, background,
          description, emoji, next, positionList, title);
    }
    // Converts the int id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
