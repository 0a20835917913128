/*
 * Inflates or wraps the activity_filter layout and exposes its views as typed public fields.
 * inflate builds the view tree and hands it to bind, while bind alone works on a root that is
 * already inflated. bind resolves every required child by id, so an instance exists only when all
 * six views were found. The container field holds the root LinearLayout itself rather than a
 * looked-up child.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;
import kz.dalbera.view.widgets.selector_view.SelectableButton;
import kz.dalbera.view.widgets.selector_view.SelectorLayout;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose root is another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableButton btnSimpleFilters;

  @NonNull
  public final SelectableButton btnSmartFilters;

  /**
   * bind never searches for this view by id; it stores the root here, so this field and rootView
   * are the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flContainerFilters;

  @NonNull
  public final SelectorLayout selectorFilterType;

  @NonNull
  public final GravityToolbar tbFilters;

  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableButton btnSimpleFilters, @NonNull SelectableButton btnSmartFilters,
      @NonNull LinearLayout container, @NonNull FrameLayout flContainerFilters,
      @NonNull SelectorLayout selectorFilterType, @NonNull GravityToolbar tbFilters) {
    this.rootView = rootView;
    this.btnSimpleFilters = btnSimpleFilters;
    this.btnSmartFilters = btnSmartFilters;
    this.container = container;
    this.flContainerFilters = flContainerFilters;
    this.selectorFilterType = selectorFilterType;
    this.tbFilters = tbFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. The view is attached below only on request, and a true flag with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block while id still holds the id just tried.
    // If both btnSmartFilters and tbFilters are absent, only btnSmartFilters is reported because
    // it is checked first.
    missingId: {
      id = R.id.btnSimpleFilters;
      // The generic return is cast on assignment, so a view with this id but of another class
      // raises ClassCastException instead of the missing-view error.
      SelectableButton btnSimpleFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleFilters == null) {
        break missingId;
      }

      id = R.id.btnSmartFilters;
      SelectableButton btnSmartFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartFilters == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.flContainerFilters;
      FrameLayout flContainerFilters = ViewBindings.findChildViewById(rootView, id);
      if (flContainerFilters == null) {
        break missingId;
      }

      id = R.id.selectorFilterType;
      SelectorLayout selectorFilterType = ViewBindings.findChildViewById(rootView, id);
      if (selectorFilterType == null) {
        break missingId;
      }

      id = R.id.tbFilters;
      GravityToolbar tbFilters = ViewBindings.findChildViewById(rootView, id);
      if (tbFilters == null) {
        break missingId;
      }

      return new ActivityFilterBinding((LinearLayout) rootView, btnSimpleFilters, btnSmartFilters,
          container, flContainerFilters, selectorFilterType, tbFilters);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
