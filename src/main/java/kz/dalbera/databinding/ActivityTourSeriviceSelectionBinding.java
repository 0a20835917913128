/*
 * Binds the activity_tour_serivice_selection layout, rooted at a RelativeLayout, to its
 * AppCompatButton btnTourServiceSelection, RecyclerView rvTourServiceSelection and GravityToolbar
 * tbTourServiceSelection. A root from one of the inflate overloads, or one passed in directly,
 * goes through bind. bind searches for each child by id and stops at the first one that is absent.
 * The resulting binding is immutable and holds no state beyond its four view references.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class ActivityTourSeriviceSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnTourServiceSelection;

  @NonNull
  public final RecyclerView rvTourServiceSelection;

  @NonNull
  public final GravityToolbar tbTourServiceSelection;

  private ActivityTourSeriviceSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnTourServiceSelection,
      @NonNull RecyclerView rvTourServiceSelection,
      @NonNull GravityToolbar tbTourServiceSelection) {
    this.rootView = rootView;
    this.btnTourServiceSelection = btnTourServiceSelection;
    this.rvTourServiceSelection = rvTourServiceSelection;
    this.tbTourServiceSelection = tbTourServiceSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourSeriviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourSeriviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and calling this with
    // attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.activity_tour_serivice_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourSeriviceSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its resource name.
    int id;
    // findChildViewById returns null rather than throwing when an id is absent, which is why each
    // result is tested. The first null ends the block with id still naming that child, and the
    // exception reports it.
    missingId: {
      id = R.id.btnTourServiceSelection;
      AppCompatButton btnTourServiceSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnTourServiceSelection == null) {
        break missingId;
      }

      id = R.id.rvTourServiceSelection;
      RecyclerView rvTourServiceSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvTourServiceSelection == null) {
        break missingId;
      }

      id = R.id.tbTourServiceSelection;
      GravityToolbar tbTourServiceSelection = ViewBindings.findChildViewById(rootView, id);
      if (tbTourServiceSelection == null) {
        break missingId;
      }

      return new ActivityTourSeriviceSelectionBinding((RelativeLayout) rootView,
          btnTourServiceSelection, rvTourServiceSelection, tbTourServiceSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
