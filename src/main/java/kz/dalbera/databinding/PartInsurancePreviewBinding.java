/*
 * Binds the part_insurance_preview layout, a RelativeLayout root with an image, a LinearLayout and
 * three TextViews, one of them named as a button. The inflate overloads produce the view tree and
 * delegate to bind. bind resolves the five children by id in a fixed order and constructs the
 * binding only once all are found. The binding keeps plain references and does nothing else with
 * the views.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartInsurancePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout element with this id must be a TextView or a subclass of
   * it, despite the button-style name.
   */
  @NonNull
  public final TextView btnInsurancePreview;

  @NonNull
  public final ImageView ivInsurancePreview;

  @NonNull
  public final LinearLayout llInsurancePreview;

  @NonNull
  public final TextView tvBannerInsurancePreview;

  @NonNull
  public final TextView tvShortNameInsurancePreview;

  private PartInsurancePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnInsurancePreview, @NonNull ImageView ivInsurancePreview,
      @NonNull LinearLayout llInsurancePreview, @NonNull TextView tvBannerInsurancePreview,
      @NonNull TextView tvShortNameInsurancePreview) {
    this.rootView = rootView;
    this.btnInsurancePreview = btnInsurancePreview;
    this.ivInsurancePreview = ivInsurancePreview;
    this.llInsurancePreview = llInsurancePreview;
    this.tvBannerInsurancePreview = tvBannerInsurancePreview;
    this.tvShortNameInsurancePreview = tvShortNameInsurancePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartInsurancePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartInsurancePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Passing false here and adding the view
    // below keeps the returned root equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.part_insurance_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartInsurancePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id still set to the view that failed. For example, if
    // ivInsurancePreview is absent, the message names ivInsurancePreview and the later three ids
    // are never looked up.
    missingId: {
      id = R.id.btnInsurancePreview;
      TextView btnInsurancePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnInsurancePreview == null) {
        break missingId;
      }

      id = R.id.ivInsurancePreview;
      ImageView ivInsurancePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurancePreview == null) {
        break missingId;
      }

      id = R.id.llInsurancePreview;
      LinearLayout llInsurancePreview = ViewBindings.findChildViewById(rootView, id);
      if (llInsurancePreview == null) {
        break missingId;
      }

      id = R.id.tvBannerInsurancePreview;
      TextView tvBannerInsurancePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerInsurancePreview == null) {
        break missingId;
      }

      id = R.id.tvShortNameInsurancePreview;
      TextView tvShortNameInsurancePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvShortNameInsurancePreview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new PartInsurancePreviewBinding((RelativeLayout) rootView, btnInsurancePreview,
          ivInsurancePreview, llInsurancePreview, tvBannerInsurancePreview,
          tvShortNameInsurancePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
