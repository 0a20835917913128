/*
 * Binds the part_price_changed layout, a ConstraintLayout holding a title and a description text
 * view, to an object with typed fields. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up the description first and the title second, and throws
 * NullPointerException naming the first id it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartPriceChangedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPriceChangedDescription;

  @NonNull
  public final TextView tvPriceChangedTitle;

  private PartPriceChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPriceChangedDescription, @NonNull TextView tvPriceChangedTitle) {
    this.rootView = rootView;
    this.tvPriceChangedDescription = tvPriceChangedDescription;
    this.tvPriceChangedTitle = tvPriceChangedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPriceChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPriceChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attachment
    // happens in the next step when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.part_price_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPriceChangedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the lookup that failed. If both views are missing, the message
    // names tvPriceChangedDescription because it is searched first.
    missingId: {
      id = R.id.tvPriceChangedDescription;
      TextView tvPriceChangedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangedDescription == null) {
        break missingId;
      }

      id = R.id.tvPriceChangedTitle;
      TextView tvPriceChangedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view exception if the layout's root is
      // not a ConstraintLayout.
      return new PartPriceChangedBinding((ConstraintLayout) rootView, tvPriceChangedDescription,
          tvPriceChangedTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
