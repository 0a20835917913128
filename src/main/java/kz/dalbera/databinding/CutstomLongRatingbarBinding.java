/*
 * Binds the cutstom_long_ratingbar layout to typed fields: ten LinearLayout containers, ten
 * ImageViews and ten TextViews, each named by an ordinal word from first to tenth. inflate creates
 * the view tree from the layout resource, optionally adds it to a parent, and hands it to bind.
 * bind resolves every id among the root's descendants and then either builds the binding with all
 * thirty views or throws a NullPointerException naming the first id it could not find. The root
 * must be a LinearLayout, and all fields are final and set once in the private constructor, so a
 * binding never holds a partial set of views.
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

public final class CutstomLongRatingbarBinding implements ViewBinding {
  /**
   * The top-level LinearLayout the binding was built from; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of ten LinearLayout fields. Declarations, constructor parameters and lookups
   * all run in alphabetical order of the ordinal word (eighth, fifth, first, fourth, ...), not
   * numeric order. Within each group every parameter has the same type, so a positional slip in
   * the constructor call would put views in the wrong fields with no compile error.
   */
  @NonNull
  public final LinearLayout containerEighth;

  @NonNull
  public final LinearLayout containerFifth;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerFourth;

  @NonNull
  public final LinearLayout containerNinth;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final LinearLayout containerSeventh;

  @NonNull
  public final LinearLayout containerSixth;

  @NonNull
  public final LinearLayout containerTenth;

  @NonNull
  public final LinearLayout containerThird;

  /**
   * Ten ImageView fields, one per ordinal, found by ids of the form star_<ordinal> in the same
   * alphabetical order.
   */
  @NonNull
  public final ImageView starEighth;

  @NonNull
  public final ImageView starFifth;

  @NonNull
  public final ImageView starFirst;

  @NonNull
  public final ImageView starFourth;

  @NonNull
  public final ImageView starNinth;

  @NonNull
  public final ImageView starSecond;

  @NonNull
  public final ImageView starSeventh;

  @NonNull
  public final ImageView starSixth;

  @NonNull
  public final ImageView starTenth;

  @NonNull
  public final ImageView starThird;

  /**
   * Ten TextView fields, found by ids of the form value_<ordinal>; like the other groups, none is
   * null once bind has returned.
   */
  @NonNull
  public final TextView valueEighth;

  @NonNull
  public final TextView valueFifth;

  @NonNull
  public final TextView valueFirst;

  @NonNull
  public final TextView valueFourth;

  @NonNull
  public final TextView valueNinth;

  @NonNull
  public final TextView valueSecond;

  @NonNull
  public final TextView valueSeventh;

  @NonNull
  public final TextView valueSixth;

  @NonNull
  public final TextView valueTenth;

  @NonNull
  public final TextView valueThird;

  /**
   * Only bind calls this, after checking that every view is non-null; keeping it private means no
   * binding can exist with a missing view.
   */
  private CutstomLongRatingbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerEighth, @NonNull LinearLayout containerFifth,
      @NonNull LinearLayout containerFirst, @NonNull LinearLayout containerFourth,
      @NonNull LinearLayout containerNinth, @NonNull LinearLayout containerSecond,
      @NonNull LinearLayout containerSeventh, @NonNull LinearLayout containerSixth,
      @NonNull LinearLayout containerTenth, @NonNull LinearLayout containerThird,
      @NonNull ImageView starEighth, @NonNull ImageView starFifth, @NonNull ImageView starFirst,
      @NonNull ImageView starFourth, @NonNull ImageView starNinth, @NonNull ImageView starSecond,
      @NonNull ImageView starSeventh, @NonNull ImageView starSixth, @NonNull ImageView starTenth,
      @NonNull ImageView starThird, @NonNull TextView valueEighth, @NonNull TextView valueFifth,
      @NonNull TextView valueFirst, @NonNull TextView valueFourth, @NonNull TextView valueNinth,
      @NonNull TextView valueSecond, @NonNull TextView valueSeventh, @NonNull TextView valueSixth,
      @NonNull TextView valueTenth, @NonNull TextView valueThird) {
    this.rootView = rootView;
    this.containerEighth = containerEighth;
    this.containerFifth = containerFifth;
    this.containerFirst = containerFirst;
    this.containerFourth = containerFourth;
    this.containerNinth = containerNinth;
    this.containerSecond = containerSecond;
    this.containerSeventh = containerSeventh;
    this.containerSixth = containerSixth;
    this.containerTenth = containerTenth;
    this.containerThird = containerThird;
    this.starEighth = starEighth;
    this.starFifth = starFifth;
    this.starFirst = starFirst;
    this.starFourth = starFourth;
    this.starNinth = starNinth;
    this.starSecond = starSecond;
    this.starSeventh = starSeventh;
    this.starSixth = starSixth;
    this.starTenth = starTenth;
    this.starThird = starThird;
    this.valueEighth = valueEighth;
    this.valueFifth = valueFifth;
    this.valueFirst = valueFirst;
    this.valueFourth = valueFourth;
    this.valueNinth = valueNinth;
    this.valueSecond = valueSecond;
    this.valueSeventh = valueSeventh;
    this.valueSixth = valueSixth;
    this.valueTenth = valueTenth;
    this.valueThird = valueThird;
  }

  /**
   * Returns the same view that was passed to bind, now typed as LinearLayout, as
   * ViewBinding.getRoot requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static CutstomLongRatingbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is passed to addView without
   * a null check.
   */
  @NonNull
  public static CutstomLongRatingbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. Here a given parent only supplies LayoutParams for the
    // root, and attaching happens below. This keeps root as the inflated view itself, rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.cutstom_long_ratingbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a LinearLayout, or the cast in the
   * return throws ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static CutstomLongRatingbarBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; a failed lookup breaks out with id still set, so the
    // code after the block can name it.
    int id;
    // The labeled block is a single exit for any missing view: the first null lookup breaks out
    // and skips both the remaining lookups and the return. For example, if value_first is absent
    // but everything before it exists, twenty-two lookups succeed (ten containers, ten stars,
    // value_eighth, value_fifth). id is then R.id.value_first, and the exception names it.
    missingId: {
      id = R.id.container_eighth;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when no view has the id. The result is cast to the declared
      // type, so a view of another class under this id fails here with ClassCastException.
      LinearLayout containerEighth = ViewBindings.findChildViewById(rootView, id);
      if (containerEighth == null) {
        break missingId;
      }

      id = R.id.container_fifth;
      LinearLayout containerFifth = ViewBindings.findChildViewById(rootView, id);
      if (containerFifth == null) {
        break missingId;
      }

      id = R.id.container_first;
      LinearLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.container_fourth;
      LinearLayout containerFourth = ViewBindings.findChildViewById(rootView, id);
      if (containerFourth == null) {
        break missingId;
      }

      id = R.id.container_ninth;
      LinearLayout containerNinth = ViewBindings.findChildViewById(rootView, id);
      if (containerNinth == null) {
        break missingId;
      }

      id = R.id.container_second;
      LinearLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.container_seventh;
      LinearLayout containerSeventh = ViewBindings.findChildViewById(rootView, id);
      if (containerSeventh == null) {
        break missingId;
      }

      id = R.id.container_sixth;
      LinearLayout containerSixth = ViewBindings.findChildViewById(rootView, id);
      if (containerSixth == null) {
        break missingId;
      }

      id = R.id.container_tenth;
      LinearLayout containerTenth = ViewBindings.findChildViewById(rootView, id);
      if (containerTenth == null) {
        break missingId;
      }

      id = R.id.container_third;
      LinearLayout containerThird = ViewBindings.findChildViewById(rootView, id);
      if (containerThird == null) {
        break missingId;
      }

      id = R.id.star_eighth;
      ImageView starEighth = ViewBindings.findChildViewById(rootView, id);
      if (starEighth == null) {
        break missingId;
      }

      id = R.id.star_fifth;
      ImageView starFifth = ViewBindings.findChildViewById(rootView, id);
      if (starFifth == null) {
        break missingId;
      }

      id = R.id.star_first;
      ImageView starFirst = ViewBindings.findChildViewById(rootView, id);
      if (starFirst == null) {
        break missingId;
      }

      id = R.id.star_fourth;
      ImageView starFourth = ViewBindings.findChildViewById(rootView, id);
      if (starFourth == null) {
        break missingId;
      }

      id = R.id.star_ninth;
      ImageView starNinth = ViewBindings.findChildViewById(rootView, id);
      if (starNinth == null) {
        break missingId;
      }

      id = R.id.star_second;
      ImageView starSecond = ViewBindings.findChildViewById(rootView, id);
      if (starSecond == null) {
        break missingId;
      }

      id = R.id.star_seventh;
      ImageView starSeventh = ViewBindings.findChildViewById(rootView, id);
      if (starSeventh == null) {
        break missingId;
      }

      id = R.id.star_sixth;
      ImageView starSixth = ViewBindings.findChildViewById(rootView, id);
      if (starSixth == null) {
        break missingId;
      }

      id = R.id.star_tenth;
      ImageView starTenth = ViewBindings.findChildViewById(rootView, id);
      if (starTenth == null) {
        break missingId;
      }

      id = R.id.star_third;
      ImageView starThird = ViewBindings.findChildViewById(rootView, id);
      if (starThird == null) {
        break missingId;
      }

      id = R.id.value_eighth;
      TextView valueEighth = ViewBindings.findChildViewById(rootView, id);
      if (valueEighth == null) {
        break missingId;
      }

      id = R.id.value_fifth;
      TextView valueFifth = ViewBindings.findChildViewById(rootView, id);
      if (valueFifth == null) {
        break missingId;
      }

      id = R.id.value_first;
      TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = R.id.value_fourth;
      TextView valueFourth = ViewBindings.findChildViewById(rootView, id);
      if (valueFourth == null) {
        break missingId;
      }

      id = R.id.value_ninth;
      TextView valueNinth = ViewBindings.findChildViewById(rootView, id);
      if (valueNinth == null) {
        break missingId;
      }

      id = R.id.value_second;
      TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = R.id.value_seventh;
      TextView valueSeventh = ViewBindings.findChildViewById(rootView, id);
      if (valueSeventh == null) {
        break missingId;
      }

      id = R.id.value_sixth;
      TextView valueSixth = ViewBindings.findChildViewById(rootView, id);
      if (valueSixth == null) {
        break missingId;
      }

      id = R.id.value_tenth;
      TextView valueTenth = ViewBindings.findChildViewById(rootView, id);
      if (valueTenth == null) {
        break missingId;
      }

      id = R.id.value_third;
      TextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view.
      return new CutstomLongRatingbarBinding((LinearLayout) rootView, containerEighth,
          containerFifth, containerFirst, containerFourth, containerNinth, containerSecond,
          containerSeventh, containerSixth, containerTenth, containerThird, starEighth, starFifth,
          starFirst, starFourth, starNinth, starSecond, starSeventh, starSixth, starTenth,
          starThird, valueEighth, valueFifth, valueFirst, valueFourth, valueNinth, valueSecond,
          valueSeventh, valueSixth, valueTenth, valueThird);
    }
    // Turns the numeric id back into its package:type/name form, for example
    // kz.dalbera:id/value_third, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the only failure signal for a missing
    // view; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
