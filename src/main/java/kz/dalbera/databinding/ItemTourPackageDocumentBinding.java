/*
 * Binds the tour package document item, with a LinearLayout root, to two TextViews and two
 * ImageViews. inflate builds the layout and hands its root to bind. bind looks up the four views
 * in order and stops at the first missing id with a NullPointerException that names it. Otherwise
 * the private constructor stores all four along with the root.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemTourPackageDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwaitingString;

  /**
   * Typed as ImageView despite its tv prefix, so setText and other TextView methods do not apply;
   * the same holds for tvSharePackageDocument.
   */
  @NonNull
  public final ImageView tvDownloadPackageDocument;

  @NonNull
  public final ImageView tvSharePackageDocument;

  @NonNull
  public final TextView tvTourPackageDocumentName;

  /**
   * Private, so instances come only from bind after all four lookups succeed; the references are
   * stored as given.
   */
  private ItemTourPackageDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwaitingString, @NonNull ImageView tvDownloadPackageDocument,
      @NonNull ImageView tvSharePackageDocument, @NonNull TextView tvTourPackageDocumentName) {
    this.rootView = rootView;
    this.tvAwaitingString = tvAwaitingString;
    this.tvDownloadPackageDocument = tvDownloadPackageDocument;
    this.tvSharePackageDocument = tvSharePackageDocument;
    this.tvTourPackageDocumentName = tvTourPackageDocumentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourPackageDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourPackageDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout's
    // root, never the parent.
    View root = inflater.inflate(R.layout.item_tour_package_document, parent, false);
    // A true attachToParent requires a non-null parent; addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourPackageDocumentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tvAwaitingString;
      TextView tvAwaitingString = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitingString == null) {
        break missingId;
      }

      id = R.id.tvDownloadPackageDocument;
      // The lookup result is cast to ImageView on assignment, so a view of another class under
      // this id fails with a ClassCastException, not with the missing-view message.
      ImageView tvDownloadPackageDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPackageDocument == null) {
        break missingId;
      }

      id = R.id.tvSharePackageDocument;
      ImageView tvSharePackageDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePackageDocument == null) {
        break missingId;
      }

      id = R.id.tvTourPackageDocumentName;
      TextView tvTourPackageDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPackageDocumentName == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a LinearLayout; any other root class throws a
      // ClassCastException here, after all lookups have passed.
      return new ItemTourPackageDocumentBinding((LinearLayout) rootView, tvAwaitingString,
          tvDownloadPackageDocument, tvSharePackageDocument, tvTourPackageDocumentName);
    }
    // This is reached only after a break. For example, if tvAwaitingString is absent, the message
    // reads "Missing required view with ID: kz.dalbera:id/tvAwaitingString".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
