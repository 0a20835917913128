/*
 * Binds the fragment_my_tour layout to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, then hands the root to bind, which looks up each
 * child by id and builds the instance. Included sub-layouts are wrapped in their own binding
 * objects, so their views are reached through those fields. The loader animation and the
 * no-connection part may be absent and come through as null. Any other missing id stops binding
 * with a NullPointerException naming that id, and the root must be a RelativeLayout because it
 * also fills the container field.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.CustomBadgeImage;
import kz.dalbera.view.widgets.GravityToolbar;

public final class FragmentMyTourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnMyProfileAuthorization;

  @NonNull
  public final CustomBadgeImage chatButton;

  @NonNull
  public final PartDividerLineBinding dividerAuth;

  @NonNull
  public final View flTourPackageContainer;

  @NonNull
  public final PartMyTourSkeletonBinding incSkeletonMyTour;

  /**
   * Null when the inflated layout has no view with this id; bind stores the lookup result without
   * checking it, so callers must test it before use.
   */
  @Nullable
  public final LottieAnimationView lavLoaderMyTour;

  @NonNull
  public final LottieAnimationView lavNoTourPackages;

  @NonNull
  public final LinearLayout llNotAuthContainer;

  @NonNull
  public final NestedScrollView nsvTourDataContainer;

  /**
   * Holds a wrapper only when the no-connection include is present in the tree, otherwise null.
   */
  @Nullable
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final PartTemporaryDiscountBinding partTemporaryDiscountMyTour;

  /**
   * Holds the root itself rather than a looked-up child, so it and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout rlMyTourContainer;

  @NonNull
  public final ConstraintLayout rlNoDataContainer;

  @NonNull
  public final RecyclerView rvTourPackage;

  @NonNull
  public final GravityToolbar tbMyTour;

  private FragmentMyTourBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnMyProfileAuthorization, @NonNull CustomBadgeImage chatButton,
      @NonNull PartDividerLineBinding dividerAuth, @NonNull View flTourPackageContainer,
      @NonNull PartMyTourSkeletonBinding incSkeletonMyTour,
      @Nullable LottieAnimationView lavLoaderMyTour, @NonNull LottieAnimationView lavNoTourPackages,
      @NonNull LinearLayout llNotAuthContainer, @NonNull NestedScrollView nsvTourDataContainer,
      @Nullable PartNoConnectionBinding partNoConnection,
      @NonNull PartTemporaryDiscountBinding partTemporaryDiscountMyTour,
      @NonNull RelativeLayout rlMyTourContainer, @NonNull ConstraintLayout rlNoDataContainer,
      @NonNull RecyclerView rvTourPackage, @NonNull GravityToolbar tbMyTour) {
    this.rootView = rootView;
    this.btnMyProfileAuthorization = btnMyProfileAuthorization;
    this.chatButton = chatButton;
    this.dividerAuth = dividerAuth;
    this.flTourPackageContainer = flTourPackageContainer;
    this.incSkeletonMyTour = incSkeletonMyTour;
    this.lavLoaderMyTour = lavLoaderMyTour;
    this.lavNoTourPackages = lavNoTourPackages;
    this.llNotAuthContainer = llNotAuthContainer;
    this.nsvTourDataContainer = nsvTourDataContainer;
    this.partNoConnection = partNoConnection;
    this.partTemporaryDiscountMyTour = partTemporaryDiscountMyTour;
    this.rlMyTourContainer = rlMyTourContainer;
    this.rlNoDataContainer = rlNoDataContainer;
    this.rvTourPackage = rvTourPackage;
    this.tbMyTour = tbMyTour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater build layout params for that parent
    // type while leaving the add to the step below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTourBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Each lookup writes id first, so after any break the failure path knows which view was
    // missing. For example, if chatButton is absent, id still holds R.id.chatButton and the
    // message names that resource.
    missingId: {
      id = R.id.btnMyProfileAuthorization;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the result is cast to the declared type.
      AppCompatButton btnMyProfileAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfileAuthorization == null) {
        break missingId;
      }

      id = R.id.chatButton;
      CustomBadgeImage chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.dividerAuth;
      View dividerAuth = ViewBindings.findChildViewById(rootView, id);
      if (dividerAuth == null) {
        break missingId;
      }
      // The include is bound only after its root is found, so the nested binding looks up its own
      // children inside that subtree.
      PartDividerLineBinding binding_dividerAuth = PartDividerLineBinding.bind(dividerAuth);

      id = R.id.flTourPackageContainer;
      View flTourPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTourPackageContainer == null) {
        break missingId;
      }

      id = R.id.incSkeletonMyTour;
      View incSkeletonMyTour = ViewBindings.findChildViewById(rootView, id);
      if (incSkeletonMyTour == null) {
        break missingId;
      }
      PartMyTourSkeletonBinding binding_incSkeletonMyTour = PartMyTourSkeletonBinding.bind(incSkeletonMyTour);

      id = R.id.lavLoaderMyTour;
      // No null check here: this view is optional, and a null result goes straight into the field.
      LottieAnimationView lavLoaderMyTour = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lavNoTourPackages;
      LottieAnimationView lavNoTourPackages = ViewBindings.findChildViewById(rootView, id);
      if (lavNoTourPackages == null) {
        break missingId;
      }

      id = R.id.llNotAuthContainer;
      LinearLayout llNotAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotAuthContainer == null) {
        break missingId;
      }

      id = R.id.nsvTourDataContainer;
      NestedScrollView nsvTourDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvTourDataContainer == null) {
        break missingId;
      }

      id = R.id.part_no_connection;
      View part_no_connection = ViewBindings.findChildViewById(rootView, id);
      // Optional include: bound when found, left null otherwise, and binding carries on either
      // way.
      PartNoConnectionBinding binding_part_no_connection;
      if (part_no_connection != null) {
        binding_part_no_connection = PartNoConnectionBinding.bind(part_no_connection);
      } else {
        binding_part_no_connection = null;
      }

      id = R.id.partTemporaryDiscountMyTour;
      View partTemporaryDiscountMyTour = ViewBindings.findChildViewById(rootView, id);
      if (partTemporaryDiscountMyTour == null) {
        break missingId;
      }
      PartTemporaryDiscountBinding binding_partTemporaryDiscountMyTour = PartTemporaryDiscountBinding.bind(partTemporaryDiscountMyTour);

      // The root doubles as the container field; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-id error.
      RelativeLayout rlMyTourContainer = (RelativeLayout) rootView;

      id = R.id.rlNoDataContainer;
      ConstraintLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.rvTourPackage;
      RecyclerView rvTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvTourPackage == null) {
        break missingId;
      }

      id = R.id.tbMyTour;
      GravityToolbar tbMyTour = ViewBindings.findChildViewById(rootView, id);
      if (tbMyTour == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view.
      return new FragmentMyTourBinding((RelativeLayout) rootView, btnMyProfileAuthorization,
          chatButton, binding_dividerAuth, flTourPackageContainer, binding_incSkeletonMyTour,
          lavLoaderMyTour, lavNoTourPackages, llNotAuthContainer, nsvTourDataContainer,
          binding_part_no_connection, binding_partTemporaryDiscountMyTour, rlMyTourContainer,
          rlNoDataContainer, rvTourPackage, tbMyTour);
    }
    // Only reached through a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
