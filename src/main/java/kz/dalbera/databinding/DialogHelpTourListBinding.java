/*
 * Binds the dialog_help_tour_list layout to typed fields, one of which is a nested binding rather
 * than a plain view. inflate builds the tree and defers to bind. bind resolves five ids in order,
 * hands the included view to ItemTourBannerPriceBinding.bind, and throws naming the first id it
 * did not find. getRoot returns the RelativeLayout that bind received.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class DialogHelpTourListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnHelpTourList;

  /**
   * Wraps the view with id cvBannerTourListHelp; the views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ItemTourBannerPriceBinding cvBannerTourListHelp;

  @NonNull
  public final ImageView ivHunterTourListHelp;

  @NonNull
  public final TextView tvTextHelpTourList;

  @NonNull
  public final TextView tvTitleHelpTourList;

  private DialogHelpTourListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnHelpTourList,
      @NonNull ItemTourBannerPriceBinding cvBannerTourListHelp,
      @NonNull ImageView ivHunterTourListHelp, @NonNull TextView tvTextHelpTourList,
      @NonNull TextView tvTitleHelpTourList) {
    this.rootView = rootView;
    this.btnHelpTourList = btnHelpTourList;
    this.cvBannerTourListHelp = cvBannerTourListHelp;
    this.ivHunterTourListHelp = ivHunterTourListHelp;
    this.tvTextHelpTourList = tvTextHelpTourList;
    this.tvTitleHelpTourList = tvTitleHelpTourList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpTourListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpTourListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help_tour_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpTourListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnHelpTourList;
      AppCompatButton btnHelpTourList = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpTourList == null) {
        break missingId;
      }

      id = R.id.cvBannerTourListHelp;
      // Fetched as a plain View; the typed wrapper comes from the call on the next line.
      View cvBannerTourListHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerTourListHelp == null) {
        break missingId;
      }
      // Runs before the last three lookups. If this call throws, ivHunterTourListHelp and the two
      // text views are never checked, and the error does not come from the message below.
      ItemTourBannerPriceBinding binding_cvBannerTourListHelp = ItemTourBannerPriceBinding.bind(cvBannerTourListHelp);

      id = R.id.ivHunterTourListHelp;
      ImageView ivHunterTourListHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHunterTourListHelp == null) {
        break missingId;
      }

      id = R.id.tvTextHelpTourList;
      TextView tvTextHelpTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHelpTourList == null) {
        break missingId;
      }

      id = R.id.tvTitleHelpTourList;
      TextView tvTitleHelpTourList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHelpTourList == null) {
        break missingId;
      }

      return new DialogHelpTourListBinding((RelativeLayout) rootView, btnHelpTourList,
          binding_cvBannerTourListHelp, ivHunterTourListHelp, tvTextHelpTourList,
          tvTitleHelpTourList);
    }
    // id still holds the last value assigned before the break. For example, a missing
    // tvTextHelpTourList leaves R.id.tvTextHelpTourList, the fourth of five ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
