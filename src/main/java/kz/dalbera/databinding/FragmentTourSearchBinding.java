/*
 * Gives typed access to the views of the fragment_tour_search layout, whose root is a
 * ConstraintLayout holding three selectable buttons, a selector, a background image, a frame used
 * as a fragment container and two included sub-layouts. The inflate methods create the view tree
 * and pass its root to bind. bind finds each child by id in a fixed order, wraps the two includes
 * in their own binding classes, and only then calls the private constructor. If a required child
 * is absent, bind throws with the resource name of the first missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.selector_view.SelectableButton;
import kz.dalbera.view.widgets.selector_view.SelectorLayout;

public final class FragmentTourSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableButton btnHotels;

  @NonNull
  public final SelectableButton btnTourFind;

  @NonNull
  public final SelectableButton btnTourHotTour;

  /**
   * The same object as rootView. bind takes it by casting the root instead of searching, because
   * the child search never examines the root.
   */
  @NonNull
  public final ConstraintLayout clRootTourSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivTourSearchBackground;

  /**
   * Nested binding over the included part_no_connection layout. The include's root is found by id
   * and then wrapped by that layout's own bind.
   */
  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final SelectorLayout selectorTourSearchButton;

  @NonNull
  public final LayoutStoriesOnTheMainBinding stories;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private FragmentTourSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableButton btnHotels, @NonNull SelectableButton btnTourFind,
      @NonNull SelectableButton btnTourHotTour, @NonNull ConstraintLayout clRootTourSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivTourSearchBackground,
      @NonNull PartNoConnectionBinding partNoConnection,
      @NonNull SelectorLayout selectorTourSearchButton,
      @NonNull LayoutStoriesOnTheMainBinding stories) {
    this.rootView = rootView;
    this.btnHotels = btnHotels;
    this.btnTourFind = btnTourFind;
    this.btnTourHotTour = btnTourHotTour;
    this.clRootTourSearch = clRootTourSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivTourSearchBackground = ivTourSearchBackground;
    this.partNoConnection = partNoConnection;
    this.selectorTourSearchButton = selectorTourSearchButton;
    this.stories = stories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root; a non-null parent only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_tour_search, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so the view passed to bind stays the
      // layout root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourSearchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the failing child.
    int id;
    // Every failed lookup jumps past the return to the throw, so no instance is ever built with a
    // null field.
    missingId: {
      id = R.id.btnHotels;
      SelectableButton btnHotels = ViewBindings.findChildViewById(rootView, id);
      if (btnHotels == null) {
        break missingId;
      }

      id = R.id.btnTourFind;
      SelectableButton btnTourFind = ViewBindings.findChildViewById(rootView, id);
      if (btnTourFind == null) {
        break missingId;
      }

      id = R.id.btnTourHotTour;
      SelectableButton btnTourHotTour = ViewBindings.findChildViewById(rootView, id);
      if (btnTourHotTour == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the root's own view is
      // taken by cast.
      ConstraintLayout clRootTourSearch = (ConstraintLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivTourSearchBackground;
      ImageView ivTourSearchBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTourSearchBackground == null) {
        break missingId;
      }

      id = R.id.part_no_connection;
      // Kept as a plain View because only its id is known here; the next step passes it to the
      // included layout's bind to resolve its children.
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (partNoConnection == null) {
        break missingId;
      }
      PartNoConnectionBinding binding_partNoConnection = PartNoConnectionBinding.bind(partNoConnection);

      id = R.id.selectorTourSearchButton;
      SelectorLayout selectorTourSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorTourSearchButton == null) {
        break missingId;
      }

      id = R.id.stories;
      // The stories include is handled like part_no_connection: first found as a View, then
      // wrapped in its binding.
      View stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }
      LayoutStoriesOnTheMainBinding binding_stories = LayoutStoriesOnTheMainBinding.bind(stories);

      // rootView is cast again here; both casts give the same object, so getRoot and
      // clRootTourSearch refer to one view.
      return new FragmentTourSearchBinding((ConstraintLayout) rootView, btnHotels, btnTourFind,
          btnTourHotTour, clRootTourSearch, fragmentContainer, ivTourSearchBackground,
          binding_partNoConnection, selectorTourSearchButton, binding_stories);
    }
    // Converts the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
