/*
 * Holds typed references to the child views of the tour suggestion screen, found once so callers
 * can use them without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.tour_suggestion_screen_layout and passes it to bind. Bind finds each required child by
 * id, wraps the two included sub-layouts in their own bindings, and only then calls the private
 * constructor. The first child it cannot find stops binding with a NullPointerException naming
 * that child, so a returned instance has every field set.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.view.widgets.StolenFlowLayout;

/**
 * Its fields are final and set only by the private constructor, which bind reaches after every
 * lookup succeeds, so a binding never holds a null view.
 */
public final class TourSuggestionScreenLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind casts the supplied view to RelativeLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseSelectedHotels;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageButton btnSearchClear;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final FrameLayout flSelectedHotels;

  @NonNull
  public final StolenFlowLayout flowLayoutSelectedHotels;

  @NonNull
  public final View gapView;

  @NonNull
  public final LinearLayout noDataStub;

  @NonNull
  public final LottieAnimationView noDataStubAnim;

  /**
   * A nested binding for the included no-connection part, built by PartNoConnectionBinding.bind on
   * the view found under part_no_connection, not the raw view.
   */
  @NonNull
  public final PartNoConnectionBinding partNoConnection;

  /**
   * Likewise a nested binding for the included progress bar layout, not the view itself.
   */
  @NonNull
  public final ItemProgressBarBinding progressBar;

  @NonNull
  public final Toolbar searchControlBlock;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView tvCountHiddenHotels;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private TourSuggestionScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChooseSelectedHotels, @NonNull ImageView btnReset,
      @NonNull ImageButton btnSearchClear, @NonNull FrameLayout contentWrapper,
      @NonNull FrameLayout flSelectedHotels, @NonNull StolenFlowLayout flowLayoutSelectedHotels,
      @NonNull View gapView, @NonNull LinearLayout noDataStub,
      @NonNull LottieAnimationView noDataStubAnim, @NonNull PartNoConnectionBinding partNoConnection,
      @NonNull ItemProgressBarBinding progressBar, @NonNull Toolbar searchControlBlock,
      @NonNull AppCompatEditText searchInput, @NonNull RecyclerView searchResultList,
      @NonNull TextView tvCountHiddenHotels) {
    this.rootView = rootView;
    this.btnChooseSelectedHotels = btnChooseSelectedHotels;
    this.btnReset = btnReset;
    this.btnSearchClear = btnSearchClear;
    this.contentWrapper = contentWrapper;
    this.flSelectedHotels = flSelectedHotels;
    this.flowLayoutSelectedHotels = flowLayoutSelectedHotels;
    this.gapView = gapView;
    this.noDataStub = noDataStub;
    this.noDataStubAnim = noDataStubAnim;
    this.partNoConnection = partNoConnection;
    this.progressBar = progressBar;
    this.searchControlBlock = searchControlBlock;
    this.searchInput = searchInput;
    this.searchResultList = searchResultList;
    this.tvCountHiddenHotels = tvCountHiddenHotels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container; use the three-argument form when they matter.
   */
  @NonNull
  public static TourSuggestionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only to resolve layout parameters and attaches by hand when asked;
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static TourSuggestionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself rather
    // than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.tour_suggestion_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id, so when several children are
   * absent only the first of them is reported.
   */
  @NonNull
  public static TourSuggestionScreenLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so breaking out leaves id on the view that failed; a
    // full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnChooseSelectedHotels;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // but another class throws ClassCastException instead of breaking out.
      AppCompatButton btnChooseSelectedHotels = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSelectedHotels == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearchClear;
      ImageButton btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      FrameLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.flSelectedHotels;
      FrameLayout flSelectedHotels = ViewBindings.findChildViewById(rootView, id);
      if (flSelectedHotels == null) {
        break missingId;
      }

      id = R.id.flowLayoutSelectedHotels;
      StolenFlowLayout flowLayoutSelectedHotels = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSelectedHotels == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.noDataStub;
      LinearLayout noDataStub = ViewBindings.findChildViewById(rootView, id);
      if (noDataStub == null) {
        break missingId;
      }

      id = R.id.noDataStubAnim;
      LottieAnimationView noDataStubAnim = ViewBindings.findChildViewById(rootView, id);
      if (noDataStubAnim == null) {
        break missingId;
      }

      // The include is found as a plain View and then wrapped, so only its absence breaks out
      // here; checking its own children is left to PartNoConnectionBinding.bind.
      id = R.id.part_no_connection;
      View part_no_connection = ViewBindings.findChildViewById(rootView, id);
      if (part_no_connection == null) {
        break missingId;
      }
      PartNoConnectionBinding binding_part_no_connection = PartNoConnectionBinding.bind(part_no_connection);

      // Same pattern as the no-connection include: the id must resolve before
      // ItemProgressBarBinding.bind receives the view.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ItemProgressBarBinding binding_progressBar = ItemProgressBarBinding.bind(progressBar);

      id = R.id.searchControlBlock;
      Toolbar searchControlBlock = ViewBindings.findChildViewById(rootView, id);
      if (searchControlBlock == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tvCountHiddenHotels;
      TextView tvCountHiddenHotels = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHiddenHotels == null) {
        break missingId;
      }

      return new TourSuggestionScreenLayoutBinding((RelativeLayout) rootView,
          btnChooseSelectedHotels, btnReset, btnSearchClear, contentWrapper, flSelectedHotels,
          flowLayoutSelectedHotels, gapView, noDataStub, noDataStubAnim, binding_part_no_connection,
          binding_progressBar, searchControlBlock, searchInput, searchResultList,
          tvCountHiddenHotels);
    }
    // id still holds the lookup that broke out, so the message names that view, for example
    // "kz.dalbera:id/searchInput".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
