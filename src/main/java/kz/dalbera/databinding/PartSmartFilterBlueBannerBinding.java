/*
 * Binds the part_smart_filter_blue_banner layout, a ConstraintLayout with one title text view, to
 * an object with typed fields. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds the title by id and builds the binding, or throws NullPointerException with that id's
 * resource name when it is absent.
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

public final class PartSmartFilterBlueBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSmartFiltersBannerTitle;

  private PartSmartFilterBlueBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSmartFiltersBannerTitle) {
    this.rootView = rootView;
    this.tvSmartFiltersBannerTitle = tvSmartFiltersBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSmartFilterBlueBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSmartFilterBlueBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the banner root. The separate addView keeps bind's
    // input the same whether or not the banner is attached.
    View root = inflater.inflate(R.layout.part_smart_filter_blue_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSmartFilterBlueBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break can only mean tvSmartFiltersBannerTitle is missing, and id still
    // holds it for the message.
    missingId: {
      id = R.id.tvSmartFiltersBannerTitle;
      TextView tvSmartFiltersBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartFiltersBannerTitle == null) {
        break missingId;
      }

      // ClassCastException results if the banner's root is not a ConstraintLayout.
      return new PartSmartFilterBlueBannerBinding((ConstraintLayout) rootView,
          tvSmartFiltersBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the numeric id, so a log shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
