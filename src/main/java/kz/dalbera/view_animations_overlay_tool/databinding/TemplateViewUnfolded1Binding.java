/*
 * Binds the template_view_unfolded_1 layout: a ConstraintLayout root plus eight required children,
 * which are a ConstraintLayout, a LinearLayout and six TextViews. bind looks each child up by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. When all are present, it hands every view to the private constructor. The inflate
 * overloads only create the root view and then delegate to bind, so both paths share the same
 * checks.
 */
package kz.dalbera.view_animations_overlay_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.view_animations_overlay_tool.R;

public final class TemplateViewUnfolded1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set only by the constructor, which only bind calls, after
   * each lookup has returned non-null.
   */
  @NonNull
  public final ConstraintLayout clOverlayButton;

  @NonNull
  public final LinearLayout llOverlayPricesBlock;

  @NonNull
  public final TextView tvOverlayDescription;

  @NonNull
  public final TextView tvOverlayDiscount;

  @NonNull
  public final TextView tvOverlayOldPrice;

  @NonNull
  public final TextView tvOverlayPrice;

  @NonNull
  public final TextView tvOverlayTitle;

  @NonNull
  public final TextView tvPriceUpdateTime;

  private TemplateViewUnfolded1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOverlayButton, @NonNull LinearLayout llOverlayPricesBlock,
      @NonNull TextView tvOverlayDescription, @NonNull TextView tvOverlayDiscount,
      @NonNull TextView tvOverlayOldPrice, @NonNull TextView tvOverlayPrice,
      @NonNull TextView tvOverlayTitle, @NonNull TextView tvPriceUpdateTime) {
    this.rootView = rootView;
    this.clOverlayButton = clOverlayButton;
    this.llOverlayPricesBlock = llOverlayPricesBlock;
    this.tvOverlayDescription = tvOverlayDescription;
    this.tvOverlayDiscount = tvOverlayDiscount;
    this.tvOverlayOldPrice = tvOverlayOldPrice;
    this.tvOverlayPrice = tvOverlayPrice;
    this.tvOverlayTitle = tvOverlayTitle;
    this.tvPriceUpdateTime = tvPriceUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateViewUnfolded1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateViewUnfolded1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.template_view_unfolded_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateViewUnfolded1Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step records the id before its lookup, so after a break, id names exactly the view that
    // was missing. Later lookups are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.clOverlayButton;
      // findChildViewById searches below the root. The assignment casts to ConstraintLayout, so a
      // view with this id but another type throws ClassCastException rather than breaking out.
      ConstraintLayout clOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (clOverlayButton == null) {
        break missingId;
      }

      id = R.id.llOverlayPricesBlock;
      LinearLayout llOverlayPricesBlock = ViewBindings.findChildViewById(rootView, id);
      if (llOverlayPricesBlock == null) {
        break missingId;
      }

      id = R.id.tvOverlayDescription;
      TextView tvOverlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDescription == null) {
        break missingId;
      }

      id = R.id.tvOverlayDiscount;
      TextView tvOverlayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDiscount == null) {
        break missingId;
      }

      id = R.id.tvOverlayOldPrice;
      TextView tvOverlayOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOverlayPrice;
      TextView tvOverlayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayPrice == null) {
        break missingId;
      }

      id = R.id.tvOverlayTitle;
      TextView tvOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceUpdateTime;
      TextView tvPriceUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUpdateTime == null) {
        break missingId;
      }

      return new TemplateViewUnfolded1Binding((ConstraintLayout) rootView, clOverlayButton,
          llOverlayPricesBlock, tvOverlayDescription, tvOverlayDiscount, tvOverlayOldPrice,
          tvOverlayPrice, tvOverlayTitle, tvPriceUpdateTime);
    }
    // Example: if clOverlayButton and llOverlayPricesBlock are found but tvOverlayDescription is
    // not, id holds R.id.tvOverlayDescription and the message ends with id/tvOverlayDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
