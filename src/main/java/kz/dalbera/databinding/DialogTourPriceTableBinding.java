/*
 * Binds the views of the dialog_tour_price_table layout, whose root is a ScrollView, into final
 * fields so callers can reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or hand an already inflated
 * root straight to bind. bind looks up twelve required children in a fixed order and wraps the two
 * included parts in their own binding classes. The first child that is not found stops the chain
 * and raises a NullPointerException naming its resource id, so no instance is built while a view
 * is missing.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;

import kz.dalbera.R;

/**
 * Holds one reference per required view, and every field is final. All fields are set once by the
 * private constructor, which only bind calls.
 */
public final class DialogTourPriceTableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ScrollView because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView btnSaveSelectedDate;

  @NonNull
  public final FrameLayout flAnimCardTourList;

  /**
   * Nested binding for an included part. This class only checks that the include's root id exists
   * and then leaves the inner lookups to that binding.
   */
  @NonNull
  public final PartCalendarDateControlsBinding partCalendarControl;

  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlContentPriceDialog;

  @NonNull
  public final RecyclerView rvNightsCount;

  @NonNull
  public final RecyclerView rvPriceTable;

  @NonNull
  public final StandaloneScrollBar scrollbarView;

  @NonNull
  public final ShimmerFrameLayout skeletonPriceTable;

  @NonNull
  public final TextView tvShowTours;

  @NonNull
  public final TextView tvTitlePriceTable;

  /**
   * Reached only from bind after every lookup has returned a view, so none of the arguments is
   * null here.
   */
  private DialogTourPriceTableBinding(@NonNull ScrollView rootView,
      @NonNull CardView btnSaveSelectedDate, @NonNull FrameLayout flAnimCardTourList,
      @NonNull PartCalendarDateControlsBinding partCalendarControl,
      @NonNull PartNoConnectionBinding partNoConnection, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlContentPriceDialog, @NonNull RecyclerView rvNightsCount,
      @NonNull RecyclerView rvPriceTable, @NonNull StandaloneScrollBar scrollbarView,
      @NonNull ShimmerFrameLayout skeletonPriceTable, @NonNull TextView tvShowTours,
      @NonNull TextView tvTitlePriceTable) {
    this.rootView = rootView;
    this.btnSaveSelectedDate = btnSaveSelectedDate;
    this.flAnimCardTourList = flAnimCardTourList;
    this.partCalendarControl = partCalendarControl;
    this.partNoConnection = partNoConnection;
    this.progress = progress;
    this.rlContentPriceDialog = rlContentPriceDialog;
    this.rvNightsCount = rvNightsCount;
    this.rvPriceTable = rvPriceTable;
    this.scrollbarView = scrollbarView;
    this.skeletonPriceTable = skeletonPriceTable;
    this.tvShowTours = tvShowTours;
    this.tvTitlePriceTable = tvTitlePriceTable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. The root is therefore
   * inflated with no container to supply its layout params.
   */
  @NonNull
  public static DialogTourPriceTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTourPriceTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that it can supply the root's layout params. Attachment is done by the
    // explicit addView below, so attachToParent true needs a non-null parent because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.dialog_tour_price_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything. rootView must be the root of this layout, because it is cast to
   * ScrollView once all children are found.
   */
  @NonNull
  public static DialogTourPriceTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labelled block, skips the return and lands on the throw
    // with id still holding the failed id. For example, if rvPriceTable is absent, id equals
    // R.id.rvPriceTable at the break and the message names that resource.
    missingId: {
      id = R.id.btnSaveSelectedDate;
      CardView btnSaveSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSelectedDate == null) {
        break missingId;
      }

      id = R.id.flAnimCardTourList;
      FrameLayout flAnimCardTourList = ViewBindings.findChildViewById(rootView, id);
      if (flAnimCardTourList == null) {
        break missingId;
      }

      id = R.id.partCalendarControl;
      View partCalendarControl = ViewBindings.findChildViewById(rootView, id);
      if (partCalendarControl == null) {
        break missingId;
      }
      // The include's root is bound right away. Any exception from that call propagates before the
      // remaining ids are looked up.
      PartCalendarDateControlsBinding binding_partCalendarControl = PartCalendarDateControlsBinding.bind(partCalendarControl);

      id = R.id.partNoConnection;
      View partNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (partNoConnection == null) {
        break missingId;
      }
      PartNoConnectionBinding binding_partNoConnection = PartNoConnectionBinding.bind(partNoConnection);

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

      id = R.id.rvNightsCount;
      RecyclerView rvNightsCount = ViewBindings.findChildViewById(rootView, id);
      if (rvNightsCount == null) {
        break missingId;
      }

      id = R.id.rvPriceTable;
      RecyclerView rvPriceTable = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceTable == null) {
        break missingId;
      }

      id = R.id.scrollbarView;
      StandaloneScrollBar scrollbarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarView == null) {
        break missingId;
      }

      id = R.id.skeletonPriceTable;
      ShimmerFrameLayout skeletonPriceTable = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPriceTable == null) {
        break missingId;
      }

      id = R.id.tvShowTours;
      TextView tvShowTours = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTours == null) {
        break missingId;
      }

      id = R.id.tvTitlePriceTable;
      TextView tvTitlePriceTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePriceTable == null) {
        break missingId;
      }

      // Another root type would fail this cast with a ClassCastException, even though every lookup
      // succeeded.
      return new DialogTourPriceTableBinding((ScrollView) rootView, btnSaveSelectedDate,
          flAnimCardTourList, binding_partCalendarControl, binding_partNoConnection, progress,
          rlContentPriceDialog, rvNightsCount, rvPriceTable, scrollbarView, skeletonPriceTable,
          tvShowTours, tvTitlePriceTable);
    }
    // Reached only through a break. The local name repeats the label name, which Java permits
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
