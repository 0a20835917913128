/*
 * Builds the view holder for the item_filter_header layout, whose root is a LinearLayout
 * containing an included divider and a header TextView. Both inflate overloads inflate the layout
 * and pass its root to bind. bind can also be called directly on a root inflated elsewhere. bind
 * looks up each required child by id and only then calls the private constructor, so any instance
 * that exists has every public field non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class ItemFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included divider, built by passing the found child view to
   * PartDividerLineBinding.bind; any failure inside that call comes out of this class's bind.
   */
  @NonNull
  public final PartDividerLineBinding dividerHeaderFilter;

  @NonNull
  public final TextView tvHeaderFilter;

  private ItemFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PartDividerLineBinding dividerHeaderFilter, @NonNull TextView tvHeaderFilter) {
    this.rootView = rootView;
    this.dividerHeaderFilter = dividerHeaderFilter;
    this.tvHeaderFilter = tvHeaderFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done by
    // hand below; when attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    // Each missing lookup breaks out of this labelled block to the throw below, and only the path
    // that finds every view returns from inside it; for example, if tvHeaderFilter is absent, the
    // message ends with that id's resource name, such as kz.dalbera:id/tvHeaderFilter.
    missingId: {
      id = R.id.dividerHeaderFilter;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so a root that is not a ViewGroup fails on this first id.
      View dividerHeaderFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeaderFilter == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerHeaderFilter = PartDividerLineBinding.bind(dividerHeaderFilter);

      id = R.id.tvHeaderFilter;
      TextView tvHeaderFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFilter == null) {
        break missingId;
      }

      return new ItemFilterHeaderBinding((LinearLayout) rootView, binding_dividerHeaderFilter,
          tvHeaderFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
