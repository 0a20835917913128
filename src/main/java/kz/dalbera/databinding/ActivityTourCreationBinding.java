/*
 * Holds typed references into the activity_tour_creation layout: a CoordinatorLayout root with an
 * AppBarLayout, an AppCompatButton btnComplete, a FrameLayout container, a GravityToolbar and a
 * TextView tvAdditionalToolbarText. The inflate overloads create the view tree and delegate to
 * bind, which resolves the five children one by one and constructs the binding only after all of
 * them are found. Because the constructor is private and every field is final, callers get either
 * a fully populated binding that never changes or an exception naming the first missing view.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class ActivityTourCreationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarTourCreating;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final FrameLayout flContainerTourCreate;

  @NonNull
  public final GravityToolbar tbTourCreate;

  @NonNull
  public final TextView tvAdditionalToolbarText;

  private ActivityTourCreationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarTourCreating, @NonNull AppCompatButton btnComplete,
      @NonNull FrameLayout flContainerTourCreate, @NonNull GravityToolbar tbTourCreate,
      @NonNull TextView tvAdditionalToolbarText) {
    this.rootView = rootView;
    this.appbarTourCreating = appbarTourCreating;
    this.btnComplete = btnComplete;
    this.flContainerTourCreate = flContainerTourCreate;
    this.tbTourCreate = tbTourCreate;
    this.tvAdditionalToolbarText = tvAdditionalToolbarText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false whatever attachToParent is keeps the inflater's return value equal to the
    // layout root. parent still supplies layout params, and addView below needs it to be non-null
    // when attaching.
    View root = inflater.inflate(R.layout.activity_tour_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourCreationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its resource name.
    int id;
    // The checks run in field order, from appbarTourCreating to tvAdditionalToolbarText. If
    // btnComplete and tbTourCreate are both missing, the break happens at btnComplete, so the
    // error names only btnComplete and the later ids are never searched.
    missingId: {
      id = R.id.appbarTourCreating;
      AppBarLayout appbarTourCreating = ViewBindings.findChildViewById(rootView, id);
      if (appbarTourCreating == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.flContainerTourCreate;
      FrameLayout flContainerTourCreate = ViewBindings.findChildViewById(rootView, id);
      if (flContainerTourCreate == null) {
        break missingId;
      }

      id = R.id.tbTourCreate;
      GravityToolbar tbTourCreate = ViewBindings.findChildViewById(rootView, id);
      if (tbTourCreate == null) {
        break missingId;
      }

      id = R.id.tvAdditionalToolbarText;
      TextView tvAdditionalToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalToolbarText == null) {
        break missingId;
      }

      return new ActivityTourCreationBinding((CoordinatorLayout) rootView, appbarTourCreating,
          btnComplete, flContainerTourCreate, tbTourCreate, tvAdditionalToolbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
