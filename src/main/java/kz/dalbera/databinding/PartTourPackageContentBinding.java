/*
 * Binds the views of the part_tour_package_content layout to typed final fields, so callers can
 * reach each widget without repeated lookups. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind finds each child by id, wraps each included
 * sub-layout in that sub-layout's own binding class, and hands all results to the private
 * constructor. bind stops at the first id it cannot find and throws, naming that id's resource.
 * Once built, the fields never change and point at the same views for the binding's lifetime.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartTourPackageContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. This is the same object as nsViewRoot, because bind casts the
   * one root view it receives for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAllExcursionsBtn;

  /**
   * This field is a nested binding, not a view. bind finds the included view under this id and
   * wraps it with PartOwnManagerBinding.bind, so its children are reached through this object. The
   * fields typed with other binding classes work the same way.
   */
  @NonNull
  public final PartOwnManagerBinding cvOwnManager;

  @NonNull
  public final PartEmergencyNumberBinding emergencyNumber;

  @NonNull
  public final FrameLayout flContainerTourStatus;

  @NonNull
  public final FrameLayout flHotelHeaderMyTour;

  @NonNull
  public final FrameLayout flToursContainerTourPackage;

  /**
   * Declared as plain View, so a widget of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View gapView;

  @NonNull
  public final LinearLayout llTourPackageFlights;

  @NonNull
  public final MyTourIncludesBinding myTourIncludes;

  /**
   * Filled without an id lookup: bind casts the root itself. It therefore equals what getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView nsViewRoot;

  @NonNull
  public final PartPayerLayoutBinding partPayerLayout;

  @NonNull
  public final ItemPromoBlockBinding partPromocode;

  @NonNull
  public final PartTemporaryDiscountBinding partTemporaryDiscount;

  @NonNull
  public final PartTourCashbackBinding partTourCashback;

  @NonNull
  public final ProgressBar pbExcursionsProgress;

  @NonNull
  public final RecyclerView rvDocumentsInPackage;

  @NonNull
  public final RecyclerView rvExcursions;

  @NonNull
  public final RecyclerView rvPassportTourPackage;

  @NonNull
  public final RecyclerView rvTourPackageFlights;

  @NonNull
  public final TextView tvDocumentDescription;

  @NonNull
  public final TextView tvDocumentsLabel;

  @NonNull
  public final TextView tvDocumentsNeedPrintMessage;

  @NonNull
  public final TextView tvExcursionsTitle;

  @NonNull
  public final TextView tvFlightsPackageTitle;

  @NonNull
  public final TextView tvHotelDetails;

  @NonNull
  public final TextView tvPackageNumber;

  @NonNull
  public final TextView tvPaidForTourPackage;

  @NonNull
  public final TextView tvTourIncludes;

  @NonNull
  public final TextView tvTourPackageFlightDetails;

  @NonNull
  public final TextView tvTouristPassportList;

  @NonNull
  public final ViewMyTourStatusBinding viewMyTourStatus;

  /**
   * Private, and only bind calls it, after every lookup has succeeded, so no argument arrives
   * null. Many parameters share a type, so arguments in the wrong order would still compile but
   * wire the wrong views into the wrong fields.
   */
  private PartTourPackageContentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAllExcursionsBtn, @NonNull PartOwnManagerBinding cvOwnManager,
      @NonNull PartEmergencyNumberBinding emergencyNumber,
      @NonNull FrameLayout flContainerTourStatus, @NonNull FrameLayout flHotelHeaderMyTour,
      @NonNull FrameLayout flToursContainerTourPackage, @NonNull View gapView,
      @NonNull LinearLayout llTourPackageFlights, @NonNull MyTourIncludesBinding myTourIncludes,
      @NonNull NestedScrollView nsViewRoot, @NonNull PartPayerLayoutBinding partPayerLayout,
      @NonNull ItemPromoBlockBinding partPromocode,
      @NonNull PartTemporaryDiscountBinding partTemporaryDiscount,
      @NonNull PartTourCashbackBinding partTourCashback, @NonNull ProgressBar pbExcursionsProgress,
      @NonNull RecyclerView rvDocumentsInPackage, @NonNull RecyclerView rvExcursions,
      @NonNull RecyclerView rvPassportTourPackage, @NonNull RecyclerView rvTourPackageFlights,
      @NonNull TextView tvDocumentDescription, @NonNull TextView tvDocumentsLabel,
      @NonNull TextView tvDocumentsNeedPrintMessage, @NonNull TextView tvExcursionsTitle,
      @NonNull TextView tvFlightsPackageTitle, @NonNull TextView tvHotelDetails,
      @NonNull TextView tvPackageNumber, @NonNull TextView tvPaidForTourPackage,
      @NonNull TextView tvTourIncludes, @NonNull TextView tvTourPackageFlightDetails,
      @NonNull TextView tvTouristPassportList, @NonNull ViewMyTourStatusBinding viewMyTourStatus) {
    this.rootView = rootView;
    this.btnAllExcursionsBtn = btnAllExcursionsBtn;
    this.cvOwnManager = cvOwnManager;
    this.emergencyNumber = emergencyNumber;
    this.flContainerTourStatus = flContainerTourStatus;
    this.flHotelHeaderMyTour = flHotelHeaderMyTour;
    this.flToursContainerTourPackage = flToursContainerTourPackage;
    this.gapView = gapView;
    this.llTourPackageFlights = llTourPackageFlights;
    this.myTourIncludes = myTourIncludes;
    this.nsViewRoot = nsViewRoot;
    this.partPayerLayout = partPayerLayout;
    this.partPromocode = partPromocode;
    this.partTemporaryDiscount = partTemporaryDiscount;
    this.partTourCashback = partTourCashback;
    this.pbExcursionsProgress = pbExcursionsProgress;
    this.rvDocumentsInPackage = rvDocumentsInPackage;
    this.rvExcursions = rvExcursions;
    this.rvPassportTourPackage = rvPassportTourPackage;
    this.rvTourPackageFlights = rvTourPackageFlights;
    this.tvDocumentDescription = tvDocumentDescription;
    this.tvDocumentsLabel = tvDocumentsLabel;
    this.tvDocumentsNeedPrintMessage = tvDocumentsNeedPrintMessage;
    this.tvExcursionsTitle = tvExcursionsTitle;
    this.tvFlightsPackageTitle = tvFlightsPackageTitle;
    this.tvHotelDetails = tvHotelDetails;
    this.tvPackageNumber = tvPackageNumber;
    this.tvPaidForTourPackage = tvPaidForTourPackage;
    this.tvTourIncludes = tvTourIncludes;
    this.tvTourPackageFlightDetails = tvTourPackageFlightDetails;
    this.tvTouristPassportList = tvTouristPassportList;
    this.viewMyTourStatus = viewMyTourStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received, which fulfils the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static PartTourPackageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is not attached anywhere, so the caller must place getRoot
    // into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTourPackageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is used only to build layout params for
    // the root. The real attaching is done below, so that root is the layout's own root rather
    // than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.part_tour_package_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root must be a NestedScrollView, or the casts in bind throw ClassCastException.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a NestedScrollView containing every listed id. Each
   * result is a fresh binding; calling bind twice on one tree yields two objects that share the
   * same views.
   */
  @NonNull
  public static PartTourPackageContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: a lookup that finds nothing breaks out, skipping the return, so control falls
    // to the throw below with id still holding the failed id. For example, if tvHotelDetails is
    // absent, the lookups before it succeed, id is left as R.id.tvHotelDetails, and the message
    // names that resource.
    missingId: {
      id = R.id.btnAllExcursionsBtn;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type on assignment, so a view of another class at this id throws
      // ClassCastException rather than breaking out.
      AppCompatButton btnAllExcursionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnAllExcursionsBtn == null) {
        break missingId;
      }

      id = R.id.cvOwnManager;
      View cvOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (cvOwnManager == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included view. A child missing there throws
      // from inside that call, before any later id in this method is checked.
      PartOwnManagerBinding binding_cvOwnManager = PartOwnManagerBinding.bind(cvOwnManager);

      id = R.id.emergencyNumber;
      View emergencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNumber == null) {
        break missingId;
      }
      PartEmergencyNumberBinding binding_emergencyNumber = PartEmergencyNumberBinding.bind(emergencyNumber);

      id = R.id.flContainerTourStatus;
      FrameLayout flContainerTourStatus = ViewBindings.findChildViewById(rootView, id);
      if (flContainerTourStatus == null) {
        break missingId;
      }

      id = R.id.flHotelHeaderMyTour;
      FrameLayout flHotelHeaderMyTour = ViewBindings.findChildViewById(rootView, id);
      if (flHotelHeaderMyTour == null) {
        break missingId;
      }

      id = R.id.flToursContainerTourPackage;
      FrameLayout flToursContainerTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (flToursContainerTourPackage == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.llTourPackageFlights;
      LinearLayout llTourPackageFlights = ViewBindings.findChildViewById(rootView, id);
      if (llTourPackageFlights == null) {
        break missingId;
      }

      // Resource ids keep the spelling used in the layout, so this snake_case id feeds the
      // camelCase field myTourIncludes.
      id = R.id.my_tour_includes;
      View myTourIncludes = ViewBindings.findChildViewById(rootView, id);
      if (myTourIncludes == null) {
        break missingId;
      }
      MyTourIncludesBinding binding_myTourIncludes = MyTourIncludesBinding.bind(myTourIncludes);

      // No lookup is made, and id keeps its previous value. A root of the wrong class fails here
      // with ClassCastException, not with the missing-view message.
      NestedScrollView nsViewRoot = (NestedScrollView) rootView;

      id = R.id.part_payer_layout;
      View partPayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partPayerLayout == null) {
        break missingId;
      }
      PartPayerLayoutBinding binding_partPayerLayout = PartPayerLayoutBinding.bind(partPayerLayout);

      id = R.id.partPromocode;
      View partPromocode = ViewBindings.findChildViewById(rootView, id);
      if (partPromocode == null) {
        break missingId;
      }
      ItemPromoBlockBinding binding_partPromocode = ItemPromoBlockBinding.bind(partPromocode);

      id = R.id.partTemporaryDiscount;
      View partTemporaryDiscount = ViewBindings.findChildViewById(rootView, id);
      if (partTemporaryDiscount == null) {
        break missingId;
      }
      PartTemporaryDiscountBinding binding_partTemporaryDiscount = PartTemporaryDiscountBinding.bind(partTemporaryDiscount);

      id = R.id.part_tour_cashback;
      View partTourCashback = ViewBindings.findChildViewById(rootView, id);
      if (partTourCashback == null) {
        break missingId;
      }
      PartTourCashbackBinding binding_partTourCashback = PartTourCashbackBinding.bind(partTourCashback);

      id = R.id.pbExcursionsProgress;
      ProgressBar pbExcursionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbExcursionsProgress == null) {
        break missingId;
      }

      id = R.id.rvDocumentsInPackage;
      RecyclerView rvDocumentsInPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentsInPackage == null) {
        break missingId;
      }

      id = R.id.rvExcursions;
      RecyclerView rvExcursions = ViewBindings.findChildViewById(rootView, id);
      if (rvExcursions == null) {
        break missingId;
      }

      id = R.id.rvPassportTourPackage;
      RecyclerView rvPassportTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPassportTourPackage == null) {
        break missingId;
      }

      id = R.id.rvTourPackageFlights;
      RecyclerView rvTourPackageFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvTourPackageFlights == null) {
        break missingId;
      }

      id = R.id.tvDocumentDescription;
      TextView tvDocumentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDescription == null) {
        break missingId;
      }

      id = R.id.tvDocumentsLabel;
      TextView tvDocumentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsLabel == null) {
        break missingId;
      }

      id = R.id.tvDocumentsNeedPrintMessage;
      TextView tvDocumentsNeedPrintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsNeedPrintMessage == null) {
        break missingId;
      }

      id = R.id.tvExcursionsTitle;
      TextView tvExcursionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExcursionsTitle == null) {
        break missingId;
      }

      id = R.id.tvFlightsPackageTitle;
      TextView tvFlightsPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightsPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvHotelDetails;
      TextView tvHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDetails == null) {
        break missingId;
      }

      id = R.id.tvPackageNumber;
      TextView tvPackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNumber == null) {
        break missingId;
      }

      id = R.id.tvPaidForTourPackage;
      TextView tvPaidForTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidForTourPackage == null) {
        break missingId;
      }

      id = R.id.tvTourIncludes;
      TextView tvTourIncludes = ViewBindings.findChildViewById(rootView, id);
      if (tvTourIncludes == null) {
        break missingId;
      }

      id = R.id.tvTourPackageFlightDetails;
      TextView tvTourPackageFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTourPackageFlightDetails == null) {
        break missingId;
      }

      id = R.id.tvTouristPassportList;
      TextView tvTouristPassportList = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristPassportList == null) {
        break missingId;
      }

      id = R.id.view_my_tour_status;
      View viewMyTourStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewMyTourStatus == null) {
        break missingId;
      }
      // Last lookup. Reaching the next statement means all ids resolved.
      ViewMyTourStatusBinding binding_viewMyTourStatus = ViewMyTourStatusBinding.bind(viewMyTourStatus);

      // The same rootView cast is repeated for the private root field, so rootView and nsViewRoot
      // are the same reference.
      return new PartTourPackageContentBinding((NestedScrollView) rootView, btnAllExcursionsBtn,
          binding_cvOwnManager, binding_emergencyNumber, flContainerTourStatus, flHotelHeaderMyTour,
          flToursContainerTourPackage, gapView, llTourPackageFlights, binding_myTourIncludes,
          nsViewRoot, binding_partPayerLayout, binding_partPromocode, binding_partTemporaryDiscount,
          binding_partTourCashback, pbExcursionsProgress, rvDocumentsInPackage, rvExcursions,
          rvPassportTourPackage, rvTourPackageFlights, tvDocumentDescription, tvDocumentsLabel,
          tvDocumentsNeedPrintMessage, tvExcursionsTitle, tvFlightsPackageTitle, tvHotelDetails,
          tvPackageNumber, tvPaidForTourPackage, tvTourIncludes, tvTourPackageFlightDetails,
          tvTouristPassportList, binding_viewMyTourStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into the readable
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, giving something like "Missing
    // required view with ID: kz.dalbera:id/gapView" when gapView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
