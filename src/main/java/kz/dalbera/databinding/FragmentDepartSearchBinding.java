/*
 * Binds a layout with a FrameLayout root that has a single RecyclerView child. inflate passes the
 * new tree to bind, which builds the binding only if that child is found and otherwise throws a
 * NullPointerException with the child's resource name.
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

public final class FragmentDepartSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDepart;

  /**
   * Private, so bind is the only creator and rvDepart is always non-null.
   */
  private FragmentDepartSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDepart) {
    this.rootView = rootView;
    this.rvDepart = rvDepart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_depart_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartSearchBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the block has one exit, and id still records the missing view for the
    // message.
    missingId: {
      id = R.id.rvDepart;
      RecyclerView rvDepart = ViewBindings.findChildViewById(rootView, id);
      if (rvDepart == null) {
        break missingId;
      }

      // The inflated root must be a FrameLayout, or this cast throws.
      return new FragmentDepartSearchBinding((FrameLayout) rootView, rvDepart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
