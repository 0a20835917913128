/*
 * Binds the layout of an extra tour service that is not chosen yet to typed fields. inflate
 * creates the view tree and hands its root to bind. bind checks seven children one after another,
 * stopping at the first absent id, and only then builds the binding through the private
 * constructor. Callers read the public final fields to fill in the title, description, price and
 * link and to hook up the button. Nothing is cached or shared; each bind call does fresh lookups
 * on the given root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.item_tour_serivice_default, an extra service that is not chosen yet.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ItemTourSeriviceDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is typed as AppCompatButton, so the view under this id must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnTourServiceDefault;

  /**
   * A container with its own id, separate from tvMoreDeteilsTourServiceDefault; bind requires both
   * to be present.
   */
  @NonNull
  public final FrameLayout flMoreDeteilsTourServiceDefault;

  @NonNull
  public final TextView tvDescriptionTourServiceDefault;

  @NonNull
  public final TextView tvLinkTourServiceDefault;

  @NonNull
  public final TextView tvMoreDeteilsTourServiceDefault;

  @NonNull
  public final TextView tvPriceTourServiceDefault;

  @NonNull
  public final TextView tvTitleTourServiceDefault;

  /**
   * Private, so an instance with any null field cannot be created from outside bind.
   */
  private ItemTourSeriviceDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTourServiceDefault,
      @NonNull FrameLayout flMoreDeteilsTourServiceDefault,
      @NonNull TextView tvDescriptionTourServiceDefault, @NonNull TextView tvLinkTourServiceDefault,
      @NonNull TextView tvMoreDeteilsTourServiceDefault,
      @NonNull TextView tvPriceTourServiceDefault, @NonNull TextView tvTitleTourServiceDefault) {
    this.rootView = rootView;
    this.btnTourServiceDefault = btnTourServiceDefault;
    this.flMoreDeteilsTourServiceDefault = flMoreDeteilsTourServiceDefault;
    this.tvDescriptionTourServiceDefault = tvDescriptionTourServiceDefault;
    this.tvLinkTourServiceDefault = tvLinkTourServiceDefault;
    this.tvMoreDeteilsTourServiceDefault = tvMoreDeteilsTourServiceDefault;
    this.tvPriceTourServiceDefault = tvPriceTourServiceDefault;
    this.tvTitleTourServiceDefault = tvTitleTourServiceDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourSeriviceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the layout file are dropped. Use the
    // three-argument form with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourSeriviceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching happens below.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tour_serivice_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourSeriviceDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Checks
    // stop at the first missing one.
    missingId: {
      // Checks run button, container, description, link, more-details text, price, then title. If
      // both tvLinkTourServiceDefault and tvTitleTourServiceDefault are missing, the link id is
      // reported because it is checked first.
      id = R.id.btnTourServiceDefault;
      AppCompatButton btnTourServiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnTourServiceDefault == null) {
        break missingId;
      }

      id = R.id.flMoreDeteilsTourServiceDefault;
      FrameLayout flMoreDeteilsTourServiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (flMoreDeteilsTourServiceDefault == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTourServiceDefault;
      TextView tvDescriptionTourServiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTourServiceDefault == null) {
        break missingId;
      }

      id = R.id.tvLinkTourServiceDefault;
      TextView tvLinkTourServiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTourServiceDefault == null) {
        break missingId;
      }

      id = R.id.tvMoreDeteilsTourServiceDefault;
      TextView tvMoreDeteilsTourServiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDeteilsTourServiceDefault == null) {
        break missingId;
      }

      id = R.id.tvPriceTourServiceDefault;
      TextView tvPriceTourServiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTourServiceDefault == null) {
        break missingId;
      }

      id = R.id.tvTitleTourServiceDefault;
      TextView tvTitleTourServiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTourServiceDefault == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The root is cast to LinearLayout
      // here, after the children, so a wrong root type surfaces only when no child is missing.
      return new ItemTourSeriviceDefaultBinding((LinearLayout) rootView, btnTourServiceDefault,
          flMoreDeteilsTourServiceDefault, tvDescriptionTourServiceDefault,
          tvLinkTourServiceDefault, tvMoreDeteilsTourServiceDefault, tvPriceTourServiceDefault,
          tvTitleTourServiceDefault);
    }
    // id still holds the value set just before the failed lookup. For example, a missing price
    // view gives a message ending in :id/tvPriceTourServiceDefault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
