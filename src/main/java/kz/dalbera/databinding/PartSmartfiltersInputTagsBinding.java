/*
 * Binds the part_smartfilters_input_tags layout, whose ConstraintLayout root holds a RecyclerView
 * of tags, a show-all text, a title and a selected-count text, to an object with typed fields. The
 * inflate overloads inflate the layout and call bind. bind takes clTagsInput straight from the
 * root, then looks up the other four views in order. The first missing one makes it throw
 * NullPointerException with that id's resource name.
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

public final class PartSmartfiltersInputTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root rather than searching for it.
   * Changes made through this field and through getRoot() affect the same view.
   */
  @NonNull
  public final ConstraintLayout clTagsInput;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView showAllTags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectedTagCount;

  private PartSmartfiltersInputTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTagsInput, @NonNull RecyclerView rvTags,
      @NonNull TextView showAllTags, @NonNull TextView title,
      @NonNull TextView tvSelectedTagCount) {
    this.rootView = rootView;
    this.clTagsInput = clTagsInput;
    this.rvTags = rvTags;
    this.showAllTags = showAllTags;
    this.title = title;
    this.tvSelectedTagCount = tvSelectedTagCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSmartfiltersInputTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSmartfiltersInputTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs to cast to
    // clTagsInput.
    View root = inflater.inflate(R.layout.part_smartfilters_input_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSmartfiltersInputTagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is a cast with no lookup, so clTagsInput can never be missing. It throws
      // ClassCastException instead if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout clTagsInput = (ConstraintLayout) rootView;

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // The field is showAllTags but the id is show_all_tags. The lookup depends only on
      // R.id.show_all_tags, so renaming the XML id breaks this line while renaming the field does
      // not.
      id = R.id.show_all_tags;
      TextView showAllTags = ViewBindings.findChildViewById(rootView, id);
      if (showAllTags == null) {
        break missingId;
      }

      // A break leaves id set to the lookup that failed. Lookups go rvTags, show_all_tags, title,
      // tvSelectedTagCount, so the earliest missing one is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSelectedTagCount;
      TextView tvSelectedTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTagCount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clTagsInput, so both fields refer
      // to one view.
      return new PartSmartfiltersInputTagsBinding((ConstraintLayout) rootView, clTagsInput, rvTags,
          showAllTags, title, tvSelectedTagCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text names the first child id the layout lacks. The root cannot appear here
    // because it is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
