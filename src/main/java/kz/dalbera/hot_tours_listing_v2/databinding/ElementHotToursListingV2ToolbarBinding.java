/*
 * Binds a toolbar element whose root is an androidx Toolbar holding a back image and a title text.
 * inflate builds R.layout.element_hot_tours_listing_v2_toolbar and hands it to bind. The fragment
 * binding in this package calls bind directly on its element_toolbar view. bind looks up btn_back,
 * then tv_title, and throws naming the first one that is absent.
 */
package kz.dalbera.hot_tours_listing_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hot_tours_listing_v2.R;

public final class ElementHotToursListingV2ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ElementHotToursListingV2ToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // The root is returned as a Toolbar rather than a plain View, so Toolbar methods can be used
    // on it without a cast.
    return rootView;
  }

  @NonNull
  public static ElementHotToursListingV2ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotToursListingV2ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_hot_tours_listing_v2_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotToursListingV2ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a Toolbar fails this cast
      // with a ClassCastException.
      return new ElementHotToursListingV2ToolbarBinding((Toolbar) rootView, btnBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
