/*
 * Wraps the part_divider_line_vertical layout, whose root is a single View with no children to
 * look up. inflate builds the view and passes it to bind, which only checks that the root is
 * non-null and stores it.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dalbera.R;

public final class PartDividerLineVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PartDividerLineVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDividerLineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDividerLineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_divider_line_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDividerLineVerticalBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null root
    // fail here with the message rootView rather than later when getRoot() is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartDividerLineVerticalBinding(rootView);
  }
}
