/*
 * Binds the fragment_developer_my_tour layout, a LinearLayout root holding a CheckBox and a
 * TextView, to final fields. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up both children in order and throws an exception naming the first ID it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class FragmentDeveloperMyTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTourWithDoc;

  @NonNull
  public final TextView tvDeveloperInfo;

  private FragmentDeveloperMyTourBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbTourWithDoc, @NonNull TextView tvDeveloperInfo) {
    this.rootView = rootView;
    this.cbTourWithDoc = cbTourWithDoc;
    this.tvDeveloperInfo = tvDeveloperInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperMyTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperMyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachment is done only by the addView call below
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_developer_my_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperMyTourBinding bind(@NonNull View rootView) {
    int id;
    // If cbTourWithDoc is missing, control leaves the block before tvDeveloperInfo is searched. So
    // only the first absent view is reported, even when both are missing.
    missingId: {
      id = R.id.cbTourWithDoc;
      CheckBox cbTourWithDoc = ViewBindings.findChildViewById(rootView, id);
      if (cbTourWithDoc == null) {
        break missingId;
      }

      id = R.id.tvDeveloperInfo;
      TextView tvDeveloperInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws a
      // ClassCastException here.
      return new FragmentDeveloperMyTourBinding((LinearLayout) rootView, cbTourWithDoc,
          tvDeveloperInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
