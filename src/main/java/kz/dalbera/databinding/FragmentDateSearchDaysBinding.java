/*
 * Gives typed access to a layout with a ConstraintLayout root holding a list, a range seek bar and
 * four text views. inflate creates the tree and hands it to bind, which finds the six children in
 * order and constructs the binding only if each one exists. Otherwise it throws a
 * NullPointerException with the resource name of the first missing child.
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
import kz.dalbera.view.widgets.seek_bar.RangeSeekBar;

public final class FragmentDateSearchDaysBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDaysSelection;

  @NonNull
  public final RangeSeekBar skbDayRange;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMaxDays;

  @NonNull
  public final TextView tvMinDays;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after all six lookups succeed.
   */
  private FragmentDateSearchDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDaysSelection, @NonNull RangeSeekBar skbDayRange,
      @NonNull TextView tvHint, @NonNull TextView tvMaxDays, @NonNull TextView tvMinDays,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDaysSelection = rvDaysSelection;
    this.skbDayRange = skbDayRange;
    this.tvHint = tvHint;
    this.tvMaxDays = tvMaxDays;
    this.tvMinDays = tvMinDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSearchDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSearchDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView does any attaching; a true
    // attachToParent with a null parent is not supported.
    View root = inflater.inflate(R.layout.fragment_date_search_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSearchDaysBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break always leaves it naming the missing view. For
    // example, if tvMaxDays is absent, rvDaysSelection, skbDayRange and tvHint pass first and then
    // R.id.tvMaxDays is reported.
    missingId: {
      id = R.id.rvDaysSelection;
      RecyclerView rvDaysSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysSelection == null) {
        break missingId;
      }

      id = R.id.skbDayRange;
      // The RangeSeekBar type is enforced by the assignment, so a view of another class here
      // raises a ClassCastException.
      RangeSeekBar skbDayRange = ViewBindings.findChildViewById(rootView, id);
      if (skbDayRange == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMaxDays;
      TextView tvMaxDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDays == null) {
        break missingId;
      }

      id = R.id.tvMinDays;
      TextView tvMinDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout.
      return new FragmentDateSearchDaysBinding((ConstraintLayout) rootView, rvDaysSelection,
          skbDayRange, tvHint, tvMaxDays, tvMinDays, tvTitle);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
