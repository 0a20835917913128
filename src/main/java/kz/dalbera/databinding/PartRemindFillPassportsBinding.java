/*
 * Binds the part_remind_fill_passports layout, a LinearLayout with a title and two
 * AppCompatButtons, to an object with typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the fill-data button, the no-thanks button and the title in
 * that order, then builds the binding. The first missing id makes it throw NullPointerException
 * with that id's resource name.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartRemindFillPassportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFillData;

  @NonNull
  public final AppCompatButton btnNoThanks;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after all three views were found.
   */
  private PartRemindFillPassportsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFillData, @NonNull AppCompatButton btnNoThanks,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFillData = btnFillData;
    this.btnNoThanks = btnNoThanks;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartRemindFillPassportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartRemindFillPassportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root instead of parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.part_remind_fill_passports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartRemindFillPassportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the missing id, so the code after the
    // block reports the exact view.
    missingId: {
      id = R.id.btnFillData;
      AppCompatButton btnFillData = ViewBindings.findChildViewById(rootView, id);
      if (btnFillData == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      AppCompatButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      // The lookup returns the first view with id title found below the root, so another view with
      // the same id inside this layout could be returned instead.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PartRemindFillPassportsBinding((LinearLayout) rootView, btnFillData, btnNoThanks,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message identifies which of the three views the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
