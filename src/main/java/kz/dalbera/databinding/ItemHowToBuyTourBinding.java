/*
 * Binds an item laid out in a ConstraintLayout with an ImageView, a LinearLayout and two
 * TextViews. inflate builds the layout from R.layout.item_how_to_buy_tour and hands the view to
 * bind. bind checks description, emoji, text_container and title in that order and throws on the
 * first one it cannot find, so every public field of a returned instance is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemHowToBuyTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private ItemHowToBuyTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView emoji, @NonNull LinearLayout textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.emoji = emoji;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHowToBuyTourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHowToBuyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled only by the addView call below, and with true and a null parent
    // that call throws.
    View root = inflater.inflate(R.layout.item_how_to_buy_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHowToBuyTourBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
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

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all four lookups pass; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ItemHowToBuyTourBinding((ConstraintLayout) rootView, description, emoji,
          textContainer, title);
    }
    // Example: if description and emoji exist but text_container does not, id equals
    // R.id.text_container, the exception names that resource, and title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
