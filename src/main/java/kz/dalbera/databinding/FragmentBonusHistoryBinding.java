/*
 * Binds the bonus-history screen. Inflate loads R.layout.fragment_bonus_history, and bind looks up
 * four required views under a ConstraintLayout root: a GravityToolbar, a RecyclerView and two
 * LinearLayout containers. Only a fully found set reaches the private constructor; the first
 * missing id ends binding with a NullPointerException that names it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentBonusHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GravityToolbar bonusHistoryToolBar;

  @NonNull
  public final LinearLayout emptyHistoryContainer;

  /**
   * Only the RecyclerView itself is bound. This class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView historyRV;

  @NonNull
  public final LinearLayout skeletonContainer;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private FragmentBonusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GravityToolbar bonusHistoryToolBar, @NonNull LinearLayout emptyHistoryContainer,
      @NonNull RecyclerView historyRV, @NonNull LinearLayout skeletonContainer) {
    this.rootView = rootView;
    this.bonusHistoryToolBar = bonusHistoryToolBar;
    this.emptyHistoryContainer = emptyHistoryContainer;
    this.historyRV = historyRV;
    this.skeletonContainer = skeletonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so getRoot returns a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then added by hand only on request. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonus_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bonusHistoryToolBar;
      // The typed assignment casts, so a view with this id that is not a GravityToolbar throws
      // ClassCastException instead of breaking out of the block.
      GravityToolbar bonusHistoryToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryToolBar == null) {
        break missingId;
      }

      id = R.id.emptyHistoryContainer;
      LinearLayout emptyHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryContainer == null) {
        break missingId;
      }

      id = R.id.historyRV;
      RecyclerView historyRV = ViewBindings.findChildViewById(rootView, id);
      if (historyRV == null) {
        break missingId;
      }

      id = R.id.skeletonContainer;
      LinearLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the root given to bind is of another type.
      return new FragmentBonusHistoryBinding((ConstraintLayout) rootView, bonusHistoryToolBar,
          emptyHistoryContainer, historyRV, skeletonContainer);
    }
    // Example: with the toolbar and emptyHistoryContainer present and historyRV absent, id is
    // R.id.historyRV when the block is left. That id's name is reported, and skeletonContainer is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
