/*
 * Maps the activity_privacy_policy layout onto typed references: a LinearLayout root holding an
 * AppBarLayout appbarAuthorization, a FrameLayout flContainerWebView and a GravityToolbar
 * tbWebActivity. Inflating and binding are separate steps, so callers can either inflate fresh
 * views or bind a root they already have. Both routes end in bind, which checks every child before
 * it constructs the immutable binding.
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

import com.google.android.material.appbar.AppBarLayout;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarAuthorization;

  @NonNull
  public final FrameLayout flContainerWebView;

  @NonNull
  public final GravityToolbar tbWebActivity;

  /**
   * Reached only from bind, after all three lookups have succeeded, so none of the final fields is
   * ever null.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarAuthorization, @NonNull FrameLayout flContainerWebView,
      @NonNull GravityToolbar tbWebActivity) {
    this.rootView = rootView;
    this.appbarAuthorization = appbarAuthorization;
    this.flContainerWebView = flContainerWebView;
    this.tbWebActivity = tbWebActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while keeping the returned view the layout root, which bind relies on. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its resource name.
    int id;
    missingId: {
      id = R.id.appbarAuthorization;
      AppBarLayout appbarAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (appbarAuthorization == null) {
        break missingId;
      }

      id = R.id.flContainerWebView;
      FrameLayout flContainerWebView = ViewBindings.findChildViewById(rootView, id);
      if (flContainerWebView == null) {
        break missingId;
      }

      id = R.id.tbWebActivity;
      GravityToolbar tbWebActivity = ViewBindings.findChildViewById(rootView, id);
      if (tbWebActivity == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type fails with
      // ClassCastException even though every child was present.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, appbarAuthorization,
          flContainerWebView, tbWebActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
