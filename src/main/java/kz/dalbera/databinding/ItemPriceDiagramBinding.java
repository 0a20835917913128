/*
 * Binds the item_price_diagram layout, a LinearLayout root, to a ProgressBar and a TextView, so
 * callers can set them without their own lookups. Both inflate overloads end in bind. bind finds
 * prPriceDiagram and then tvDatePriceDiagram by id, and throws a NullPointerException naming
 * whichever is missing first.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPriceDiagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar prPriceDiagram;

  @NonNull
  public final TextView tvDatePriceDiagram;

  private ItemPriceDiagramBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar prPriceDiagram, @NonNull TextView tvDatePriceDiagram) {
    this.rootView = rootView;
    this.prPriceDiagram = prPriceDiagram;
    this.tvDatePriceDiagram = tvDatePriceDiagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_price_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDiagramBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.prPriceDiagram;
      ProgressBar prPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (prPriceDiagram == null) {
        break missingId;
      }

      // Looked up only after prPriceDiagram was found, so if both are missing the message names
      // prPriceDiagram.
      id = R.id.tvDatePriceDiagram;
      TextView tvDatePriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePriceDiagram == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new ItemPriceDiagramBinding((LinearLayout) rootView, prPriceDiagram,
          tvDatePriceDiagram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
