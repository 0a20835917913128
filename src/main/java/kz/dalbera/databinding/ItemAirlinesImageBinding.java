/*
 * Holds the views of the item_airlines_image layout: a FrameLayout root with an airlineName
 * TextView and an ivTourAirlineLogo ImageView. inflate creates the tree and delegates to bind.
 * bind checks that both children exist before building the instance, so every field of a returned
 * binding is non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemAirlinesImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final ImageView ivTourAirlineLogo;

  private ItemAirlinesImageBinding(@NonNull FrameLayout rootView, @NonNull TextView airlineName,
      @NonNull ImageView ivTourAirlineLogo) {
    this.rootView = rootView;
    this.airlineName = airlineName;
    this.ivTourAirlineLogo = ivTourAirlineLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirlinesImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirlinesImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but does not attach the root. Attaching, if
    // requested, happens next with addView.
    View root = inflater.inflate(R.layout.item_airlines_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirlinesImageBinding bind(@NonNull View rootView) {
    int id;
    // If airlineName is found but ivTourAirlineLogo is not, the block exits with id set to
    // R.id.ivTourAirlineLogo, and the exception message names that resource.
    missingId: {
      id = R.id.airlineName;
      TextView airlineName = ViewBindings.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.ivTourAirlineLogo;
      ImageView ivTourAirlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTourAirlineLogo == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a FrameLayout.
      return new ItemAirlinesImageBinding((FrameLayout) rootView, airlineName, ivTourAirlineLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
