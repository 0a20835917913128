/*
 * Binds the part_my_tour_multi_tours layout: a LinearLayout root with a ScrollingPagerIndicator
 * and the RecyclerView rvToursTourPackage. inflate builds the tree and passes it to bind. bind
 * looks up the indicator first and the list second, and throws a NullPointerException naming
 * whichever is missing first. The binding only holds the two views and does not connect the
 * indicator to the list.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PartMyTourMultiToursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView rvToursTourPackage;

  private PartMyTourMultiToursBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull RecyclerView rvToursTourPackage) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.rvToursTourPackage = rvToursTourPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartMyTourMultiToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartMyTourMultiToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself. addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.part_my_tour_multi_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartMyTourMultiToursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerIndicator;
      // The layout must declare a ScrollingPagerIndicator or a subclass under this id for the
      // assignment to succeed.
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rvToursTourPackage;
      RecyclerView rvToursTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvToursTourPackage == null) {
        break missingId;
      }

      return new PartMyTourMultiToursBinding((LinearLayout) rootView, pagerIndicator,
          rvToursTourPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
