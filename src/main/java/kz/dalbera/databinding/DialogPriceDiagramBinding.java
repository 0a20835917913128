/*
 * Gives typed access to the views of the dialog_price_diagram layout, so callers can reach each
 * widget without doing their own lookups. A caller can inflate the layout through either inflate
 * method, which passes the new root to bind. A caller can also pass an already inflated view
 * straight to bind. bind looks up twenty views by resource id and wraps the included divider in
 * its own binding. It then returns a filled instance, or throws on the first view it cannot find.
 * Every field is final and only mirrors the view tree, so the instance holds no other state.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.PlusMinusController;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * on any returned instance.
 */
public final class DialogPriceDiagramBinding implements ViewBinding {
  /**
   * The root is stored as a plain View without a cast, so bind accepts whatever top-level view
   * type the layout has.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnReloadErrorPartPriceDialog;

  @NonNull
  public final CardView btnTourSearchPriceDiagram;

  @NonNull
  public final PlusMinusController counterNightPriceDiagram;

  /**
   * Holds a nested binding for the included divider layout, not a view. It was built by passing
   * the view found under R.id.divider to PartDividerLineBinding.bind.
   */
  @NonNull
  public final PartDividerLineBinding divider;

  @NonNull
  public final FrameLayout flAnimCardTourList;

  @NonNull
  public final ImageView ivErrorPartPriceDialog;

  @NonNull
  public final LinearLayout llLoadingPriceDiagram;

  @NonNull
  public final LottieAnimationView lottieLoadingPriceDiagram;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlContentPriceDialog;

  @NonNull
  public final RelativeLayout rlErrorPartPriceDialog;

  @NonNull
  public final RecyclerView rvPriceDiagram;

  @NonNull
  public final ShimmerFrameLayout skeletonPriceDiagram;

  @NonNull
  public final TextView tvCloudPriceDiagram;

  @NonNull
  public final TextView tvLastCurrentMonthPriceDiagram;

  @NonNull
  public final TextView tvNewMonthPriceDiagram;

  @NonNull
  public final TextView tvShowTours;

  @NonNull
  public final TextView tvTextErrorPartPriceDialog;

  @NonNull
  public final TextView tvTitleErrorPartPriceDialog;

  @NonNull
  public final TextView tvTitlePriceDiagram;

  /**
   * Only copies references that bind has already null-checked. It does no lookup or validation of
   * its own.
   */
  private DialogPriceDiagramBinding(@NonNull View rootView,
      @NonNull AppCompatButton btnReloadErrorPartPriceDialog,
      @NonNull CardView btnTourSearchPriceDiagram,
      @NonNull PlusMinusController counterNightPriceDiagram, @NonNull PartDividerLineBinding divider,
      @NonNull FrameLayout flAnimCardTourList, @NonNull ImageView ivErrorPartPriceDialog,
      @NonNull LinearLayout llLoadingPriceDiagram,
      @NonNull LottieAnimationView lottieLoadingPriceDiagram, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlContentPriceDialog, @NonNull RelativeLayout rlErrorPartPriceDialog,
      @NonNull RecyclerView rvPriceDiagram, @NonNull ShimmerFrameLayout skeletonPriceDiagram,
      @NonNull TextView tvCloudPriceDiagram, @NonNull TextView tvLastCurrentMonthPriceDiagram,
      @NonNull TextView tvNewMonthPriceDiagram, @NonNull TextView tvShowTours,
      @NonNull TextView tvTextErrorPartPriceDialog,
      @NonNull TextView tvTitleErrorPartPriceDialog, @NonNull TextView tvTitlePriceDiagram) {
    this.rootView = rootView;
    this.btnReloadErrorPartPriceDialog = btnReloadErrorPartPriceDialog;
    this.btnTourSearchPriceDiagram = btnTourSearchPriceDiagram;
    this.counterNightPriceDiagram = counterNightPriceDiagram;
    this.divider = divider;
    this.flAnimCardTourList = flAnimCardTourList;
    this.ivErrorPartPriceDialog = ivErrorPartPriceDialog;
    this.llLoadingPriceDiagram = llLoadingPriceDiagram;
    this.lottieLoadingPriceDiagram = lottieLoadingPriceDiagram;
    this.progress = progress;
    this.rlContentPriceDialog = rlContentPriceDialog;
    this.rlErrorPartPriceDialog = rlErrorPartPriceDialog;
    this.rvPriceDiagram = rvPriceDiagram;
    this.skeletonPriceDiagram = skeletonPriceDiagram;
    this.tvCloudPriceDiagram = tvCloudPriceDiagram;
    this.tvLastCurrentMonthPriceDiagram = tvLastCurrentMonthPriceDiagram;
    this.tvNewMonthPriceDiagram = tvNewMonthPriceDiagram;
    this.tvShowTours = tvShowTours;
    this.tvTextErrorPartPriceDialog = tvTextErrorPartPriceDialog;
    this.tvTitleErrorPartPriceDialog = tvTitleErrorPartPriceDialog;
    this.tvTitlePriceDiagram = tvTitlePriceDiagram;
  }

