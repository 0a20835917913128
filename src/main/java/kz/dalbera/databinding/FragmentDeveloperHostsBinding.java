/*
 * Holds typed references to the views of the fragment_developer_hosts layout: a RelativeLayout
 * root, two DesignEditText fields and two TextViews. Either inflate overload builds the view tree
 * and passes it to bind. bind fetches the four children in a fixed order and constructs the
 * binding only when all of them are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing ID.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.DesignEditText;

public final class FragmentDeveloperHostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DesignEditText tilResttDeveloper;

  @NonNull
  public final DesignEditText tilSocketDeveloper;

  @NonNull
  public final TextView tvDeveloperInfo;

  @NonNull
  public final TextView tvSocketDeveloper;

  private FragmentDeveloperHostsBinding(@NonNull RelativeLayout rootView,
      @NonNull DesignEditText tilResttDeveloper, @NonNull DesignEditText tilSocketDeveloper,
      @NonNull TextView tvDeveloperInfo, @NonNull TextView tvSocketDeveloper) {
    this.rootView = rootView;
    this.tilResttDeveloper = tilResttDeveloper;
    this.tilSocketDeveloper = tilSocketDeveloper;
    this.tvDeveloperInfo = tvDeveloperInfo;
    this.tvSocketDeveloper = tvSocketDeveloper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperHostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperHostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below, so a true flag with a null parent
    // fails there rather than inside the inflater.
    View root = inflater.inflate(R.layout.fragment_developer_hosts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperHostsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the ID just searched. If
    // tilResttDeveloper is found but tilSocketDeveloper is not, the two TextView lookups are
    // skipped and the exception names tilSocketDeveloper.
    missingId: {
      id = R.id.tilResttDeveloper;
      DesignEditText tilResttDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tilResttDeveloper == null) {
        break missingId;
      }

      id = R.id.tilSocketDeveloper;
      DesignEditText tilSocketDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tilSocketDeveloper == null) {
        break missingId;
      }

      id = R.id.tvDeveloperInfo;
      TextView tvDeveloperInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperInfo == null) {
        break missingId;
      }

      id = R.id.tvSocketDeveloper;
      TextView tvSocketDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketDeveloper == null) {
        break missingId;
      }

      return new FragmentDeveloperHostsBinding((RelativeLayout) rootView, tilResttDeveloper,
          tilSocketDeveloper, tvDeveloperInfo, tvSocketDeveloper);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
