/*
 * Inflates or wraps the how-to-buy tutorial layout and exposes its LinearLayout root, a
 * LinearLayout toolbar holding back and close images, and a ViewPager2 for the pages. inflate
 * creates the tree and delegates to bind. bind looks the four children up in a fixed order and
 * either builds the holder or throws naming the first ID missing.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kz.dalbera.R;

/**
 * Holds the views of R.layout.activity_tutorial_how_to_buy_tour, the how-to-buy tutorial: toolbar
 * with back and close, and the pager of tutorial pages.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityTutorialHowToBuyTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 content;

  /**
   * This toolbar is a plain LinearLayout, not a Toolbar widget, so only LinearLayout methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout toolbar;

  private ActivityTutorialHowToBuyTourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBack, @NonNull ImageView close, @NonNull ViewPager2 content,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.close = close;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialHowToBuyTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialHowToBuyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attaching follows by hand when
    // requested.
    View root = inflater.inflate(R.layout.activity_tutorial_how_to_buy_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialHowToBuyTourBinding bind(@NonNull View rootView) {
    int id;
    // If arrowBack exists but close is missing, the break leaves id at R.id.close and content and
    // toolbar are never sought. The message then carries the full resource name of close.
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ViewPager2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityTutorialHowToBuyTourBinding((LinearLayout) rootView, arrowBack, close,
          content, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
