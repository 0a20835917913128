/*
 * Gives typed access to the seven child views of the item_notification layout under a
 * LinearLayoutCompat root: a card container, two images and four text fields. bind looks them up
 * one by one, in the same order the constructor takes them. The first view that is absent ends the
 * search and is named in the thrown NullPointerException, so a successful return means every field
 * is non-null.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clNotificationCard;

  @NonNull
  public final ImageView ivHotelImage;

  @NonNull
  public final ImageView ivPushIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPushMonth;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clNotificationCard, @NonNull ImageView ivHotelImage,
      @NonNull ImageView ivPushIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvPushMonth, @NonNull TextView tvPushTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNotificationCard = clNotificationCard;
    this.ivHotelImage = ivHotelImage;
    this.ivPushIcon = ivPushIcon;
    this.tvDescription = tvDescription;
    this.tvPushMonth = tvPushMonth;
    this.tvPushTime = tvPushTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached by the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace of the failure path: if clNotificationCard through tvPushMonth are found but
    // tvPushTime is not, the break leaves id at R.id.tvPushTime, and the message ends with that
    // view's resource name.
    missingId: {
      id = R.id.clNotificationCard;
      // findChildViewById searches only the root's descendants and returns a value typed as this
      // variable. A view with this id but of another class fails with ClassCastException on this
      // assignment instead of giving null.
      ConstraintLayout clNotificationCard = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationCard == null) {
        break missingId;
      }

      id = R.id.ivHotelImage;
      ImageView ivHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelImage == null) {
        break missingId;
      }

      id = R.id.ivPushIcon;
      ImageView ivPushIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPushIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPushMonth;
      TextView tvPushMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMonth == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of another type then throws
      // ClassCastException rather than the NullPointerException below.
      return new ItemNotificationBinding((LinearLayoutCompat) rootView, clNotificationCard,
          ivHotelImage, ivPushIcon, tvDescription, tvPushMonth, tvPushTime, tvTitle);
    }
    // getResourceName converts the numeric id kept in id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
