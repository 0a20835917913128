/*
 * Binds the fragment_select_language layout, a language list and a GravityToolbar under a
 * LinearLayout root. The inflate overloads create the layout and call bind, which throws a
 * NullPointerException naming the first of the two views it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final GravityToolbar tbHelp;

  private FragmentSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLanguage, @NonNull GravityToolbar tbHelp) {
    this.rootView = rootView;
    this.rvLanguage = rvLanguage;
    this.tbHelp = tbHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root manually when asked, so bind receives the layout root;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rvLanguage is checked before tbHelp, so when both are absent, the message names
      // rvLanguage.
      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tbHelp;
      GravityToolbar tbHelp = ViewBindings.findChildViewById(rootView, id);
      if (tbHelp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass.
      return new FragmentSelectLanguageBinding((LinearLayout) rootView, rvLanguage, tbHelp);
    }
    // id still holds the failed lookup's id, expanded here into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
