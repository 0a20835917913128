/*
 * Gives typed access to the views of the fragment_how_to_buy_tour_final layout: a ConstraintLayout
 * root holding two TextViews, an ImageView, an AppCompatButton and a RecyclerView. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up all five children and calls
 * the private constructor only when every one is present, so the public fields are non-null and
 * fixed for the life of each instance.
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

public final class FragmentHowToBuyTourFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final RecyclerView positionView;

  @NonNull
  public final TextView title;

  private FragmentHowToBuyTourFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView emoji, @NonNull AppCompatButton next,
      @NonNull RecyclerView positionView, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.emoji = emoji;
    this.next = next;
    this.positionView = positionView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToBuyTourFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToBuyTourFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root instead of parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_how_to_buy_tour_final, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToBuyTourFinalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the failing view:
    // if description and emoji exist but next does not, id is R.id.next and the message names
    // next.
    missingId: {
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

      id = R.id.position_view;
      RecyclerView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentHowToBuyTourFinalBinding((ConstraintLayout) rootView, description, emoji,
          next, positionView, title);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
