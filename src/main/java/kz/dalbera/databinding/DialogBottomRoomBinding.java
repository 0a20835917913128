/*
 * Binds the dialog_bottom_room layout, rooted in a ConstraintLayout, to eight views: four
 * TextViews, a PageIndicator from the com.chahinem.pageindicator library, a RecyclerView, a
 * NestedScrollView and a Button. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and calls bind. bind resolves the ids one at a time in a fixed order and breaks
 * out of a labeled block at the first missing one, so the thrown NullPointerException names
 * exactly that id. When all eight are found, it casts the root and constructs the binding.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;

import kz.dalbera.R;

public final class DialogBottomRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView descriptionTV;

  /**
   * A library view type; its lookup works like the platform views, but the cast fails if the
   * layout holds a different class under this id.
   */
  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final RecyclerView rvRoomGallery;

  /**
   * Looked up by R.id.scrollable_content, and tvRoomTitle by R.id.tv_room_title; the other ids
   * match their field names as written.
   */
  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final Button selectRoomBtn;

  @NonNull
  public final TextView tvCountPhotoTour;

  @NonNull
  public final TextView tvRoomTitle;

  private DialogBottomRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaTv,
      @NonNull TextView descriptionTV, @NonNull PageIndicator pageIndicator,
      @NonNull RecyclerView rvRoomGallery, @NonNull NestedScrollView scrollableContent,
      @NonNull Button selectRoomBtn, @NonNull TextView tvCountPhotoTour,
      @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.descriptionTV = descriptionTV;
    this.pageIndicator = pageIndicator;
    this.rvRoomGallery = rvRoomGallery;
    this.scrollableContent = scrollableContent;
    this.selectRoomBtn = selectRoomBtn;
    this.tvCountPhotoTour = tvCountPhotoTour;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the call returns the inflated ConstraintLayout itself and
    // parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.dialog_bottom_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static DialogBottomRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches the constructor parameters. For example, without pageIndicator the
    // block exits after areaTv and descriptionTV, and rvRoomGallery and later ids are never
    // searched.
    missingId: {
      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rvRoomGallery;
      RecyclerView rvRoomGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomGallery == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.selectRoomBtn;
      Button selectRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectRoomBtn == null) {
        break missingId;
      }

      id = R.id.tvCountPhotoTour;
      TextView tvCountPhotoTour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPhotoTour == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new DialogBottomRoomBinding((ConstraintLayout) rootView, areaTv, descriptionTV,
          pageIndicator, rvRoomGallery, scrollableContent, selectRoomBtn, tvCountPhotoTour,
          tvRoomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
