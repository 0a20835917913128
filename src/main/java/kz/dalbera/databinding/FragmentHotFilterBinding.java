/*
 * Binds fragment_hot_filter, a ConstraintLayout that holds one AppCompatButton and one
 * RecyclerView, to typed fields. Both inflate overloads create the tree and pass it to bind, which
 * checks btFilter and then rvFilter and throws with the resource name of the first missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentHotFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btFilter;

  @NonNull
  public final RecyclerView rvFilter;

  private FragmentHotFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btFilter, @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is forced false during inflation and done by hand afterwards, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentHotFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Setting id before each lookup lets the break report the right view. Example: if only
    // rvFilter is absent, btFilter passes, id becomes R.id.rvFilter, and the message names
    // rvFilter.
    missingId: {
      id = R.id.btFilter;
      AppCompatButton btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails the cast with a
      // ClassCastException rather than the missing-view error.
      return new FragmentHotFilterBinding((ConstraintLayout) rootView, btFilter, rvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
