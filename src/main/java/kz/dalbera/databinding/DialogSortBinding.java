/*
 * Gives typed access to the dialog_sort layout: six radio buttons and a title text view. inflate
 * builds the layout and passes its root to bind, or a caller can bind an existing view directly.
 * bind looks up all seven children in order and casts the root to LinearLayout. It returns a
 * filled instance, or throws with the name of the first id it could not find.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogSortBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the layout's top element must be a LinearLayout, or the cast in bind
   * fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbChipSort;

  @NonNull
  public final RadioButton rbExpensiveSort;

  @NonNull
  public final RadioButton rbPopSort;

  @NonNull
  public final RadioButton rbPriceQualitySort;

  @NonNull
  public final RadioButton rbRatingReviewSort;

  @NonNull
  public final RadioButton rbRatingSort;

  /**
   * Bound from the id tv_title. The field name is the camel-case form, so renaming the id in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSortBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbChipSort,
      @NonNull RadioButton rbExpensiveSort, @NonNull RadioButton rbPopSort,
      @NonNull RadioButton rbPriceQualitySort, @NonNull RadioButton rbRatingReviewSort,
      @NonNull RadioButton rbRatingSort, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rbChipSort = rbChipSort;
    this.rbExpensiveSort = rbExpensiveSort;
    this.rbPopSort = rbPopSort;
    this.rbPriceQualitySort = rbPriceQualitySort;
    this.rbRatingReviewSort = rbRatingReviewSort;
    this.rbRatingSort = rbRatingSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while supplying parent gives root layout params for the parent without
    // attaching it, and keeps the returned view the layout root. Attaching is then done
    // explicitly.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out with id set to that view's id. For example, a missing
    // rbRatingSort leaves id = R.id.rbRatingSort, and the message names rbRatingSort.
    missingId: {
      id = R.id.rbChipSort;
      RadioButton rbChipSort = ViewBindings.findChildViewById(rootView, id);
      if (rbChipSort == null) {
        break missingId;
      }

      id = R.id.rbExpensiveSort;
      RadioButton rbExpensiveSort = ViewBindings.findChildViewById(rootView, id);
      if (rbExpensiveSort == null) {
        break missingId;
      }

      id = R.id.rbPopSort;
      RadioButton rbPopSort = ViewBindings.findChildViewById(rootView, id);
      if (rbPopSort == null) {
        break missingId;
      }

      id = R.id.rbPriceQualitySort;
      RadioButton rbPriceQualitySort = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceQualitySort == null) {
        break missingId;
      }

      id = R.id.rbRatingReviewSort;
      RadioButton rbRatingReviewSort = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingReviewSort == null) {
        break missingId;
      }

      id = R.id.rbRatingSort;
      RadioButton rbRatingSort = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a missing child is reported before
      // a wrong root type would surface.
      return new DialogSortBinding((LinearLayout) rootView, rbChipSort, rbExpensiveSort,
          rbPopSort, rbPriceQualitySort, rbRatingReviewSort, rbRatingSort, tvTitle);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
