/*
 * Gives typed access to the views of the fragment_story layout, rooted in a ConstraintLayout,
 * including a video PlayerView, a MultiProgressView, an AnimationOverlayView, loading and error
 * widgets, and a nested binding for an included bottom layout. Both inflate overloads end in bind,
 * and bind can also be called directly on an already inflated tree. bind looks up fifteen IDs in a
 * fixed order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. Because every lookup is checked, a returned binding never holds a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.stories.MultiProgressView;
import kz.dalbera.view_animations_overlay_tool.presentation.view.overlay.AnimationOverlayView;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout additionalyContainer;

  @NonNull
  public final AnimationOverlayView animationsOverlayView;

  @NonNull
  public final ImageView btnReloadStories;

  @NonNull
  public final TextView errorMessageStories;

  @NonNull
  public final ImageView ivArrowBack;

  /**
   * Declared as plain View rather than a widget subclass, so only the base View API is available
   * through this field without a cast; rightControlView below is declared the same way.
   */
  @NonNull
  public final View leftControlView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final ConstraintLayout loadProgressBarCL;

  @NonNull
  public final TextView loadProgressBarTV;

  @NonNull
  public final View rightControlView;

  /**
   * Unlike the other fields, this is a binding object rather than a view; it wraps the view found
   * under the ID stories_additionaly_bottom_layout, and that layout's children are reached through
   * it.
   */
  @NonNull
  public final StoriesAdditionalyBottomLayoutBinding storiesAdditionalyBottomLayout;

  @NonNull
  public final MultiProgressView storyProgressView;

  @NonNull
  public final PlayerView storyVideoPlayerView;

  @NonNull
  public final TextView tvStoryTitle;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private FragmentStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout additionalyContainer,
      @NonNull AnimationOverlayView animationsOverlayView, @NonNull ImageView btnReloadStories,
      @NonNull TextView errorMessageStories, @NonNull ImageView ivArrowBack,
      @NonNull View leftControlView, @NonNull LinearLayout linearLayout3,
      @NonNull ProgressBar loadProgressBar, @NonNull ConstraintLayout loadProgressBarCL,
      @NonNull TextView loadProgressBarTV, @NonNull View rightControlView,
      @NonNull StoriesAdditionalyBottomLayoutBinding storiesAdditionalyBottomLayout,
      @NonNull MultiProgressView storyProgressView, @NonNull PlayerView storyVideoPlayerView,
      @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.additionalyContainer = additionalyContainer;
    this.animationsOverlayView = animationsOverlayView;
    this.btnReloadStories = btnReloadStories;
    this.errorMessageStories = errorMessageStories;
    this.ivArrowBack = ivArrowBack;
    this.leftControlView = leftControlView;
    this.linearLayout3 = linearLayout3;
    this.loadProgressBar = loadProgressBar;
    this.loadProgressBarCL = loadProgressBarCL;
    this.loadProgressBarTV = loadProgressBarTV;
    this.rightControlView = rightControlView;
    this.storiesAdditionalyBottomLayout = storiesAdditionalyBottomLayout;
    this.storyProgressView = storyProgressView;
    this.storyVideoPlayerView = storyVideoPlayerView;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build layout parameters; any attaching
    // is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing required view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it. id is
    // reassigned before every lookup, so it always names the view that was just searched for when
    // the break happens.
    missingId: {
      id = R.id.additionalyContainer;
      RelativeLayout additionalyContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalyContainer == null) {
        break missingId;
      }

      id = R.id.animationsOverlayView;
      AnimationOverlayView animationsOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (animationsOverlayView == null) {
        break missingId;
      }

      id = R.id.btnReloadStories;
      ImageView btnReloadStories = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadStories == null) {
        break missingId;
      }

      id = R.id.errorMessageStories;
      TextView errorMessageStories = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageStories == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.leftControlView;
      View leftControlView = ViewBindings.findChildViewById(rootView, id);
      if (leftControlView == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loadProgressBar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.loadProgressBarCL;
      ConstraintLayout loadProgressBarCL = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBarCL == null) {
        break missingId;
      }

      id = R.id.loadProgressBarTV;
      TextView loadProgressBarTV = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBarTV == null) {
        break missingId;
      }

      id = R.id.rightControlView;
      View rightControlView = ViewBindings.findChildViewById(rootView, id);
      if (rightControlView == null) {
        break missingId;
      }

      // Here the found view is kept as a plain View, because it is handed straight to
      // StoriesAdditionalyBottomLayoutBinding.bind on the following line. The nested binding is
      // created before the remaining lookups run.
      id = R.id.stories_additionaly_bottom_layout;
      View storiesAdditionalyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (storiesAdditionalyBottomLayout == null) {
        break missingId;
      }
      StoriesAdditionalyBottomLayoutBinding binding_storiesAdditionalyBottomLayout = StoriesAdditionalyBottomLayoutBinding.bind(storiesAdditionalyBottomLayout);

      id = R.id.storyProgressView;
      MultiProgressView storyProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storyProgressView == null) {
        break missingId;
      }

      id = R.id.storyVideoPlayerView;
      PlayerView storyVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (storyVideoPlayerView == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given the root of this layout or an
      // equivalent ConstraintLayout; any other root type throws ClassCastException even when all
      // children exist.
      return new FragmentStoryBinding((ConstraintLayout) rootView, additionalyContainer,
          animationsOverlayView, btnReloadStories, errorMessageStories, ivArrowBack,
          leftControlView, linearLayout3, loadProgressBar, loadProgressBarCL, loadProgressBarTV,
          rightControlView, binding_storiesAdditionalyBottomLayout, storyProgressView,
          storyVideoPlayerView, tvStoryTitle);
    }
    // getResourceName returns the qualified form package:type/entry. For example, when
    // tvStoryTitle is absent, the message ends with <package>:id/tvStoryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
