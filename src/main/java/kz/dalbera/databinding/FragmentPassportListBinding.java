/*
 * Inflates the fragment_passport_list layout and gives typed access to its three required views
 * under a RelativeLayout root: a LinearLayout, a RecyclerView and a GravityToolbar. Both inflate
 * overloads end in bind, which checks each id and only then calls the private constructor, so a
 * partially built object is never returned.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentPassportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llnNoDataPassports;

  @NonNull
  public final RecyclerView rvPassportList;

  @NonNull
  public final GravityToolbar tbPassportList;

  /**
   * Only bind calls this, and only after all three lookups succeed, so every stored field is
   * non-null.
   */
  private FragmentPassportListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llnNoDataPassports, @NonNull RecyclerView rvPassportList,
      @NonNull GravityToolbar tbPassportList) {
    this.rootView = rootView;
    this.llnNoDataPassports = llnNoDataPassports;
    this.rvPassportList = rvPassportList;
    this.tbPassportList = tbPassportList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so inflate returns the layout root and
    // bind searches under it. Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order llnNoDataPassports, rvPassportList, tbPassportList; the first
    // missing one ends the block and is the only one reported.
    missingId: {
      id = R.id.llnNoDataPassports;
      LinearLayout llnNoDataPassports = ViewBindings.findChildViewById(rootView, id);
      if (llnNoDataPassports == null) {
        break missingId;
      }

      id = R.id.rvPassportList;
      RecyclerView rvPassportList = ViewBindings.findChildViewById(rootView, id);
      if (rvPassportList == null) {
        break missingId;
      }

      id = R.id.tbPassportList;
      GravityToolbar tbPassportList = ViewBindings.findChildViewById(rootView, id);
      if (tbPassportList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentPassportListBinding((RelativeLayout) rootView, llnNoDataPassports,
          rvPassportList, tbPassportList);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
