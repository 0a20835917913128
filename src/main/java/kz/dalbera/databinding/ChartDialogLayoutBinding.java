/*
 * Binds the chart_dialog_layout layout, a RelativeLayout root holding a LinearLayout content area
 * and a separate view under the topRoundedCorners id. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up both children and throws a NullPointerException naming the
 * first id it cannot resolve.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ChartDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View topRoundedCorners;

  private ChartDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull View topRoundedCorners) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.topRoundedCorners = topRoundedCorners;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment, if requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // dialogContent is looked up first, so when both children are absent the error names
    // dialogContent.
    missingId: {
      id = R.id.dialogContent;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.topRoundedCorners;
      View topRoundedCorners = ViewBindings.findChildViewById(rootView, id);
      if (topRoundedCorners == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException, but only after both lookups succeed.
      return new ChartDialogLayoutBinding((RelativeLayout) rootView, dialogContent,
          topRoundedCorners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
