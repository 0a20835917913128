/*
 * Binds the tag section of a review item: two SelectableButtons, a SelectorLayout, a RecyclerView
 * and two text views, all under a ConstraintLayout root. The inflate overloads inflate
 * item_tags_on_review and pass the root to bind. bind finds each of the six children by id in a
 * fixed order and throws naming the first that is absent. A returned instance therefore holds
 * non-null references to all six, fixed for the life of the binding.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.selector_view.SelectableButton;
import kz.dalbera.view.widgets.selector_view.SelectorLayout;

public final class ItemTagsOnReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if it is absent the error names it, whatever else is missing.
   */
  @NonNull
  public final SelectableButton btnLikeTags;

  @NonNull
  public final SelectableButton btnNotLikeTags;

  @NonNull
  public final RecyclerView rvHotelTag;

  @NonNull
  public final SelectorLayout selectorTagsButton;

  @NonNull
  public final TextView tvClearTags;

  @NonNull
  public final TextView tvTagDescription;

  private ItemTagsOnReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableButton btnLikeTags, @NonNull SelectableButton btnNotLikeTags,
      @NonNull RecyclerView rvHotelTag, @NonNull SelectorLayout selectorTagsButton,
      @NonNull TextView tvClearTags, @NonNull TextView tvTagDescription) {
    this.rootView = rootView;
    this.btnLikeTags = btnLikeTags;
    this.btnNotLikeTags = btnNotLikeTags;
    this.rvHotelTag = rvHotelTag;
    this.selectorTagsButton = selectorTagsButton;
    this.tvClearTags = tvClearTags;
    this.tvTagDescription = tvTagDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsOnReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsOnReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below alone decides attachment.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_tags_on_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsOnReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that the break leaves it on the failing view. If
    // rvHotelTag is missing, id is R.id.rvHotelTag, and selectorTagsButton, tvClearTags and
    // tvTagDescription are never searched.
    missingId: {
      id = R.id.btnLikeTags;
      SelectableButton btnLikeTags = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeTags == null) {
        break missingId;
      }

      id = R.id.btnNotLikeTags;
      SelectableButton btnNotLikeTags = ViewBindings.findChildViewById(rootView, id);
      if (btnNotLikeTags == null) {
        break missingId;
      }

      id = R.id.rvHotelTag;
      RecyclerView rvHotelTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelTag == null) {
        break missingId;
      }

      id = R.id.selectorTagsButton;
      SelectorLayout selectorTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorTagsButton == null) {
        break missingId;
      }

      id = R.id.tvClearTags;
      TextView tvClearTags = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTags == null) {
        break missingId;
      }

      id = R.id.tvTagDescription;
      TextView tvTagDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDescription == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other root type throws
      // ClassCastException after all six lookups succeed.
      return new ItemTagsOnReviewBinding((ConstraintLayout) rootView, btnLikeTags, btnNotLikeTags,
          rvHotelTag, selectorTagsButton, tvClearTags, tvTagDescription);
    }
    // Maps the failing id to its resource name for the message, for example the name of
    // tvClearTags when that is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
