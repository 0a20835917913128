/*
 * Builds the view holder for the item_filter_image layout, a RelativeLayout row holding a
 * checkbox, a click-zone view and an ImageView. Both inflate overloads end in bind, and bind also
 * serves roots inflated elsewhere. bind looks up the three children in order and breaks to a
 * single error path at the first one that is missing. The private constructor is reached only when
 * every lookup has succeeded.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFilterImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbFilterImage;

  /**
   * Declared as plain View, so the lookup succeeds for whatever view type carries this id in the
   * layout.
   */
  @NonNull
  public final View clickZoneDefaultFilterImage;

  @NonNull
  public final ImageView ivFilterImage;

  private ItemFilterImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbFilterImage, @NonNull View clickZoneDefaultFilterImage,
      @NonNull ImageView ivFilterImage) {
    this.rootView = rootView;
    this.cbFilterImage = cbFilterImage;
    this.clickZoneDefaultFilterImage = clickZoneDefaultFilterImage;
    this.ivFilterImage = ivFilterImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach; addView below does that,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // The checkbox is looked up first, so a layout missing both it and the image reports
      // cbFilterImage.
      id = R.id.cbFilterImage;
      AppCompatCheckBox cbFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterImage == null) {
        break missingId;
      }

      id = R.id.clickZoneDefaultFilterImage;
      View clickZoneDefaultFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (clickZoneDefaultFilterImage == null) {
        break missingId;
      }

      id = R.id.ivFilterImage;
      ImageView ivFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterImage == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after the three children are found.
      return new ItemFilterImageBinding((RelativeLayout) rootView, cbFilterImage,
          clickZoneDefaultFilterImage, ivFilterImage);
    }
    // Reached only through a break; getResourceName turns the last attempted id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
