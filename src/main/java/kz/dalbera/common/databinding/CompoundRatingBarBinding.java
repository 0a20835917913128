/*
 * Maps the five star images of a merge layout to fields: inflate adds the layout's views straight
 * into the given parent, then bind looks each star up under that parent by id. bind checks the ids
 * in a fixed order, star one to star five, and the first one it cannot find ends the search and is
 * named in the exception, so no binding is built from a partial set.
 */
package kz.dalbera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.common.R;

/**
 * Holds the views of R.layout.compound_rating_bar, the five star images that CompoundRatingBar
 * inflates into itself.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class CompoundRatingBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStarOne;

  @NonNull
  public final ImageView ivStarTwo;

  @NonNull
  public final ImageView ivStarThree;

  @NonNull
  public final ImageView ivStarFour;

  @NonNull
  public final ImageView ivStarFive;

  private CompoundRatingBarBinding(@NonNull View rootView, @NonNull ImageView ivStarOne,
      @NonNull ImageView ivStarTwo, @NonNull ImageView ivStarThree, @NonNull ImageView ivStarFour,
      @NonNull ImageView ivStarFive) {
    this.rootView = rootView;
    this.ivStarOne = ivStarOne;
    this.ivStarTwo = ivStarTwo;
    this.ivStarThree = ivStarThree;
    this.ivStarFour = ivStarFour;
    this.ivStarFive = ivStarFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate this is the caller's parent, not a view the
    // layout created.
    return rootView;
  }

  /**
   * The layout is a <merge>: its views are added straight to parent, which becomes the root.
   */
  @NonNull
  public static CompoundRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is marked non-null, because a Java caller can still pass
    // null, and a merge layout cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is not needed: with a parent given it returns that same parent,
    // which is passed to bind directly.
    inflater.inflate(R.layout.compound_rating_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundRatingBarBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the id just tried; for example, if
    // ivStarThree is absent, id equals R.id.ivStarThree when the exception below is built.
    missingId: {
      id = R.id.ivStarOne;
      ImageView ivStarOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStarOne == null) {
        break missingId;
      }

      id = R.id.ivStarTwo;
      ImageView ivStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStarTwo == null) {
        break missingId;
      }

      id = R.id.ivStarThree;
      ImageView ivStarThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStarThree == null) {
        break missingId;
      }

      id = R.id.ivStarFour;
      ImageView ivStarFour = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFour == null) {
        break missingId;
      }

      id = R.id.ivStarFive;
      ImageView ivStarFive = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFive == null) {
        break missingId;
      }

      return new CompoundRatingBarBinding(rootView, ivStarOne, ivStarTwo, ivStarThree, ivStarFour,
          ivStarFive);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
