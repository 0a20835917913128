/*
 * Binds the additional-search screen layout: a FrameLayout root wrapping a single RecyclerView
 * under rvAdditionalTourSearch. Both inflate overloads inflate detached and delegate to bind,
 * which looks up that one id and throws with its resource name if it is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentAdditionalSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvAdditionalTourSearch;

  private FragmentAdditionalSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAdditionalTourSearch) {
    this.rootView = rootView;
    this.rvAdditionalTourSearch = rvAdditionalTourSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_additional_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAdditionalTourSearch;
      RecyclerView rvAdditionalTourSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalTourSearch == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; the root is then cast to FrameLayout.
      return new FragmentAdditionalSearchBinding((FrameLayout) rootView, rvAdditionalTourSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
