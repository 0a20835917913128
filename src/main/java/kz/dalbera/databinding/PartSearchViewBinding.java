/*
 * Binds the part_search_view layout, a FrameLayout root with one AppCompatEditText, to an object
 * with typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the edit text by id or throws NullPointerException naming the missing id.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchButton;

  private PartSearchViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etSearchButton) {
    this.rootView = rootView;
    this.etSearchButton = etSearchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attachment to parent is done
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.part_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSearchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block holds a single lookup, and a break leaves id set to etSearchButton's id for the
    // message below.
    missingId: {
      id = R.id.etSearchButton;
      // The edit text is searched among the views below rootView, and the root FrameLayout itself
      // is not matched.
      AppCompatEditText etSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (etSearchButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new PartSearchViewBinding((FrameLayout) rootView, etSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
