/*
 * Exposes the item_filter_combi_default layout as typed fields: two check boxes, a rating bar with
 * a star-count text, a content LinearLayout, a spacer and a click zone. All sit under a
 * RelativeLayout root that is also published as containerChechbox. inflate creates the tree from
 * R.layout.item_filter_combi_default and sends it to bind. bind resolves seven children by ID in a
 * fixed order, casts the root partway through, and builds a holder whose fields never change.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFilterCombiDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbLineFilter;

  @NonNull
  public final AppCompatCheckBox cbLineStarFilter;

  @NonNull
  public final View clickLineZoneDefaultFilter;

  /**
   * This is the same object as rootView; bind assigns it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout containerChechbox;

  /**
   * This field is filled from the layout ID ll_content, not from an ID named llContent.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View ratingSpacer;

  @NonNull
  public final RatingBar rtbLineStarFilter;

  @NonNull
  public final TextView tvStarCountFilter;

  private ItemFilterCombiDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbLineFilter, @NonNull AppCompatCheckBox cbLineStarFilter,
      @NonNull View clickLineZoneDefaultFilter, @NonNull RelativeLayout containerChechbox,
      @NonNull LinearLayout llContent, @NonNull View ratingSpacer,
      @NonNull RatingBar rtbLineStarFilter, @NonNull TextView tvStarCountFilter) {
    this.rootView = rootView;
    this.cbLineFilter = cbLineFilter;
    this.cbLineStarFilter = cbLineStarFilter;
    this.clickLineZoneDefaultFilter = clickLineZoneDefaultFilter;
    this.containerChechbox = containerChechbox;
    this.llContent = llContent;
    this.ratingSpacer = ratingSpacer;
    this.rtbLineStarFilter = rtbLineStarFilter;
    this.tvStarCountFilter = tvStarCountFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCombiDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCombiDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_combi_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCombiDefaultBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cbLineFilter, cbLineStarFilter, clickLineZoneDefaultFilter, ll_content,
    // ratingSpacer, rtbLineStarFilter, tvStarCountFilter. id is set before each one, so after a
    // break it holds the first one that was absent.
    missingId: {
      id = R.id.cbLineFilter;
      AppCompatCheckBox cbLineFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbLineFilter == null) {
        break missingId;
      }

      id = R.id.cbLineStarFilter;
      AppCompatCheckBox cbLineStarFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbLineStarFilter == null) {
        break missingId;
      }

      id = R.id.clickLineZoneDefaultFilter;
      View clickLineZoneDefaultFilter = ViewBindings.findChildViewById(rootView, id);
      if (clickLineZoneDefaultFilter == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing cbLineFilter is reported first, but if the
      // first three are found and the root is not a RelativeLayout, ClassCastException is thrown
      // before ll_content is even checked.
      RelativeLayout containerChechbox = (RelativeLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ratingSpacer;
      View ratingSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ratingSpacer == null) {
        break missingId;
      }

      id = R.id.rtbLineStarFilter;
      RatingBar rtbLineStarFilter = ViewBindings.findChildViewById(rootView, id);
      if (rtbLineStarFilter == null) {
        break missingId;
      }

      id = R.id.tvStarCountFilter;
      TextView tvStarCountFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCountFilter == null) {
        break missingId;
      }

      return new ItemFilterCombiDefaultBinding((RelativeLayout) rootView, cbLineFilter,
          cbLineStarFilter, clickLineZoneDefaultFilter, containerChechbox, llContent, ratingSpacer,
          rtbLineStarFilter, tvStarCountFilter);
    }
    // For example, a layout without ratingSpacer throws "Missing required view with ID:
    // kz.dalbera:id/ratingSpacer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
