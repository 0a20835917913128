/*
 * Holds typed references to the views of the tour status card: price, paid and to-pay amounts with
 * their containers, full and partial payment buttons with hint texts, a bonus checkbox with its
 * row, and a services list. Both inflate overloads build the tree from
 * R.layout.view_my_tour_status and pass its root to bind. Bind checks each required child in turn
 * and only then calls the private constructor. The root card is exposed twice, through getRoot and
 * through tourStatusContainer, and both refer to the same object. A missing child stops bind with
 * a NullPointerException carrying that child's resource name.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class ViewMyTourStatusBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; bind casts the incoming view to CardView, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bonusAmountTV;

  @NonNull
  public final TextView descriptionTV;

  /**
   * Typed as LinearLayout, not a Button; the separate TextViews fullPaymentButtonTextTV and
   * fullPaymentButtonHintTV are bound alongside it.
   */
  @NonNull
  public final LinearLayout fullPaymentButton;

  @NonNull
  public final TextView fullPaymentButtonHintTV;

  @NonNull
  public final TextView fullPaymentButtonTextTV;

  @NonNull
  public final TextView fullPaymentHintTV;

  @NonNull
  public final TextView fullPriceAmountTV;

  @NonNull
  public final LinearLayout fullPriceContainer;

  @NonNull
  public final TextView paidAmountTV;

  @NonNull
  public final LinearLayout paidContainer;

  /**
   * Also a LinearLayout, with partialPaymentButtonTextTV and partialPaymentButtonHintTV bound
   * alongside it in the same way as the full payment button.
   */
  @NonNull
  public final LinearLayout partialPaymentButton;

  @NonNull
  public final TextView partialPaymentButtonHintTV;

  @NonNull
  public final TextView partialPaymentButtonTextTV;

  @NonNull
  public final LinearLayout paymentContainer;

  /**
   * The binding only locates this list; an adapter and layout manager still have to be set by the
   * caller before it shows anything.
   */
  @NonNull
  public final RecyclerView rvServicesPriceTourPackage;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView toPayAmountTV;

  @NonNull
  public final LinearLayout toPayContainer;

  /**
   * The root card itself, not a child: bind fills it by casting rootView, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CardView tourStatusContainer;

  @NonNull
  public final TextView tvTourIncludesScroll;

  @NonNull
  public final TextView underPriceHint;

  @NonNull
  public final CheckBox useBonusesCheckBox;

  @NonNull
  public final LinearLayout useBonusesLayout;

  /**
   * Takes 24 views in field order, with the root first; bind passes the same card twice, as
   * rootView and as tourStatusContainer.
   */
  private ViewMyTourStatusBinding(@NonNull CardView rootView, @NonNull TextView bonusAmountTV,
      @NonNull TextView descriptionTV, @NonNull LinearLayout fullPaymentButton,
      @NonNull TextView fullPaymentButtonHintTV, @NonNull TextView fullPaymentButtonTextTV,
      @NonNull TextView fullPaymentHintTV, @NonNull TextView fullPriceAmountTV,
      @NonNull LinearLayout fullPriceContainer, @NonNull TextView paidAmountTV,
      @NonNull LinearLayout paidContainer, @NonNull LinearLayout partialPaymentButton,
      @NonNull TextView partialPaymentButtonHintTV, @NonNull TextView partialPaymentButtonTextTV,
      @NonNull LinearLayout paymentContainer, @NonNull RecyclerView rvServicesPriceTourPackage,
      @NonNull TextView titleTV, @NonNull TextView toPayAmountTV,
      @NonNull LinearLayout toPayContainer, @NonNull CardView tourStatusContainer,
      @NonNull TextView tvTourIncludesScroll, @NonNull TextView underPriceHint,
      @NonNull CheckBox useBonusesCheckBox, @NonNull LinearLayout useBonusesLayout) {
    // Plain reference assignments with no checks, because bind has already rejected every missing
    // view.
    this.rootView = rootView;
    this.bonusAmountTV = bonusAmountTV;
    this.descriptionTV = descriptionTV;
    this.fullPaymentButton = fullPaymentButton;
    this.fullPaymentButtonHintTV = fullPaymentButtonHintTV;
    this.fullPaymentButtonTextTV = fullPaymentButtonTextTV;
    this.fullPaymentHintTV = fullPaymentHintTV;
    this.fullPriceAmountTV = fullPriceAmountTV;
    this.fullPriceContainer = fullPriceContainer;
    this.paidAmountTV = paidAmountTV;
    this.paidContainer = paidContainer;
    this.partialPaymentButton = partialPaymentButton;
    this.partialPaymentButtonHintTV = partialPaymentButtonHintTV;
    this.partialPaymentButtonTextTV = partialPaymentButtonTextTV;
    this.paymentContainer = paymentContainer;
    this.rvServicesPriceTourPackage = rvServicesPriceTourPackage;
    this.titleTV = titleTV;
    this.toPayAmountTV = toPayAmountTV;
    this.toPayContainer = toPayContainer;
    this.tourStatusContainer = tourStatusContainer;
    this.tvTourIncludesScroll = tvTourIncludesScroll;
    this.underPriceHint = underPriceHint;
    this.useBonusesCheckBox = useBonusesCheckBox;
    this.useBonusesLayout = useBonusesLayout;
  }

  /**
   * The covariant return hands callers the CardView directly, so card-specific setters need no
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not applied against any container.
   */
  @NonNull
  public static ViewMyTourStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyTourStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card itself, which bind requires to
    // be a CardView.
    View root = inflater.inflate(R.layout.view_my_tour_status, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout; lookups go in field order, and only
   * the first missing view is reported.
   */
  @NonNull
  public static ViewMyTourStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Every lookup sets id first, so breaking out leaves id on the failing view; success returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bonusAmountTV;
      // findChildViewById is generic, so the assignment casts the found view to TextView; a view
      // with this id but another class throws ClassCastException rather than breaking out.
      TextView bonusAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountTV == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.fullPaymentButton;
      LinearLayout fullPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentButton == null) {
        break missingId;
      }

      id = R.id.fullPaymentButtonHintTV;
      TextView fullPaymentButtonHintTV = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentButtonHintTV == null) {
        break missingId;
      }

      id = R.id.fullPaymentButtonTextTV;
      TextView fullPaymentButtonTextTV = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentButtonTextTV == null) {
        break missingId;
      }

      id = R.id.fullPaymentHintTV;
      TextView fullPaymentHintTV = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentHintTV == null) {
        break missingId;
      }

      id = R.id.fullPriceAmountTV;
      TextView fullPriceAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceAmountTV == null) {
        break missingId;
      }

      id = R.id.fullPriceContainer;
      LinearLayout fullPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceContainer == null) {
        break missingId;
      }

      id = R.id.paidAmountTV;
      TextView paidAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountTV == null) {
        break missingId;
      }

      id = R.id.paidContainer;
      LinearLayout paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }

      id = R.id.partialPaymentButton;
      LinearLayout partialPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentButton == null) {
        break missingId;
      }

      id = R.id.partialPaymentButtonHintTV;
      TextView partialPaymentButtonHintTV = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentButtonHintTV == null) {
        break missingId;
      }

      id = R.id.partialPaymentButtonTextTV;
      TextView partialPaymentButtonTextTV = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentButtonTextTV == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.rvServicesPriceTourPackage;
      RecyclerView rvServicesPriceTourPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvServicesPriceTourPackage == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toPayAmountTV;
      TextView toPayAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (toPayAmountTV == null) {
        break missingId;
      }

      id = R.id.toPayContainer;
      LinearLayout toPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (toPayContainer == null) {
        break missingId;
      }

      // There is no lookup or null check, because the card is the root view. This cast runs only
      // after the 18 lookups above succeed, so a non-CardView root with an earlier missing child
      // reports that missing id rather than a ClassCastException.
      CardView tourStatusContainer = (CardView) rootView;

      // id is set again here because the root cast above left it on toPayContainer.
      id = R.id.tvTourIncludesScroll;
      TextView tvTourIncludesScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvTourIncludesScroll == null) {
        break missingId;
      }

      id = R.id.underPriceHint;
      TextView underPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (underPriceHint == null) {
        break missingId;
      }

      id = R.id.useBonusesCheckBox;
      CheckBox useBonusesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (useBonusesCheckBox == null) {
        break missingId;
      }

      id = R.id.useBonusesLayout;
      LinearLayout useBonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (useBonusesLayout == null) {
        break missingId;
      }

      // This cast repeats the one made for tourStatusContainer, so both constructor arguments are
      // the same CardView.
      return new ViewMyTourStatusBinding((CardView) rootView, bonusAmountTV, descriptionTV,
          fullPaymentButton, fullPaymentButtonHintTV, fullPaymentButtonTextTV, fullPaymentHintTV,
          fullPriceAmountTV, fullPriceContainer, paidAmountTV, paidContainer, partialPaymentButton,
          partialPaymentButtonHintTV, partialPaymentButtonTextTV, paymentContainer,
          rvServicesPriceTourPackage, titleTV, toPayAmountTV, toPayContainer, tourStatusContainer,
          tvTourIncludesScroll, underPriceHint, useBonusesCheckBox, useBonusesLayout);
    }
    // Maps the failed id back to a readable name, such as kz.dalbera:id/paidAmountTV, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
