/*
 * Binds an item whose root LinearLayout holds a RadioButton. bind first casts the root to
 * LinearLayout for llLangContainer, then looks up rbLanguage, and builds the binding only when
 * that button exists.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ItemLanguageHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llLangContainer;

  @NonNull
  public final RadioButton rbLanguage;

  private ItemLanguageHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLangContainer, @NonNull RadioButton rbLanguage) {
    this.rootView = rootView;
    this.llLangContainer = llLangContainer;
    this.rbLanguage = rbLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageHolderBinding bind(@NonNull View rootView) {
    // The root itself serves as llLangContainer; the radio button is a required child.
    LinearLayout llLangContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rbLanguage;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      // Root and llLangContainer receive the same reference. A root that is not a LinearLayout has
      // already failed with ClassCastException before the radio button was searched.
      return new ItemLanguageHolderBinding((LinearLayout) rootView, llLangContainer, rbLanguage);
    }
    // With a single lookup, this is reached only when rbLanguage is missing, so the message always
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
