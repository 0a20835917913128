/*
 * Gives typed access to the dialog_stories_onboarding layout, including a nested binding for the
 * included partStories layout. inflate builds the layout and passes its root to bind, or a caller
 * can bind an existing view directly. bind checks nine ids in a fixed order and wraps the included
 * view in PartStoriesBinding. It then casts the root to ConstraintLayout and returns the instance.
 * If any view is absent, it throws naming that view's resource.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogStoriesOnboardingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the layout's top element must be a ConstraintLayout for the cast
   * in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate child with id constraintLayout, not the root. findChildViewById searches only below
   * rootView, so the root itself can never satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView next1;

  /**
   * A nested binding built from the included view with id partStories, rather than a view itself.
   */
  @NonNull
  public final PartStoriesBinding partStories;

  @NonNull
  public final TextView skip1;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ConstraintLayout tutorial1;

  @NonNull
  public final ImageView viewRectangle1;

  /**
   * Kept as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View whiteBackground;

  private DialogStoriesOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView next1,
      @NonNull PartStoriesBinding partStories, @NonNull TextView skip1,
      @NonNull TextView subTitle1, @NonNull TextView title1, @NonNull ConstraintLayout tutorial1,
      @NonNull ImageView viewRectangle1, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.next1 = next1;
    this.partStories = partStories;
    this.skip1 = skip1;
    this.subTitle1 = subTitle1;
    this.title1 = title1;
    this.tutorial1 = tutorial1;
    this.viewRectangle1 = viewRectangle1;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoriesOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoriesOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives root the parent's layout params without attaching it.
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_stories_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoriesOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id left at the missing view's id. Control
    // then passes to the throw after it.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.next1;
      TextView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.partStories;
      // The included layout's root is fetched as a plain View and wrapped only after the null
      // check, so PartStoriesBinding.bind never sees null.
      View partStories = ViewBindings.findChildViewById(rootView, id);
      if (partStories == null) {
        break missingId;
      }
      PartStoriesBinding binding_partStories = PartStoriesBinding.bind(partStories);

      id = R.id.skip1;
      TextView skip1 = ViewBindings.findChildViewById(rootView, id);
      if (skip1 == null) {
        break missingId;
      }

      id = R.id.subTitle1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tutorial1;
      ConstraintLayout tutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1 == null) {
        break missingId;
      }

      id = R.id.viewRectangle1;
      ImageView viewRectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangle1 == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass. The root cast happens last, so a missing child
      // is reported ahead of a wrong root type.
      return new DialogStoriesOnboardingBinding((ConstraintLayout) rootView, constraintLayout, next1,
          binding_partStories, skip1, subTitle1, title1, tutorial1, viewRectangle1, whiteBackground);
    }
    // For example, if skip1 is absent, id is R.id.skip1, and the message ends with a name of the
    // form package:id/skip1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
