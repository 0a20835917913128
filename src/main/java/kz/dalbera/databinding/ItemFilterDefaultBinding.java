/*
 * Gives typed access to the item_filter_default layout: a check box and a click-zone view inside a
 * RelativeLayout root, which is exposed again as containerChechbox. The inflate overloads produce
 * the tree and call bind. bind looks up the two children, reuses the root for the third field and
 * returns a holder, or throws naming the first missing ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFilterDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDefaultFilter;

  @NonNull
  public final View clickZoneDefaultFilter;

  /**
   * This holds the same RelativeLayout as getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout containerChechbox;

  private ItemFilterDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbDefaultFilter, @NonNull View clickZoneDefaultFilter,
      @NonNull RelativeLayout containerChechbox) {
    this.rootView = rootView;
    this.cbDefaultFilter = cbDefaultFilter;
    this.clickZoneDefaultFilter = clickZoneDefaultFilter;
    this.containerChechbox = containerChechbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent but never attached by the inflater; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbDefaultFilter;
      AppCompatCheckBox cbDefaultFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultFilter == null) {
        break missingId;
      }

      id = R.id.clickZoneDefaultFilter;
      View clickZoneDefaultFilter = ViewBindings.findChildViewById(rootView, id);
      if (clickZoneDefaultFilter == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type, which would throw ClassCastException here.
      RelativeLayout containerChechbox = (RelativeLayout) rootView;

      return new ItemFilterDefaultBinding((RelativeLayout) rootView, cbDefaultFilter,
          clickZoneDefaultFilter, containerChechbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
