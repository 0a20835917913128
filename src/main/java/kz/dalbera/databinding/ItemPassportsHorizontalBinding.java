/*
 * Binds the item_passports_horizontal layout, a CardView showing three text views for birthday,
 * name and sex. inflate creates the views and delegates to bind. bind looks up the three IDs in
 * that order, throws a NullPointerException naming the first one absent, and otherwise builds the
 * holder through the private constructor.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemPassportsHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBirthdayPassport;

  @NonNull
  public final TextView tvNamePassport;

  @NonNull
  public final TextView tvSexPassport;

  private ItemPassportsHorizontalBinding(@NonNull CardView rootView,
      @NonNull TextView tvBirthdayPassport, @NonNull TextView tvNamePassport,
      @NonNull TextView tvSexPassport) {
    this.rootView = rootView;
    this.tvBirthdayPassport = tvBirthdayPassport;
    this.tvNamePassport = tvNamePassport;
    this.tvSexPassport = tvSexPassport;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassportsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card receives no LayoutParams from its layout attributes and is not
    // placed in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassportsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies LayoutParams. The addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_passports_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassportsHorizontalBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several text views are missing, only tvBirthdayPassport
      // or the next absent one is reported.
      id = R.id.tvBirthdayPassport;
      TextView tvBirthdayPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayPassport == null) {
        break missingId;
      }

      id = R.id.tvNamePassport;
      TextView tvNamePassport = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePassport == null) {
        break missingId;
      }

      id = R.id.tvSexPassport;
      TextView tvSexPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvSexPassport == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException after all
      // three lookups succeed.
      return new ItemPassportsHorizontalBinding((CardView) rootView, tvBirthdayPassport,
          tvNamePassport, tvSexPassport);
    }
    // Example: if tvBirthdayPassport and tvNamePassport exist but tvSexPassport does not, id holds
    // R.id.tvSexPassport, and the message ends with a name of the form package:id/tvSexPassport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
