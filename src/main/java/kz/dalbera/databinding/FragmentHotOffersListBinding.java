/*
 * Holds typed references to the views of the fragment_hot_offers_list layout, so callers reach
 * them as fields instead of looking ids up again. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves each required id under the root, wraps the included no-connection
 * part in its own binding and then calls the private constructor. The fields are final and set
 * once, so a binding stays tied to the one tree it was built from.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;

public final class FragmentHotOffersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final CustomBadgeImage chatButton;

  @NonNull
  public final TextView fromCityName;

  @NonNull
  public final RecyclerView hotToursList;

  /**
   * Holds the included part's binding rather than its bare view, so that part's own children are
   * reached through it.
   */
  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final RelativeLayout screenBar;

  @NonNull
  public final TextView toCountryName;

  private FragmentHotOffersListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull CustomBadgeImage chatButton,
      @NonNull TextView fromCityName, @NonNull RecyclerView hotToursList,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull RelativeLayout screenBar,
      @NonNull TextView toCountryName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chatButton = chatButton;
    this.fromCityName = fromCityName;
    this.hotToursList = hotToursList;
    this.partNoConnection = partNoConnection;
    this.screenBar = screenBar;
    this.toCountryName = toCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the layout's root are not resolved
    // against any container; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout parameters. Attaching is left to
    // the explicit addView below, so a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_offers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotOffersListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: if hotToursList is absent, the three lookups before it succeed and id still
    // holds R.id.hotToursList at the break. The message then ends with a name of the form
    // package:id/hotToursList, so the order of the lookups decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chatButton;
      CustomBadgeImage chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.fromCityName;
      TextView fromCityName = ViewBindings.findChildViewById(rootView, id);
      if (fromCityName == null) {
        break missingId;
      }

      id = R.id.hotToursList;
      RecyclerView hotToursList = ViewBindings.findChildViewById(rootView, id);
      if (hotToursList == null) {
        break missingId;
      }

      id = R.id.part_no_connection;
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (partNoConnection == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view; any failure there happens before
      // screenBar and toCountryName are checked.
      PartNoConnectionBinding binding_partNoConnection = PartNoConnectionBinding.bind(partNoConnection);

      id = R.id.screenBar;
      RelativeLayout screenBar = ViewBindings.findChildViewById(rootView, id);
      if (screenBar == null) {
        break missingId;
      }

      id = R.id.toCountryName;
      TextView toCountryName = ViewBindings.findChildViewById(rootView, id);
      if (toCountryName == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new FragmentHotOffersListBinding((RelativeLayout) rootView, backBtn, chatButton,
          fromCityName, hotToursList, binding_partNoConnection, screenBar, toCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
