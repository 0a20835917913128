/*
 * Binds the room-variant row layout to typed fields. inflate builds the row, then bind looks up
 * eight children by id and passes them, with the cast root, to the private constructor. If any
 * lookup comes back empty, bind stops and throws a NullPointerException naming that id, so a
 * binding exists only when every view is present. The instance holds only final references, and
 * getRoot returns the bound LinearLayout.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chahinem.pageindicator.PageIndicator;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.item_tour_room, one room variant: photos, name, area and price
 * difference.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ItemTourRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  /**
   * Declared as plain View, so any view class under this id is accepted. The other fields throw a
   * ClassCastException in bind if the view under their id is of another class.
   */
  @NonNull
  public final View gapView;

  /**
   * Comes from the com.chahinem.pageindicator library. This class stores it next to roomPhotoRv
   * but does not connect the two.
   */
  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final RadioButton rbRoom;

  @NonNull
  public final RecyclerView roomPhotoRv;

  @NonNull
  public final TextView tvAdditionalPriceRoom;

  @NonNull
  public final TextView tvCountPhotoTour;

  @NonNull
  public final TextView tvRoom;

  /**
   * Private, so callers go through bind or inflate, which check each view before an instance is
   * built.
   */
  private ItemTourRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull View gapView, @NonNull PageIndicator pageIndicator, @NonNull RadioButton rbRoom,
      @NonNull RecyclerView roomPhotoRv, @NonNull TextView tvAdditionalPriceRoom,
      @NonNull TextView tvCountPhotoTour, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.gapView = gapView;
    this.pageIndicator = pageIndicator;
    this.rbRoom = rbRoom;
    this.roomPhotoRv = roomPhotoRv;
    this.tvAdditionalPriceRoom = tvAdditionalPriceRoom;
    this.tvCountPhotoTour = tvCountPhotoTour;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not applied. The
    // three-argument form with a real parent and false keeps them without attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching happens below.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tour_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Checks
    // stop at the first missing one.
    missingId: {
      // The lookups run in name order. When several views are missing, the first in this order is
      // the one reported; for example, areaTv is reported before gapView.
      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rbRoom;
      RadioButton rbRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbRoom == null) {
        break missingId;
      }

      id = R.id.roomPhotoRv;
      RecyclerView roomPhotoRv = ViewBindings.findChildViewById(rootView, id);
      if (roomPhotoRv == null) {
        break missingId;
      }

      id = R.id.tvAdditionalPriceRoom;
      TextView tvAdditionalPriceRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalPriceRoom == null) {
        break missingId;
      }

      id = R.id.tvCountPhotoTour;
      TextView tvCountPhotoTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPhotoTour == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // All eight checks passed. The root cast to LinearLayout is the last step here that can
      // still fail.
      return new ItemTourRoomBinding((LinearLayout) rootView, areaTv, gapView, pageIndicator,
          rbRoom, roomPhotoRv, tvAdditionalPriceRoom, tvCountPhotoTour, tvRoom);
    }
    // Example: if tvRoom is absent, the block breaks with id set to R.id.tvRoom, and the exception
    // message ends with :id/tvRoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
