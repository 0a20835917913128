/*
 * Holds typed references to the views of the search_progress_screen_layout layout so callers need
 * not look each one up by ID. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child and hands them all to the private constructor. bind can
 * also be called on a tree that was inflated elsewhere. The resulting object only stores these
 * references and exposes the root through getRoot.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class SearchProgressScreenLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelSearchBtn;

  @NonNull
  public final View centerAnchor;

  @NonNull
  public final TextView countryAndRegion;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final RelativeLayout dataBlock;

  @NonNull
  public final LinearLayout dateItem;

  @NonNull
  public final TextView dateItemValue;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final LinearLayout nightItem;

  @NonNull
  public final TextView nightItemValue;

  @NonNull
  public final LinearLayout personItem;

  @NonNull
  public final TextView personItemValue;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final TextView searchProgressLabel;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found in the tree; the constructor stores each reference as given without checks of its
   * own.
   */
  private SearchProgressScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelSearchBtn, @NonNull View centerAnchor,
      @NonNull TextView countryAndRegion, @NonNull ImageView countryFlag,
      @NonNull RelativeLayout dataBlock, @NonNull LinearLayout dateItem,
      @NonNull TextView dateItemValue, @NonNull TextView fromLabel,
      @NonNull LinearLayout nightItem, @NonNull TextView nightItemValue,
      @NonNull LinearLayout personItem, @NonNull TextView personItemValue,
      @NonNull ProgressBar searchProgress, @NonNull TextView searchProgressLabel) {
    this.rootView = rootView;
    this.cancelSearchBtn = cancelSearchBtn;
    this.centerAnchor = centerAnchor;
    this.countryAndRegion = countryAndRegion;
    this.countryFlag = countryFlag;
    this.dataBlock = dataBlock;
    this.dateItem = dateItem;
    this.dateItemValue = dateItemValue;
    this.fromLabel = fromLabel;
    this.nightItem = nightItem;
    this.nightItemValue = nightItemValue;
    this.personItem = personItem;
    this.personItemValue = personItemValue;
    this.searchProgress = searchProgress;
    this.searchProgressLabel = searchProgressLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProgressScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters for the root from, so
    // the caller must supply them when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProgressScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // still lets it build layout parameters for the root. When attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.search_progress_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails here exactly as it would in a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static SearchProgressScreenLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view not found;
    // views later in the list are never looked up.
    int id;
    // Leaving this labeled block by break is the failure path; reaching the return means all
    // fourteen views were found.
    missingId: {
      id = R.id.cancelSearchBtn;
      // findChildViewById returns null when the ID is absent rather than throwing. The result is
      // cast to the declared type, so a view of another class under this ID fails with
      // ClassCastException instead of the message below.
      TextView cancelSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchBtn == null) {
        break missingId;
      }

      id = R.id.centerAnchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.countryAndRegion;
      TextView countryAndRegion = ViewBindings.findChildViewById(rootView, id);
      if (countryAndRegion == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.dataBlock;
      RelativeLayout dataBlock = ViewBindings.findChildViewById(rootView, id);
      if (dataBlock == null) {
        break missingId;
      }

      id = R.id.dateItem;
      LinearLayout dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.dateItemValue;
      TextView dateItemValue = ViewBindings.findChildViewById(rootView, id);
      if (dateItemValue == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.nightItem;
      LinearLayout nightItem = ViewBindings.findChildViewById(rootView, id);
      if (nightItem == null) {
        break missingId;
      }

      id = R.id.nightItemValue;
      TextView nightItemValue = ViewBindings.findChildViewById(rootView, id);
      if (nightItemValue == null) {
        break missingId;
      }

      id = R.id.personItem;
      LinearLayout personItem = ViewBindings.findChildViewById(rootView, id);
      if (personItem == null) {
        break missingId;
      }

      id = R.id.personItemValue;
      TextView personItemValue = ViewBindings.findChildViewById(rootView, id);
      if (personItemValue == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchProgressLabel;
      TextView searchProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressLabel == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a tree with a different root class throws
      // ClassCastException even when every child is present.
      return new SearchProgressScreenLayoutBinding((RelativeLayout) rootView, cancelSearchBtn,
          centerAnchor, countryAndRegion, countryFlag, dataBlock, dateItem, dateItemValue,
          fromLabel, nightItem, nightItemValue, personItem, personItemValue, searchProgress,
          searchProgressLabel);
    }
    // Turns the numeric ID into its resource name, for example "kz.dalbera:id/fromLabel", so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree that lacks only dateItem passes the first five checks and stops at the
    // sixth, so the message names dateItem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
