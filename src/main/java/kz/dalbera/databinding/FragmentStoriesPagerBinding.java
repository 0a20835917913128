/*
 * Holds typed references to the views of the fragment_stories_pager layout: a root FrameLayout, a
 * ViewPager2, and a nested PartProgressBarBinding for the view with ID progress. Callers either
 * use an inflate overload, which always ends in bind, or call bind on a view tree inflated
 * elsewhere. bind resolves each required ID in turn and throws a NullPointerException naming the
 * first one it cannot find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kz.dalbera.R;

public final class FragmentStoriesPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PartProgressBarBinding progress;

  @NonNull
  public final ViewPager2 storiesViewPager;

  private FragmentStoriesPagerBinding(@NonNull FrameLayout rootView,
      @NonNull PartProgressBarBinding progress, @NonNull ViewPager2 storiesViewPager) {
    this.rootView = rootView;
    this.progress = progress;
    this.storiesViewPager = storiesViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so parent only supplies layout parameters and the attach
    // happens by hand below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stories_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesPagerBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing required view can be named in the error.
    int id;
    // Breaking out of this labelled block skips the constructor and leaves id on the lookup that
    // failed; for example, a missing pager leaves id equal to R.id.storiesViewPager for the
    // message below.
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      id = R.id.storiesViewPager;
      ViewPager2 storiesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storiesViewPager == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout or this cast throws ClassCastException; both
      // children are already known to be non-null at this point.
      return new FragmentStoriesPagerBinding((FrameLayout) rootView, binding_progress,
          storiesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
