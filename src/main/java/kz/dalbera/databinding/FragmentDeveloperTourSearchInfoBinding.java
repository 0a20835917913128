/*
 * Gives typed access to the fragment_developer_tour_search_info layout: a LinearLayout root with
 * an AppCompat SearchView and two TextViews. Inflating through either overload passes the root to
 * bind. bind looks up the three children in order and returns a binding holding all of them. If
 * any child is absent, it throws a NullPointerException naming the first one not found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentDeveloperTourSearchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView svDeveloperInfo;

  @NonNull
  public final TextView tvDeveloperInfo;

  @NonNull
  public final TextView tvDeveloperTourSearchInfo;

  private FragmentDeveloperTourSearchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView svDeveloperInfo, @NonNull TextView tvDeveloperInfo,
      @NonNull TextView tvDeveloperTourSearchInfo) {
    this.rootView = rootView;
    this.svDeveloperInfo = svDeveloperInfo;
    this.tvDeveloperInfo = tvDeveloperInfo;
    this.tvDeveloperTourSearchInfo = tvDeveloperTourSearchInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperTourSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperTourSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent-derived layout parameters are still applied, then
    // attaches only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_developer_tour_search_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperTourSearchInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from any of the three checks reports the right
    // view. For example, a missing tvDeveloperTourSearchInfo is reported only after the first two
    // views were found.
    missingId: {
      id = R.id.svDeveloperInfo;
      // The result is assigned to the androidx.appcompat SearchView type. A view of another class
      // under this ID fails that assignment's cast with a ClassCastException.
      SearchView svDeveloperInfo = ViewBindings.findChildViewById(rootView, id);
      if (svDeveloperInfo == null) {
        break missingId;
      }

      id = R.id.tvDeveloperInfo;
      TextView tvDeveloperInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperInfo == null) {
        break missingId;
      }

      id = R.id.tvDeveloperTourSearchInfo;
      TextView tvDeveloperTourSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperTourSearchInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new FragmentDeveloperTourSearchInfoBinding((LinearLayout) rootView, svDeveloperInfo,
          tvDeveloperInfo, tvDeveloperTourSearchInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
