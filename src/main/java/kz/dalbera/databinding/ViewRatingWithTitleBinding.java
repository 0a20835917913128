/*
 * Exposes the four child views of a rating row with a title: a content container, a RatingBar, and
 * title and subtitle texts. The inflate overloads build the tree from
 * R.layout.view_rating_with_title and pass it to bind. Bind finds each child by id and throws a
 * NullPointerException naming the first missing one.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

/**
 * Fields are final and set only after bind has found all four children, so none of them can be
 * null.
 */
public final class ViewRatingWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  private ViewRatingWithTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull RatingBar ratingBar, @NonNull TextView subTitleTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.content = content;
    this.ratingBar = ratingBar;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so root is the RelativeLayout itself; a true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static ViewRatingWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rating_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingWithTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Checks run in the order content, ratingBar, subTitleTV, titleTV; the first null exits with
    // id naming that view.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException here, after all four lookups pass.
      return new ViewRatingWithTitleBinding((RelativeLayout) rootView, content, ratingBar,
          subTitleTV, titleTV);
    }
    // Turns the failed id into a name such as kz.dalbera:id/ratingBar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
