/*
 * Binds the part_order_comment layout, a RelativeLayout root holding an image and a text view,
 * into typed public fields. inflate creates the view tree and delegates to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws, naming the first
 * missing id. The rlOrderComment field and the private root hold the same object.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartOrderCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionOrderComment;

  @NonNull
  public final RelativeLayout rlOrderComment;

  @NonNull
  public final TextView tvOrderComment;

  private PartOrderCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionOrderComment, @NonNull RelativeLayout rlOrderComment,
      @NonNull TextView tvOrderComment) {
    this.rootView = rootView;
    this.ivActionOrderComment = ivActionOrderComment;
    this.rlOrderComment = rlOrderComment;
    this.tvOrderComment = tvOrderComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent still shapes its
    // layout parameters, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.part_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartOrderCommentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id before testing, so after a break id names the view that was not
    // found. Views after the first missing one are never checked.
    missingId: {
      id = R.id.ivActionOrderComment;
      ImageView ivActionOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (ivActionOrderComment == null) {
        break missingId;
      }

      // rlOrderComment is the root itself, so it is cast here rather than searched for;
      // findChildViewById looks only beneath the root.
      RelativeLayout rlOrderComment = (RelativeLayout) rootView;

      id = R.id.tvOrderComment;
      TextView tvOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderComment == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and passed as the same reference as rlOrderComment, so
      // getRoot and rlOrderComment return one object.
      return new PartOrderCommentBinding((RelativeLayout) rootView, ivActionOrderComment,
          rlOrderComment, tvOrderComment);
    }
    // getResourceName gives the package:type/entry form. For example, it gives
    // kz.dalbera:id/tvOrderComment when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
