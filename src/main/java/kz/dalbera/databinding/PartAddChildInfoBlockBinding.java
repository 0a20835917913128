/*
 * Holds typed references into a part_add_child_info_block tree: a StolenFlowLayout named
 * ageDataView and the labels cancelLabel and provideAgeLabel, under a RelativeLayout root. The
 * inflate overloads create the tree and hand it to bind. bind resolves the three children in that
 * order, then casts the root. If a child is absent, bind throws a NullPointerException with that
 * child's id instead of returning a partly filled object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.StolenFlowLayout;

public final class PartAddChildInfoBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StolenFlowLayout ageDataView;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final TextView provideAgeLabel;

  /**
   * Private, so callers must go through bind, which guarantees every argument is non-null.
   */
  private PartAddChildInfoBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull StolenFlowLayout ageDataView, @NonNull TextView cancelLabel,
      @NonNull TextView provideAgeLabel) {
    this.rootView = rootView;
    this.ageDataView = ageDataView;
    this.cancelLabel = cancelLabel;
    this.provideAgeLabel = provideAgeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAddChildInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAddChildInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root. A later addView
    // attaches it only when asked; true with a null parent throws.
    View root = inflater.inflate(R.layout.part_add_child_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAddChildInfoBlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The order of the three lookups decides which id is named when several views are absent.
    // ageDataView is checked first, then cancelLabel, then provideAgeLabel.
    missingId: {
      id = R.id.ageDataView;
      StolenFlowLayout ageDataView = ViewBindings.findChildViewById(rootView, id);
      if (ageDataView == null) {
        break missingId;
      }

      id = R.id.cancelLabel;
      TextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.provideAgeLabel;
      TextView provideAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (provideAgeLabel == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups pass.
      return new PartAddChildInfoBlockBinding((RelativeLayout) rootView, ageDataView, cancelLabel,
          provideAgeLabel);
    }
    // If only provideAgeLabel is missing, the first two lookups succeed and id is left at
    // R.id.provideAgeLabel. The message then ends in id/provideAgeLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
