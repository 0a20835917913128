/*
 * Inflates or wraps the tutorial layout and exposes its FrameLayout root, the page container, the
 * blur view and a nested holder for the progress part. bind looks up the blur view, the container
 * and the progress view in that order, throwing with the first missing ID. The progress view is
 * then wrapped by PartProgressBarBinding.bind, so callers reach it through the progress field
 * rather than as a plain View.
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

import kz.dalbera.R;
import kz.dalbera.common.ui.blur.BlurView2;

/**
 * Holds the views of R.layout.activity_tutorial, the tutorial screen: the page container, the blur
 * over it and the progress.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView2 blurFrame;

  @NonNull
  public final FrameLayout flContainerTutorial;

  @NonNull
  public final PartProgressBarBinding progress;

  private ActivityTutorialBinding(@NonNull FrameLayout rootView, @NonNull BlurView2 blurFrame,
      @NonNull FrameLayout flContainerTutorial, @NonNull PartProgressBarBinding progress) {
    this.rootView = rootView;
    this.blurFrame = blurFrame;
    this.flContainerTutorial = flContainerTutorial;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind requires; attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurFrame;
      BlurView2 blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
        break missingId;
      }

      id = R.id.flContainerTutorial;
      FrameLayout flContainerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (flContainerTutorial == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View; its typed wrapper comes from PartProgressBarBinding.bind below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the progress view is found, so a missing R.id.progress is reported by the
      // throw at the end of this method.
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      // The cast requires a FrameLayout root.
      return new ActivityTutorialBinding((FrameLayout) rootView, blurFrame, flContainerTutorial,
          binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
