/*
 * Builds the view holder for the item_filter_stars layout, a RelativeLayout row with a checkbox, a
 * click-zone view, a RatingBar and a count TextView. Inflation through either overload, or a root
 * supplied by the caller, leads to bind. bind resolves the four children in order and stops at the
 * first one that is absent. It hands them to the private constructor only when all four are found,
 * so the public fields are never null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFilterStarsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbStarFilter;

  /**
   * Plain View type, so bind accepts any view class with this id.
   */
  @NonNull
  public final View clickZoneStarFilter;

  /**
   * A RatingBar, so bind requires the view with this id to be that class or a subclass; any other
   * class fails at the implicit cast from the lookup result.
   */
  @NonNull
  public final RatingBar rtbStarFilter;

  @NonNull
  public final TextView tvStarCountFilter;

  private ItemFilterStarsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbStarFilter, @NonNull View clickZoneStarFilter,
      @NonNull RatingBar rtbStarFilter, @NonNull TextView tvStarCountFilter) {
    this.rootView = rootView;
    this.cbStarFilter = cbStarFilter;
    this.clickZoneStarFilter = clickZoneStarFilter;
    this.rtbStarFilter = rtbStarFilter;
    this.tvStarCountFilter = tvStarCountFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the optional addView below attaches the root and
    // would fail on a null parent.
    View root = inflater.inflate(R.layout.item_filter_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterStarsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow field order, so a missing checkbox is reported before any of the later
      // views are checked.
      id = R.id.cbStarFilter;
      AppCompatCheckBox cbStarFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbStarFilter == null) {
        break missingId;
      }

      id = R.id.clickZoneStarFilter;
      View clickZoneStarFilter = ViewBindings.findChildViewById(rootView, id);
      if (clickZoneStarFilter == null) {
        break missingId;
      }

      id = R.id.rtbStarFilter;
      RatingBar rtbStarFilter = ViewBindings.findChildViewById(rootView, id);
      if (rtbStarFilter == null) {
        break missingId;
      }

      id = R.id.tvStarCountFilter;
      TextView tvStarCountFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCountFilter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found.
      return new ItemFilterStarsBinding((RelativeLayout) rootView, cbStarFilter, clickZoneStarFilter,
          rtbStarFilter, tvStarCountFilter);
    }
    // For example, if the RatingBar is missing, id still holds R.id.rtbStarFilter here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
