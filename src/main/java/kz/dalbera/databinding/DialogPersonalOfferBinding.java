/*
 * Binds the dialog_personal_offer layout, whose root is a LinearLayoutCompat containing two
 * AppCompatTextView children, tvNoInteresting and tvSaveToHunter. The inflate overloads inflate
 * the layout and hand its root to bind. bind finds both views in that order and builds the
 * instance only when both exist.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogPersonalOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvNoInteresting;

  @NonNull
  public final AppCompatTextView tvSaveToHunter;

  private DialogPersonalOfferBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvNoInteresting, @NonNull AppCompatTextView tvSaveToHunter) {
    this.rootView = rootView;
    this.tvNoInteresting = tvNoInteresting;
    this.tvSaveToHunter = tvSaveToHunter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the root is added by the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_personal_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvNoInteresting;
      AppCompatTextView tvNoInteresting = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInteresting == null) {
        break missingId;
      }

      // Reached only when tvNoInteresting was found, so if both views are missing the error names
      // tvNoInteresting.
      id = R.id.tvSaveToHunter;
      AppCompatTextView tvSaveToHunter = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToHunter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws a
      // ClassCastException here.
      return new DialogPersonalOfferBinding((LinearLayoutCompat) rootView, tvNoInteresting,
          tvSaveToHunter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
