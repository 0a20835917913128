/*
 * Holds direct references to the views of a room variant item whose root is a LinearLayout. Both
 * inflate overloads inflate the item_room_variant layout and pass the root to bind, and bind can
 * also wrap a view inflated elsewhere. bind looks up each child by id and throws if any is absent,
 * so a returned instance has every field non-null. The fields are final and set once in the
 * private constructor, which ties each binding to one view tree.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemRoomVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gapView;

  @NonNull
  public final View gapViewEnd;

  @NonNull
  public final FrameLayout photoContainerFl;

  @NonNull
  public final ImageView roomIv;

  @NonNull
  public final TextView roomSquareTv;

  @NonNull
  public final TextView titleRoom;

  @NonNull
  public final TextView tvCountPhotoTour;

  private ItemRoomVariantBinding(@NonNull LinearLayout rootView, @NonNull View gapView,
      @NonNull View gapViewEnd, @NonNull FrameLayout photoContainerFl, @NonNull ImageView roomIv,
      @NonNull TextView roomSquareTv, @NonNull TextView titleRoom,
      @NonNull TextView tvCountPhotoTour) {
    this.rootView = rootView;
    this.gapView = gapView;
    this.gapViewEnd = gapViewEnd;
    this.photoContainerFl = photoContainerFl;
    this.roomIv = roomIv;
    this.roomSquareTv = roomSquareTv;
    this.titleRoom = titleRoom;
    this.tvCountPhotoTour = tvCountPhotoTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is done
    // separately below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_room_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomVariantBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first miss breaks out with id holding that
    // view's id. Lookups run in field order, so if both roomIv and titleRoom are absent, the error
    // names roomIv.
    missingId: {
      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.gapViewEnd;
      View gapViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (gapViewEnd == null) {
        break missingId;
      }

      id = R.id.photoContainerFl;
      FrameLayout photoContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerFl == null) {
        break missingId;
      }

      id = R.id.roomIv;
      ImageView roomIv = ViewBindings.findChildViewById(rootView, id);
      if (roomIv == null) {
        break missingId;
      }

      id = R.id.roomSquareTv;
      TextView roomSquareTv = ViewBindings.findChildViewById(rootView, id);
      if (roomSquareTv == null) {
        break missingId;
      }

      id = R.id.titleRoom;
      TextView titleRoom = ViewBindings.findChildViewById(rootView, id);
      if (titleRoom == null) {
        break missingId;
      }

      id = R.id.tvCountPhotoTour;
      TextView tvCountPhotoTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPhotoTour == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, after every child was found.
      return new ItemRoomVariantBinding((LinearLayout) rootView, gapView, gapViewEnd,
          photoContainerFl, roomIv, roomSquareTv, titleRoom, tvCountPhotoTour);
    }
    // Converts the numeric id into its full resource name so the message names the absent view,
    // for example tvCountPhotoTour when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
