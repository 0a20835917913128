/*
 * Gives typed access to a layout with a LinearLayout root that holds a tab strip, a pager and an
 * included divider part. inflate passes the new tree to bind, which looks up the three children in
 * order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.ScrollableViewPager;

public final class FragmentDateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included divider is kept as its own binding object, built from the subtree with this id.
   */
  @NonNull
  public final PartDividerLineBinding include;

  @NonNull
  public final TabLayout tblDate;

  @NonNull
  public final ScrollableViewPager vpDate;

  private FragmentDateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull PartDividerLineBinding include, @NonNull TabLayout tblDate,
      @NonNull ScrollableViewPager vpDate) {
    this.rootView = rootView;
    this.include = include;
    this.tblDate = tblDate;
    this.vpDate = vpDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing, for the
    // message below.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The divider part's bind runs its own checks and can throw before tblDate is looked up.
      PartDividerLineBinding binding_include = PartDividerLineBinding.bind(include);

      id = R.id.tblDate;
      TabLayout tblDate = ViewBindings.findChildViewById(rootView, id);
      if (tblDate == null) {
        break missingId;
      }

      id = R.id.vpDate;
      ScrollableViewPager vpDate = ViewBindings.findChildViewById(rootView, id);
      if (vpDate == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which the inflated layout must have as its top element.
      return new FragmentDateSearchBinding((LinearLayout) rootView, binding_include, tblDate,
          vpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
