/*
 * Binds the fragment_notification_list layout to typed fields through an inflate-then-bind path.
 * inflate builds the tree and optionally adds it to a parent, and bind resolves six children by
 * id. Every one of them is required, including the no-connection and progress parts, which are
 * wrapped in their own bindings. The first missing view ends binding with a NullPointerException
 * naming its id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadgeImage chatButton;

  @NonNull
  public final LinearLayout llEmptyNotificationList;

  /**
   * Required here: a layout without the part_no_connection include fails binding rather than
   * leaving this null.
   */
  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final PartProgressBarBinding progress;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final GravityToolbar tbNotifications;

  private FragmentNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBadgeImage chatButton, @NonNull LinearLayout llEmptyNotificationList,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull PartProgressBarBinding progress,
      @NonNull RecyclerView rvNotifications, @NonNull GravityToolbar tbNotifications) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.llEmptyNotificationList = llEmptyNotificationList;
    this.partNoConnection = partNoConnection;
    this.progress = progress;
    this.rvNotifications = rvNotifications;
    this.tbNotifications = tbNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // id is reassigned before each lookup so the failure path can report the view that was not
    // found. For example, a missing progress include leaves id at R.id.progress.
    missingId: {
      id = R.id.chatButton;
      CustomBadgeImage chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.llEmptyNotificationList;
      LinearLayout llEmptyNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNotificationList == null) {
        break missingId;
      }

      id = R.id.part_no_connection;
      // The include's root is found first and then bound, so PartNoConnectionBinding searches only
      // within that subtree.
      View part_no_connection = ViewBindings.findChildViewById(rootView, id);
      if (part_no_connection == null) {
        break missingId;
      }
      PartNoConnectionBinding binding_part_no_connection = PartNoConnectionBinding.bind(part_no_connection);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tbNotifications;
      GravityToolbar tbNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tbNotifications == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; any other root type
      // throws ClassCastException here.
      return new FragmentNotificationListBinding((ConstraintLayout) rootView, chatButton,
          llEmptyNotificationList, binding_part_no_connection, binding_progress, rvNotifications,
          tbNotifications);
    }
    // getResourceName maps the int id to a package:type/entry string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
