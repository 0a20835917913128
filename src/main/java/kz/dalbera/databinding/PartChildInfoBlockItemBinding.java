/*
 * Binds the part_child_info_block_item layout to typed fields; its RelativeLayout root holds a
 * text label and a FrameLayout control. The inflate overloads create the tree and defer to bind,
 * which finds both children by id and throws if either is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartChildInfoBlockItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childInfoLabel;

  @NonNull
  public final FrameLayout minusChildBtn;

  private PartChildInfoBlockItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView childInfoLabel, @NonNull FrameLayout minusChildBtn) {
    this.rootView = rootView;
    this.childInfoLabel = childInfoLabel;
    this.minusChildBtn = minusChildBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static PartChildInfoBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartChildInfoBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters without adding the
    // view twice. The explicit addView below does the adding.
    View root = inflater.inflate(R.layout.part_child_info_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartChildInfoBlockItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // childInfoLabel is checked before minusChildBtn, so if both are missing the error names
      // childInfoLabel.
      id = R.id.childInfoLabel;
      TextView childInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (childInfoLabel == null) {
        break missingId;
      }

      id = R.id.minusChildBtn;
      FrameLayout minusChildBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusChildBtn == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new PartChildInfoBlockItemBinding((RelativeLayout) rootView, childInfoLabel,
          minusChildBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
