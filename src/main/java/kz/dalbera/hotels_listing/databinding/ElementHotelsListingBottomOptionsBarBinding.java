/*
 * Holds typed references to the views of the hotels listing bottom options bar, rooted in a
 * CardView. Callers get an instance from either inflate overload or, for an already inflated view,
 * from bind directly; inflate always routes through bind. bind resolves nine required child ids
 * one after another and builds the object only once every lookup succeeds, so a returned instance
 * never has a null field.
 */
package kz.dalbera.hotels_listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.hotels_listing.R;

/**
 * Instances do not change: every view reference is final and set once in the private constructor.
 */
public final class ElementHotelsListingBottomOptionsBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnChangeFilters2;

  @NonNull
  public final FrameLayout flAnimCardTourList;

  @NonNull
  public final LinearLayout flChangeFilter;

  @NonNull
  public final LinearLayoutCompat llCardTourList;

  @NonNull
  public final LinearLayout llOpenSmartChat;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvAnimTourList;

  @NonNull
  public final AppCompatTextView tvFilterTourList;

  @NonNull
  public final AppCompatTextView tvSortTourList;

  private ElementHotelsListingBottomOptionsBarBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnChangeFilters2, @NonNull FrameLayout flAnimCardTourList,
      @NonNull LinearLayout flChangeFilter, @NonNull LinearLayoutCompat llCardTourList,
      @NonNull LinearLayout llOpenSmartChat, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvAnimTourList, @NonNull AppCompatTextView tvFilterTourList,
      @NonNull AppCompatTextView tvSortTourList) {
    this.rootView = rootView;
    this.btnChangeFilters2 = btnChangeFilters2;
    this.flAnimCardTourList = flAnimCardTourList;
    this.flChangeFilter = flChangeFilter;
    this.llCardTourList = llCardTourList;
    this.llOpenSmartChat = llOpenSmartChat;
    this.progress = progress;
    this.tvAnimTourList = tvAnimTourList;
    this.tvFilterTourList = tvFilterTourList;
    this.tvSortTourList = tvSortTourList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the bar goes inside a known ViewGroup.
   */
  @NonNull
  public static ElementHotelsListingBottomOptionsBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotelsListingBottomOptionsBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated CardView rather than parent, which
    // bind needs; the optional attach happens next.
    View root = inflater.inflate(R.layout.element_hotels_listing_bottom_options_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotelsListingBottomOptionsBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // one, for example btnChangeFilters2 ahead of tvSortTourList.
      id = R.id.btnChangeFilters2;
      // findChildViewById is generic, so each result is cast to the declared local type here; a
      // view with this id but another class throws ClassCastException instead of reaching the
      // missing-view path.
      AppCompatButton btnChangeFilters2 = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFilters2 == null) {
        break missingId;
      }

      id = R.id.flAnimCardTourList;
      FrameLayout flAnimCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (flAnimCardTourList == null) {
        break missingId;
      }

      id = R.id.flChangeFilter;
      LinearLayout flChangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (flChangeFilter == null) {
        break missingId;
      }

      id = R.id.llCardTourList;
      LinearLayoutCompat llCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (llCardTourList == null) {
        break missingId;
      }

      id = R.id.llOpenSmartChat;
      LinearLayout llOpenSmartChat = ViewBindings.findChildViewById(rootView, id);
      if (llOpenSmartChat == null) {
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

      id = R.id.tvFilterTourList;
      AppCompatTextView tvFilterTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTourList == null) {
        break missingId;
      }

      id = R.id.tvSortTourList;
      AppCompatTextView tvSortTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTourList == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast requires the layout's
      // top element to be a CardView.
      return new ElementHotelsListingBottomOptionsBarBinding((CardView) rootView, btnChangeFilters2,
          flAnimCardTourList, flChangeFilter, llCardTourList, llOpenSmartChat, progress,
          tvAnimTourList, tvFilterTourList, tvSortTourList);
    }
    // id still holds the value that failed, e.g. R.id.progress if the progress bar is missing, so
    // the message ends with its resource name such as id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
