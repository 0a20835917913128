/*
 * Wraps one inflated flight-detail row, holding typed references to its ConstraintLayout root and
 * thirteen child views so callers never repeat view lookups. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every child id in a fixed order and builds the instance through the
 * private constructor. Fields are final, so an instance keeps pointing at the same views found at
 * bind time for its whole life.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemFlightDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the concrete type that bind
   * cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airlineDetailName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivFlightDetailLogo;

  @NonNull
  public final TextView tvCity1;

  @NonNull
  public final TextView tvCity2;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeDetail;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every child argument was found.
   */
  private ItemFlightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView airlineDetailName, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivFlightDetailLogo, @NonNull TextView tvCity1, @NonNull TextView tvCity2,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTimeDetail) {
    this.rootView = rootView;
    this.airlineDetailName = airlineDetailName;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivFlightDetailLogo = ivFlightDetailLogo;
    this.tvCity1 = tvCity1;
    this.tvCity2 = tvCity2;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeDetail = tvTimeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container's LayoutParams.
   */
  @NonNull
  public static ItemFlightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach. With attach set, inflate would return the
    // parent instead of the layout root, and bind must receive the root. Passing parent still lets
    // the root's layout parameters be built for that container. When attachToParent is true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_flight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing the result, so breaking out of this
    // labelled block leaves id naming the first absent view. No later view is searched once one is
    // missing.
    missingId: {
      id = R.id.airlineDetailName;
      TextView airlineDetailName = ViewBindings.findChildViewById(rootView, id);
      if (airlineDetailName == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivFlightDetailLogo;
      ImageView ivFlightDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightDetailLogo == null) {
        break missingId;
      }

      id = R.id.tvCity1;
      TextView tvCity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity1 == null) {
        break missingId;
      }

      id = R.id.tvCity2;
      TextView tvCity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity2 == null) {
        break missingId;
      }

      id = R.id.tvCode1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tvCode2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTimeDetail;
      TextView tvTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemFlightDetailBinding((ConstraintLayout) rootView, airlineDetailName, iv1, iv2,
          ivFlightDetailLogo, tvCity1, tvCity2, tvCode1, tvCode2, tvDate1, tvDate2, tvTime1, tvTime2,
          tvTimeDetail);
    }
    // Example: if tvCity1 is absent, id still holds R.id.tvCity1 and getResourceName yields a name
    // of the form package:id/tvCity1, which ends the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