  /**
   * Returns the exact view given to bind, which is the inflated layout root. All the field views
   * sit beneath it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogPriceDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static DialogPriceDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching. Passing true would return the parent rather than the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_price_diagram, parent, false);
    // Attaching here keeps root pointing at the layout's own top view while still adding it to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent.
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
   * local id always holds the id currently being looked up, so when a break happens it names the
   * view that failed.
   */
  @NonNull
  public static DialogPriceDiagramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the throw
    // below. At that point id still holds the failing id.
    missingId: {
      id = R.id.btnReloadErrorPartPriceDialog;
      AppCompatButton btnReloadErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadErrorPartPriceDialog == null) {
        break missingId;
      }

      id = R.id.btnTourSearchPriceDiagram;
      CardView btnTourSearchPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (btnTourSearchPriceDiagram == null) {
        break missingId;
      }

      id = R.id.counterNightPriceDiagram;
      PlusMinusController counterNightPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (counterNightPriceDiagram == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is fetched as a plain View because it is the root of an included layout. It is
      // wrapped only after the null check, so PartDividerLineBinding.bind never receives null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      PartDividerLineBinding binding_divider = PartDividerLineBinding.bind(divider);

      id = R.id.flAnimCardTourList;
      FrameLayout flAnimCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (flAnimCardTourList == null) {
        break missingId;
      }

      id = R.id.ivErrorPartPriceDialog;
      ImageView ivErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPartPriceDialog == null) {
        break missingId;
      }

      id = R.id.llLoadingPriceDiagram;
      LinearLayout llLoadingPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingPriceDiagram == null) {
        break missingId;
      }

      id = R.id.lottieLoadingPriceDiagram;
      LottieAnimationView lottieLoadingPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingPriceDiagram == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlContentPriceDialog;
      RelativeLayout rlContentPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPriceDialog == null) {
        break missingId;
      }

      id = R.id.rlErrorPartPriceDialog;
      RelativeLayout rlErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorPartPriceDialog == null) {
        break missingId;
      }

      id = R.id.rvPriceDiagram;
      RecyclerView rvPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceDiagram == null) {
        break missingId;
      }

      id = R.id.skeletonPriceDiagram;
      ShimmerFrameLayout skeletonPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPriceDiagram == null) {
        break missingId;
      }

      id = R.id.tvCloudPriceDiagram;
      TextView tvCloudPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPriceDiagram == null) {
        break missingId;
      }

      id = R.id.tvLastCurrentMonthPriceDiagram;
      TextView tvLastCurrentMonthPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCurrentMonthPriceDiagram == null) {
        break missingId;
      }

      id = R.id.tvNewMonthPriceDiagram;
      TextView tvNewMonthPriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMonthPriceDiagram == null) {
        break missingId;
      }

      id = R.id.tvShowTours;
      TextView tvShowTours = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTours == null) {
        break missingId;
      }

      id = R.id.tvTextErrorPartPriceDialog;
      TextView tvTextErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTextErrorPartPriceDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleErrorPartPriceDialog;
      TextView tvTitleErrorPartPriceDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleErrorPartPriceDialog == null) {
        break missingId;
      }

      id = R.id.tvTitlePriceDiagram;
      TextView tvTitlePriceDiagram = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePriceDiagram == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. The constructor argument order must
      // match the parameter list, because several arguments share the types TextView and
      // RelativeLayout.
      return new DialogPriceDiagramBinding(rootView, btnReloadErrorPartPriceDialog,
          btnTourSearchPriceDiagram, counterNightPriceDiagram, binding_divider, flAnimCardTourList,
          ivErrorPartPriceDialog, llLoadingPriceDiagram, lottieLoadingPriceDiagram, progress,
          rlContentPriceDialog, rlErrorPartPriceDialog, rvPriceDiagram, skeletonPriceDiagram,
          tvCloudPriceDiagram, tvLastCurrentMonthPriceDiagram, tvNewMonthPriceDiagram,
          tvShowTours, tvTextErrorPartPriceDialog, tvTitleErrorPartPriceDialog,
          tvTitlePriceDiagram);
    }
    // Turns the failing id into its full resource name. For example, if rvPriceDiagram is absent,
    // the loop breaks with id = R.id.rvPriceDiagram, and the message ends with a name of the form
    // package:id/rvPriceDiagram.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
