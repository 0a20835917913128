/*
 * Inflates or wraps the developer-mode layout and exposes its root plus five child views as final
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each child by ID
 * in a fixed order, then either constructs the holder or throws naming the first ID it could not
 * find. Nothing is reassigned after construction.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * Holds the views of R.layout.activity_developer, the developer-mode screen.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class ActivityDeveloperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitDeveloper;

  @NonNull
  public final FrameLayout flContainerDeveloper;

  @NonNull
  public final ImageView ivInvalidateDeveloper;

  @NonNull
  public final GravityToolbar tbDeveloper;

  @NonNull
  public final TextView tvVersionDeveloper;

  private ActivityDeveloperBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitDeveloper, @NonNull FrameLayout flContainerDeveloper,
      @NonNull ImageView ivInvalidateDeveloper, @NonNull GravityToolbar tbDeveloper,
      @NonNull TextView tvVersionDeveloper) {
    this.rootView = rootView;
    this.btnSubmitDeveloper = btnSubmitDeveloper;
    this.flContainerDeveloper = flContainerDeveloper;
    this.ivInvalidateDeveloper = ivInvalidateDeveloper;
    this.tbDeveloper = tbDeveloper;
    this.tvVersionDeveloper = tvVersionDeveloper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because LayoutInflater returns the parent, not the layout
    // root, when it attaches. bind needs the layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below while id still holds the ID
    // being sought, so the message names the first missing view. For example, if
    // btnSubmitDeveloper is found but flContainerDeveloper is not, the exception names
    // flContainerDeveloper and the later three IDs are never tried.
    missingId: {
      id = R.id.btnSubmitDeveloper;
      AppCompatButton btnSubmitDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDeveloper == null) {
        break missingId;
      }

      id = R.id.flContainerDeveloper;
      FrameLayout flContainerDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (flContainerDeveloper == null) {
        break missingId;
      }

      id = R.id.ivInvalidateDeveloper;
      ImageView ivInvalidateDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidateDeveloper == null) {
        break missingId;
      }

      id = R.id.tbDeveloper;
      GravityToolbar tbDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tbDeveloper == null) {
        break missingId;
      }

      id = R.id.tvVersionDeveloper;
      TextView tvVersionDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDeveloper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityDeveloperBinding((LinearLayout) rootView, btnSubmitDeveloper,
          flContainerDeveloper, ivInvalidateDeveloper, tbDeveloper, tvVersionDeveloper);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the exact layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
