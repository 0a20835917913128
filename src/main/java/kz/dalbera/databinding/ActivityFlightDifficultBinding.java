/*
 * Binds the activity_flight_difficult layout, whose root is a LinearLayout, to fields for the chat
 * badge image, the flights frame and the toolbar. Both inflate overloads end in bind, and bind can
 * also be called on any root already built from this layout. bind either returns an instance with
 * all three views set or throws a NullPointerException that names the first id it could not find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;
import kz.dalbera.view.widgets.GravityToolbar;

public final class ActivityFlightDifficultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBadgeImage chatButton;

  @NonNull
  public final FrameLayout flContainerFlights;

  @NonNull
  public final GravityToolbar tbFlights;

  private ActivityFlightDifficultBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBadgeImage chatButton, @NonNull FrameLayout flContainerFlights,
      @NonNull GravityToolbar tbFlights) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.flContainerFlights = flContainerFlights;
    this.tbFlights = tbFlights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightDifficultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightDifficultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the view afterwards when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flight_difficult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightDifficultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is chatButton, flContainerFlights, tbFlights. Each miss exits this block
    // with id unchanged, and the code after the block reports that id.
    missingId: {
      id = R.id.chatButton;
      CustomBadgeImage chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.flContainerFlights;
      FrameLayout flContainerFlights = ViewBindings.findChildViewById(rootView, id);
      if (flContainerFlights == null) {
        break missingId;
      }

      id = R.id.tbFlights;
      GravityToolbar tbFlights = ViewBindings.findChildViewById(rootView, id);
      if (tbFlights == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The root cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityFlightDifficultBinding((LinearLayout) rootView, chatButton,
          flContainerFlights, tbFlights);
    }
    // Resolves the last attempted id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
