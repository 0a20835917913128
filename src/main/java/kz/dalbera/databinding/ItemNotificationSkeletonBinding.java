/*
 * Exposes the five placeholder views of the item_notification_skeleton layout, all typed as plain
 * View, under a ShimmerFrameLayout root. inflate builds the tree and passes it to bind. bind finds
 * each placeholder by id and throws a NullPointerException naming the first one that is absent.
 * Unlike the other skeleton bindings here, this one keeps references to its children.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;

public final class ItemNotificationSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View description;

  @NonNull
  public final View hotelImg;

  @NonNull
  public final View ivCountryFlag;

  @NonNull
  public final View time;

  @NonNull
  public final View title;

  private ItemNotificationSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View description, @NonNull View hotelImg, @NonNull View ivCountryFlag,
      @NonNull View time, @NonNull View title) {
    this.rootView = rootView;
    this.description = description;
    this.hotelImg = hotelImg;
    this.ivCountryFlag = ivCountryFlag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView call below attaches the view, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in constructor order, and id is reassigned before each one. For
    // example, if description, hotelImg and ivCountryFlag are found but time is not, the error
    // names R.id.time.
    missingId: {
      id = R.id.description;
      // Declared as View, so any widget class under this id is accepted without a cast failure.
      // Only its absence stops the bind.
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hotelImg;
      View hotelImg = ViewBindings.findChildViewById(rootView, id);
      if (hotelImg == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      View ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.time;
      View time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ShimmerFrameLayout throws
      // ClassCastException only after all five children have been found.
      return new ItemNotificationSkeletonBinding((ShimmerFrameLayout) rootView, description,
          hotelImg, ivCountryFlag, time, title);
    }
    // Reached only by a break. It turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
