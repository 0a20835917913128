/*
 * Wraps the views of the part_chat_input_tags layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind resolves each child by id, casts the root to ConstraintLayout and builds the
 * instance. Code that already has an inflated root can call bind directly. All fields are set once
 * in the private constructor and never change, so a binding stays tied to the one view tree it was
 * built from.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartChatInputTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTagsAdd;

  /**
   * Points at the same object as the root, because bind casts the root into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clTagsInput;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final NestedScrollView scrollTags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvImportantDescription;

  @NonNull
  public final TextView tvSelectedTagCount;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no field is ever
   * null.
   */
  private PartChatInputTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTagsAdd, @NonNull ConstraintLayout clTagsInput,
      @NonNull RecyclerView rvTags, @NonNull NestedScrollView scrollTags, @NonNull TextView title,
      @NonNull TextView tvImportantDescription, @NonNull TextView tvSelectedTagCount) {
    this.rootView = rootView;
    this.btnTagsAdd = btnTagsAdd;
    this.clTagsInput = clTagsInput;
    this.rvTags = rvTags;
    this.scrollTags = scrollTags;
    this.title = title;
    this.tvImportantDescription = tvImportantDescription;
    this.tvSelectedTagCount = tvSelectedTagCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartChatInputTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChatInputTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here, so the parent only supplies layout parameters. Adding
    // happens on the next line, and passing true there needs a non-null parent.
    View root = inflater.inflate(R.layout.part_chat_input_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChatInputTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are missing the error names the first one
    // checked, btnTagsAdd before rvTags.
    missingId: {
      id = R.id.btnTagsAdd;
      AppCompatButton btnTagsAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTagsAdd == null) {
        break missingId;
      }

      // There is no lookup here and id does not change, since the root itself is this view. A root
      // that is not a ConstraintLayout fails the cast with ClassCastException.
      ConstraintLayout clTagsInput = (ConstraintLayout) rootView;

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.scrollTags;
      NestedScrollView scrollTags = ViewBindings.findChildViewById(rootView, id);
      if (scrollTags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvImportantDescription;
      TextView tvImportantDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantDescription == null) {
        break missingId;
      }

      id = R.id.tvSelectedTagCount;
      TextView tvSelectedTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTagCount == null) {
        break missingId;
      }

      return new PartChatInputTagsBinding((ConstraintLayout) rootView, btnTagsAdd, clTagsInput,
          rvTags, scrollTags, title, tvImportantDescription, tvSelectedTagCount);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
