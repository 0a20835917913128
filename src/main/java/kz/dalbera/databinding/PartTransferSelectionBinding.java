/*
 * Gives typed access to the views of the part_transfer_selection layout, whose root is a
 * ConstraintLayout. Either inflate method creates the view tree and hands it to bind. bind looks
 * up each required child by ID, wraps the divider child in its own PartDividerLineBinding, and
 * builds an instance only when every child is found. The first missing ID stops the lookup and is
 * reported by resource name in a NullPointerException. All fields are final, so a binding stays
 * tied to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class PartTransferSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view; it is built from the child found under
   * R.id.dividerTransfer.
   */
  @NonNull
  public final PartDividerLineBinding dividerTransfer;

  @NonNull
  public final ImageView ivTransfer;

  /**
   * This is the same object as the private root, because bind assigns it from rootView itself
   * rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout partTransferSelection;

  @NonNull
  public final RecyclerView rvTransferSelection;

  @NonNull
  public final TextView tvPersonalTransferSelectionTitle;

  @NonNull
  public final TextView tvTourPreviewAdditionalTransfer;

  private PartTransferSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartDividerLineBinding dividerTransfer, @NonNull ImageView ivTransfer,
      @NonNull ConstraintLayout partTransferSelection,
      @NonNull RecyclerView rvTransferSelection, @NonNull TextView tvPersonalTransferSelectionTitle,
      @NonNull TextView tvTourPreviewAdditionalTransfer) {
    this.rootView = rootView;
    this.dividerTransfer = dividerTransfer;
    this.ivTransfer = ivTransfer;
    this.partTransferSelection = partTransferSelection;
    this.rvTransferSelection = rvTransferSelection;
    this.tvPersonalTransferSelectionTitle = tvPersonalTransferSelectionTitle;
    this.tvTourPreviewAdditionalTransfer = tvTourPreviewAdditionalTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTransferSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTransferSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root rather than parent, while a
    // non-null parent still supplies layout params. For that reason attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.part_transfer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTransferSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried at every break, so the code after this block reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.dividerTransfer;
      View dividerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransfer == null) {
        break missingId;
      }
      // The found divider view is passed to PartDividerLineBinding.bind, and the field keeps that
      // binding rather than the raw view.
      PartDividerLineBinding binding_dividerTransfer = PartDividerLineBinding.bind(dividerTransfer);

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // before the remaining lookups.
      ConstraintLayout partTransferSelection = (ConstraintLayout) rootView;

      id = R.id.rvTransferSelection;
      RecyclerView rvTransferSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferSelection == null) {
        break missingId;
      }

      id = R.id.tvPersonalTransferSelectionTitle;
      TextView tvPersonalTransferSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTransferSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTourPreviewAdditionalTransfer;
      TextView tvTourPreviewAdditionalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPreviewAdditionalTransfer == null) {
        break missingId;
      }

      return new PartTransferSelectionBinding((ConstraintLayout) rootView,
          binding_dividerTransfer, ivTransfer, partTransferSelection, rvTransferSelection,
          tvPersonalTransferSelectionTitle, tvTourPreviewAdditionalTransfer);
    }
    // This is reached only through a break. It turns the numeric ID into its resource name, so an
    // absent ivTransfer gives a message ending in the name of R.id.ivTransfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
