/*
 * Binds the views of the part_tour_room_selection layout: a RecyclerView with a PageIndicator, a
 * ShimmerFrameLayout, a FrameLayout, an ImageView, a LinearLayout and four text views. The inflate
 * overloads load the layout and pass its root to bind. bind looks up each required child by id and
 * throws with the resource name of the first one missing. The root RelativeLayout is stored twice,
 * as rootView and as rlRoomSelectable, so both refer to one object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;
import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class PartTourRoomSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout clickAreaRoomName;

  @NonNull
  public final ImageView ivRoomSelectable;

  @NonNull
  public final LinearLayout llRoomText;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoomSelectable;

  @NonNull
  public final RecyclerView rvRoomGallery;

  /**
   * ShimmerFrameLayout draws a shimmer animation over its children as a loading placeholder;
   * starting, stopping or hiding it is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonRooms;

  @NonNull
  public final TextView tvCountPhotoTour;

  @NonNull
  public final TextView tvRoomSelection;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvTourSelectable;

  private PartTourRoomSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout clickAreaRoomName, @NonNull ImageView ivRoomSelectable,
      @NonNull LinearLayout llRoomText, @NonNull PageIndicator pageIndicator,
      @NonNull RelativeLayout rlRoomSelectable, @NonNull RecyclerView rvRoomGallery,
      @NonNull ShimmerFrameLayout skeletonRooms, @NonNull TextView tvCountPhotoTour,
      @NonNull TextView tvRoomSelection, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvTourSelectable) {
    this.rootView = rootView;
    this.clickAreaRoomName = clickAreaRoomName;
    this.ivRoomSelectable = ivRoomSelectable;
    this.llRoomText = llRoomText;
    this.pageIndicator = pageIndicator;
    this.rlRoomSelectable = rlRoomSelectable;
    this.rvRoomGallery = rvRoomGallery;
    this.skeletonRooms = skeletonRooms;
    this.tvCountPhotoTour = tvCountPhotoTour;
    this.tvRoomSelection = tvRoomSelection;
    this.tvRoomTitle = tvRoomTitle;
    this.tvTourSelectable = tvTourSelectable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTourRoomSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourRoomSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned root is the layout's own RelativeLayout. The
    // parent only supplies layout parameters here and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.part_tour_room_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTourRoomSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path below with id still set to that view's id, so the
    // message names the first missing child in this order.
    missingId: {
      // Layout ids here mix snake_case (click_area_room_name, tv_room_title) and camelCase, while
      // the fields are all camelCase; renaming an id in the layout means changing the matching
      // lookup here.
      id = R.id.click_area_room_name;
      FrameLayout clickAreaRoomName = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaRoomName == null) {
        break missingId;
      }

      id = R.id.ivRoomSelectable;
      ImageView ivRoomSelectable = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSelectable == null) {
        break missingId;
      }

      id = R.id.llRoomText;
      LinearLayout llRoomText = ViewBindings.findChildViewById(rootView, id);
      if (llRoomText == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself fills this slot. The cast throws
      // ClassCastException if rootView is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout rlRoomSelectable = (RelativeLayout) rootView;

      id = R.id.rvRoomGallery;
      RecyclerView rvRoomGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomGallery == null) {
        break missingId;
      }

      id = R.id.skeletonRooms;
      ShimmerFrameLayout skeletonRooms = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRooms == null) {
        break missingId;
      }

      id = R.id.tvCountPhotoTour;
      TextView tvCountPhotoTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPhotoTour == null) {
        break missingId;
      }

      id = R.id.tvRoomSelection;
      TextView tvRoomSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSelection == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tvTourSelectable;
      TextView tvTourSelectable = ViewBindings.findChildViewById(rootView, id);
      if (tvTourSelectable == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the root is passed both as rootView and
      // as rlRoomSelectable.
      return new PartTourRoomSelectionBinding((RelativeLayout) rootView, clickAreaRoomName,
          ivRoomSelectable, llRoomText, pageIndicator, rlRoomSelectable, rvRoomGallery,
          skeletonRooms, tvCountPhotoTour, tvRoomSelection, tvRoomTitle, tvTourSelectable);
    }
    // getResourceName yields the full package:type/entry name, so the exception text shows the
    // layout id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
