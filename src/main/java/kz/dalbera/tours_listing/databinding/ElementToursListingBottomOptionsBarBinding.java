/*
 * Binds the views of the tours listing bottom options bar layout to typed fields. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind looks up each
 * required child by id in a fixed order and, once all are found, wraps them in a holder whose root
 * is the CardView. If any lookup fails, bind stops at the first missing id and throws with that
 * id's resource name. Callers then read the public final fields directly.
 */
package kz.dalbera.tours_listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.tours_listing.R;

public final class ElementToursListingBottomOptionsBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View borderSplit;

  @NonNull
  public final ConstraintLayout btnFilter2;

  @NonNull
  public final AppCompatImageView filterIndicator2;

  @NonNull
  public final FrameLayout flAnimCardTourList;

  @NonNull
  public final LinearLayoutCompat llCardTourList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvAnimTourList;

  @NonNull
  public final AppCompatTextView tvCalendarTourList;

  @NonNull
  public final AppCompatTextView tvFilterTourList;

  /**
   * Private, so instances only come from bind, which passes every view only after its lookup has
   * succeeded.
   */
  private ElementToursListingBottomOptionsBarBinding(@NonNull CardView rootView,
      @NonNull View borderSplit, @NonNull ConstraintLayout btnFilter2,
      @NonNull AppCompatImageView filterIndicator2, @NonNull FrameLayout flAnimCardTourList,
      @NonNull LinearLayoutCompat llCardTourList, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvAnimTourList, @NonNull AppCompatTextView tvCalendarTourList,
      @NonNull AppCompatTextView tvFilterTourList) {
    this.rootView = rootView;
    this.borderSplit = borderSplit;
    this.btnFilter2 = btnFilter2;
    this.filterIndicator2 = filterIndicator2;
    this.flAnimCardTourList = flAnimCardTourList;
    this.llCardTourList = llCardTourList;
    this.progress = progress;
    this.tvAnimTourList = tvAnimTourList;
    this.tvCalendarTourList = tvCalendarTourList;
    this.tvFilterTourList = tvFilterTourList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ElementToursListingBottomOptionsBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the view is returned detached and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementToursListingBottomOptionsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent rather than the inflated root. The parent is still passed so its layout params can be
    // applied to the root.
    View root = inflater.inflate(R.layout.element_tours_listing_bottom_options_bar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementToursListingBottomOptionsBarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order, so the id reported is the first missing one. For example,
    // if btnFilter2 and progress are both absent, the lookup stops at btnFilter2 and id still
    // holds R.id.btnFilter2.
    missingId: {
      id = R.id.borderSplit;
      View borderSplit = ViewBindings.findChildViewById(rootView, id);
      if (borderSplit == null) {
        break missingId;
      }

      id = R.id.btnFilter2;
      ConstraintLayout btnFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter2 == null) {
        break missingId;
      }

      id = R.id.filterIndicator2;
      AppCompatImageView filterIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator2 == null) {
        break missingId;
      }

      id = R.id.flAnimCardTourList;
      FrameLayout flAnimCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (flAnimCardTourList == null) {
        break missingId;
      }

      id = R.id.llCardTourList;
      LinearLayoutCompat llCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (llCardTourList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAnimTourList;
      AppCompatTextView tvAnimTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTourList == null) {
        break missingId;
      }

      id = R.id.tvCalendarTourList;
      AppCompatTextView tvCalendarTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTourList == null) {
        break missingId;
      }

      id = R.id.tvFilterTourList;
      AppCompatTextView tvFilterTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTourList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new ElementToursListingBottomOptionsBarBinding((CardView) rootView, borderSplit,
          btnFilter2, filterIndicator2, flAnimCardTourList, llCardTourList, progress,
          tvAnimTourList, tvCalendarTourList, tvFilterTourList);
    }
    // Turns the numeric id left by the break into its full resource name, which has the form
    // package:type/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
