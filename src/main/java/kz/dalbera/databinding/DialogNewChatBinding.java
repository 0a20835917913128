/*
 * Wraps the view tree inflated from R.layout.dialog_new_chat in an object whose final fields hold
 * typed references to 30 descendant views found by id, plus the ConstraintLayout root. Callers
 * either inflate the layout through one of the inflate overloads or hand an existing tree to bind.
 * Both paths end in bind, which looks up every required id and only then calls the private
 * constructor, so a built instance never holds a null field. A missing id ends binding with a
 * NullPointerException naming that id, and a root that is not a ConstraintLayout fails at the cast
 * when the object is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import kz.dalbera.R;

/**
 * Each reference is captured once in bind and kept in a final field, so views later swapped into
 * the tree under the same id are not picked up by an existing instance.
 */
public final class DialogNewChatBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the narrower type in place of
   * the View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once from the view with the matching R.id and is non-null because
   * bind refuses to construct the object if any lookup fails.
   */
  @NonNull
  public final LinearLayout bota;

  @NonNull
  public final FloatingActionButton chat;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final ImageView emoji2;

  @NonNull
  public final ImageView emoji3;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView next1;

  @NonNull
  public final TextView next2;

  @NonNull
  public final TextView next3;

  @NonNull
  public final TextView skip1;

  @NonNull
  public final TextView skip2;

  @NonNull
  public final TextView skip3;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView subTitle3;

  @NonNull
  public final TabLayout tabLayout1;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TabLayout tabLayout3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final ConstraintLayout tutorial1;

  @NonNull
  public final ConstraintLayout tutorial2;

  @NonNull
  public final ConstraintLayout tutorial3;

  @NonNull
  public final ImageView viewRectangle1;

  @NonNull
  public final ImageView viewRectangle2;

  @NonNull
  public final ImageView viewRectangle3;

  /**
   * Private, so every instance comes from bind after all 30 lookups have succeeded; the
   * constructor only stores its arguments and checks nothing itself.
   */
  private DialogNewChatBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bota,
      @NonNull FloatingActionButton chat, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView emoji, @NonNull ImageView emoji2, @NonNull ImageView emoji3,
      @NonNull TextView filter, @NonNull TextView next1, @NonNull TextView next2,
      @NonNull TextView next3, @NonNull TextView skip1, @NonNull TextView skip2,
      @NonNull TextView skip3, @NonNull TextView subTitle1, @NonNull TextView subTitle2,
      @NonNull TextView subTitle3, @NonNull TabLayout tabLayout1, @NonNull TabLayout tabLayout2,
      @NonNull TabLayout tabLayout3, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull ConstraintLayout tutorial1,
      @NonNull ConstraintLayout tutorial2, @NonNull ConstraintLayout tutorial3,
      @NonNull ImageView viewRectangle1, @NonNull ImageView viewRectangle2,
      @NonNull ImageView viewRectangle3) {
    this.rootView = rootView;
    this.bota = bota;
    this.chat = chat;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.emoji = emoji;
    this.emoji2 = emoji2;
    this.emoji3 = emoji3;
    this.filter = filter;
    this.next1 = next1;
    this.next2 = next2;
    this.next3 = next3;
    this.skip1 = skip1;
    this.skip2 = skip2;
    this.skip3 = skip3;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.subTitle3 = subTitle3;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.tabLayout3 = tabLayout3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.tutorial1 = tutorial1;
    this.tutorial2 = tutorial2;
    this.tutorial3 = tutorial3;
    this.viewRectangle1 = viewRectangle1;
    this.viewRectangle2 = viewRectangle2;
    this.viewRectangle3 = viewRectangle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DialogNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_new_chat, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the call to addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws while root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains every listed id, whether
   * it came from inflate or was built elsewhere.
   */
  @NonNull
  public static DialogNewChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are missing the exception names the
    // first in this order; with both chat and emoji2 absent, for example, it reports chat.
    missingId: {
      id = R.id.bota;
      // findChildViewById searches below rootView, so rootView itself is never matched, and if two
      // descendants share an id the first one found is the one bound.
      LinearLayout bota = ViewBindings.findChildViewById(rootView, id);
      if (bota == null) {
        break missingId;
      }

      id = R.id.chat;
      // findChildViewById is generic and returns whatever view has the id, so a view of another
      // class under R.id.chat fails with ClassCastException on this assignment rather than taking
      // the missing-view path.
      FloatingActionButton chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emoji2;
      ImageView emoji2 = ViewBindings.findChildViewById(rootView, id);
      if (emoji2 == null) {
        break missingId;
      }

      id = R.id.emoji3;
      ImageView emoji3 = ViewBindings.findChildViewById(rootView, id);
      if (emoji3 == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.next1;
      TextView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.next2;
      TextView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.next3;
      TextView next3 = ViewBindings.findChildViewById(rootView, id);
      if (next3 == null) {
        break missingId;
      }

      id = R.id.skip1;
      TextView skip1 = ViewBindings.findChildViewById(rootView, id);
      if (skip1 == null) {
        break missingId;
      }

      id = R.id.skip2;
      TextView skip2 = ViewBindings.findChildViewById(rootView, id);
      if (skip2 == null) {
        break missingId;
      }

      id = R.id.skip3;
      TextView skip3 = ViewBindings.findChildViewById(rootView, id);
      if (skip3 == null) {
        break missingId;
      }

      id = R.id.subTitle1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.subTitle3;
      TextView subTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle3 == null) {
        break missingId;
      }

      id = R.id.tabLayout1;
      TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tabLayout3;
      TabLayout tabLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout3 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tutorial1;
      ConstraintLayout tutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1 == null) {
        break missingId;
      }

      id = R.id.tutorial2;
      ConstraintLayout tutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial2 == null) {
        break missingId;
      }

      id = R.id.tutorial3;
      ConstraintLayout tutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial3 == null) {
        break missingId;
      }

      id = R.id.viewRectangle1;
      ImageView viewRectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangle1 == null) {
        break missingId;
      }

      id = R.id.viewRectangle2;
      ImageView viewRectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangle2 == null) {
        break missingId;
      }

      id = R.id.viewRectangle3;
      ImageView viewRectangle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangle3 == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; none of them checks the type of rootView, so a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogNewChatBinding((ConstraintLayout) rootView, bota, chat, constraintLayout,
          constraintLayout2, constraintLayout3, emoji, emoji2, emoji3, filter, next1, next2, next3,
          skip1, skip2, skip3, subTitle1, subTitle2, subTitle3, tabLayout1, tabLayout2, tabLayout3,
          title1, title2, title3, tutorial1, tutorial2, tutorial3, viewRectangle1, viewRectangle2,
          viewRectangle3);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing chat button
    // gives "Missing required view with ID: kz.dalbera:id/chat".
    String missingId = rootView.getResources().getResourceName(id);
    // The block is left only through a break, so id always holds the lookup that failed; a layout
    // mismatch therefore surfaces as a NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
