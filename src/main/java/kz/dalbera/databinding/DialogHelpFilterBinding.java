/*
 * Gives callers direct, typed references to the views of the dialog_help_filter layout, so they
 * read fields instead of searching by id. Both inflate methods build the view tree and pass it to
 * bind. bind looks up eight views by id in a fixed order. It either returns an instance holding
 * all of them or throws, naming the first id it could not find. All fields are final and set once
 * in the private constructor, and getRoot returns the RelativeLayout under which the other views
 * were found.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogHelpFilterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnHelpFilter;

  @NonNull
  public final LinearLayout cardViewFilterHelp;

  @NonNull
  public final LinearLayout llDialogHelpFilter;

  @NonNull
  public final TextView tvFilterHelp;

  @NonNull
  public final TextView tvSearchHelp;

  @NonNull
  public final TextView tvSortHelp;

  @NonNull
  public final TextView tvTextHelpFilter;

  @NonNull
  public final TextView tvTitleHelpFilter;

  private DialogHelpFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnHelpFilter, @NonNull LinearLayout cardViewFilterHelp,
      @NonNull LinearLayout llDialogHelpFilter, @NonNull TextView tvFilterHelp,
      @NonNull TextView tvSearchHelp, @NonNull TextView tvSortHelp,
      @NonNull TextView tvTextHelpFilter, @NonNull TextView tvTitleHelpFilter) {
    this.rootView = rootView;
    this.btnHelpFilter = btnHelpFilter;
    this.cardViewFilterHelp = cardViewFilterHelp;
    this.llDialogHelpFilter = llDialogHelpFilter;
    this.tvFilterHelp = tvFilterHelp;
    this.tvSearchHelp = tvSearchHelp;
    this.tvSortHelp = tvSortHelp;
    this.tvTextHelpFilter = tvTextHelpFilter;
    this.tvTitleHelpFilter = tvTitleHelpFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes get no container to be turned into
    // layout params; use the three-argument form when the view will be added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below. parent is still passed so
    // the inflater can build layout params from it. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_help_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a lookup fails the inflated view stays added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogHelpFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id holds exactly the view that was
      // not found. For example, if tvSortHelp is absent, the first five lookups succeed, the sixth
      // breaks, and id is R.id.tvSortHelp.
      id = R.id.btnHelpFilter;
      AppCompatButton btnHelpFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpFilter == null) {
        break missingId;
      }

      id = R.id.cardViewFilterHelp;
      LinearLayout cardViewFilterHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFilterHelp == null) {
        break missingId;
      }

      id = R.id.llDialogHelpFilter;
      LinearLayout llDialogHelpFilter = ViewBindings.findChildViewById(rootView, id);
      if (llDialogHelpFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterHelp;
      TextView tvFilterHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHelp == null) {
        break missingId;
      }

      id = R.id.tvSearchHelp;
      TextView tvSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHelp == null) {
        break missingId;
      }

      id = R.id.tvSortHelp;
      TextView tvSortHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSortHelp == null) {
        break missingId;
      }

      id = R.id.tvTextHelpFilter;
      TextView tvTextHelpFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHelpFilter == null) {
        break missingId;
      }

      id = R.id.tvTitleHelpFilter;
      TextView tvTitleHelpFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHelpFilter == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires rootView to be a
      // RelativeLayout; any other type throws ClassCastException.
      return new DialogHelpFilterBinding((RelativeLayout) rootView, btnHelpFilter,
          cardViewFilterHelp, llDialogHelpFilter, tvFilterHelp, tvSearchHelp, tvSortHelp,
          tvTextHelpFilter, tvTitleHelpFilter);
    }
    // The name has the form "package:type/entry", for example "kz.dalbera:id/tvSortHelp".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so that is the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
