/*
 * Builds a typed holder for the views of the bottom_sheet_dialog_order layout, which has a
 * NestedScrollView root. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each required child id in a fixed order, wraps the four divider children with
 * PartDividerLineBinding.bind, and passes everything to the private constructor. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException that names it, so every
 * returned instance has all of its fields set. The fields are final and assigned once, so callers
 * read the same view objects for the life of the binding.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;

public final class BottomSheetDialogOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView; bind
   * casts whatever view it is given to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout BookOrCallLayout;

  @NonNull
  public final Button btnBookInApp;

  @NonNull
  public final Button btnBookWithManager;

  /**
   * The four divider fields hold PartDividerLineBinding wrappers rather than raw views. bind
   * builds each wrapper from the child it finds under the matching divider id.
   */
  @NonNull
  public final PartDividerLineBinding dividerBook;

  @NonNull
  public final PartDividerLineBinding dividerSafeMoney;

  @NonNull
  public final ImageView ivMoneySafe;

  @NonNull
  public final ImageView ivPriceLock;

  @NonNull
  public final ImageView ivQuickBook;

  @NonNull
  public final PartDividerLineBinding priceDivider;

  @NonNull
  public final PartDividerLineBinding titleDivider;

  @NonNull
  public final TextView tvBookWithManager;

  @NonNull
  public final TextView tvMoneySafeText;

  @NonNull
  public final TextView tvMoneySafeTitle;

  @NonNull
  public final TextView tvPriceLockText;

  @NonNull
  public final TextView tvPriceLockTitle;

  @NonNull
  public final TextView tvQuickBookText;

  @NonNull
  public final TextView tvQuickBookTitle;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor stores the references without checking them again.
   */
  private BottomSheetDialogOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout BookOrCallLayout, @NonNull Button btnBookInApp,
      @NonNull Button btnBookWithManager, @NonNull PartDividerLineBinding dividerBook,
      @NonNull PartDividerLineBinding dividerSafeMoney, @NonNull ImageView ivMoneySafe,
      @NonNull ImageView ivPriceLock, @NonNull ImageView ivQuickBook,
      @NonNull PartDividerLineBinding priceDivider, @NonNull PartDividerLineBinding titleDivider,
      @NonNull TextView tvBookWithManager, @NonNull TextView tvMoneySafeText,
      @NonNull TextView tvMoneySafeTitle, @NonNull TextView tvPriceLockText,
      @NonNull TextView tvPriceLockTitle, @NonNull TextView tvQuickBookText,
      @NonNull TextView tvQuickBookTitle, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.BookOrCallLayout = BookOrCallLayout;
    this.btnBookInApp = btnBookInApp;
    this.btnBookWithManager = btnBookWithManager;
    this.dividerBook = dividerBook;
    this.dividerSafeMoney = dividerSafeMoney;
    this.ivMoneySafe = ivMoneySafe;
    this.ivPriceLock = ivPriceLock;
    this.ivQuickBook = ivQuickBook;
    this.priceDivider = priceDivider;
    this.titleDivider = titleDivider;
    this.tvBookWithManager = tvBookWithManager;
    this.tvMoneySafeText = tvMoneySafeText;
    this.tvMoneySafeTitle = tvMoneySafeTitle;
    this.tvPriceLockText = tvPriceLockText;
    this.tvPriceLockTitle = tvPriceLockTitle;
    this.tvQuickBookText = tvQuickBookText;
    this.tvQuickBookTitle = tvQuickBookTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from and the root is left
   * unattached, so the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static BottomSheetDialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. attachToRoot is
    // false so that the value returned here is the inflated view rather than the parent; the view
    // is attached separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_order, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by id under rootView. On success it returns a binding whose root is
   * rootView cast to NestedScrollView, so a root of another type raises ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static BottomSheetDialogOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that was not found. For example, if BookOrCallLayout and btnBookInApp
    // are found but btnBookWithManager is not, id equals R.id.btnBookWithManager when the block
    // exits.
    missingId: {
      id = R.id.BookOrCallLayout;
      RelativeLayout BookOrCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (BookOrCallLayout == null) {
        break missingId;
      }

      id = R.id.btnBookInApp;
      Button btnBookInApp = ViewBindings.findChildViewById(rootView, id);
      if (btnBookInApp == null) {
        break missingId;
      }

      id = R.id.btnBookWithManager;
      Button btnBookWithManager = ViewBindings.findChildViewById(rootView, id);
      if (btnBookWithManager == null) {
        break missingId;
      }

      // Divider ids are first found as plain Views and only then bound, so a missing divider is
      // reported through the same missing-id path as the other children.
      id = R.id.dividerBook;
      View dividerBook = ViewBindings.findChildViewById(rootView, id);
      if (dividerBook == null) {
        break missingId;
      }
      // Bound right after its null check, so a wrapper is created only for a view that exists.
      PartDividerLineBinding binding_dividerBook = PartDividerLineBinding.bind(dividerBook);

      id = R.id.dividerSafeMoney;
      View dividerSafeMoney = ViewBindings.findChildViewById(rootView, id);
      if (dividerSafeMoney == null) {
        break missingId;
      }
      PartDividerLineBinding binding_dividerSafeMoney = PartDividerLineBinding.bind(dividerSafeMoney);

      id = R.id.ivMoneySafe;
      ImageView ivMoneySafe = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneySafe == null) {
        break missingId;
      }

      id = R.id.ivPriceLock;
      ImageView ivPriceLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceLock == null) {
        break missingId;
      }

      id = R.id.ivQuickBook;
      ImageView ivQuickBook = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickBook == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }
      PartDividerLineBinding binding_priceDivider = PartDividerLineBinding.bind(priceDivider);

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }
      PartDividerLineBinding binding_titleDivider = PartDividerLineBinding.bind(titleDivider);

      id = R.id.tvBookWithManager;
      TextView tvBookWithManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBookWithManager == null) {
        break missingId;
      }

      id = R.id.tvMoneySafeText;
      TextView tvMoneySafeText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySafeText == null) {
        break missingId;
      }

      id = R.id.tvMoneySafeTitle;
      TextView tvMoneySafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySafeTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceLockText;
      TextView tvPriceLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLockText == null) {
        break missingId;
      }

      id = R.id.tvPriceLockTitle;
      TextView tvPriceLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLockTitle == null) {
        break missingId;
      }

      id = R.id.tvQuickBookText;
      TextView tvQuickBookText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBookText == null) {
        break missingId;
      }

      id = R.id.tvQuickBookTitle;
      TextView tvQuickBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBookTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded. The arguments follow the
      // constructor's parameter order, which is the lookup order with the cast root placed first.
      return new BottomSheetDialogOrderBinding((NestedScrollView) rootView, BookOrCallLayout,
          btnBookInApp, btnBookWithManager, binding_dividerBook, binding_dividerSafeMoney,
          ivMoneySafe, ivPriceLock, ivQuickBook, binding_priceDivider, binding_titleDivider,
          tvBookWithManager, tvMoneySafeText, tvMoneySafeTitle, tvPriceLockText, tvPriceLockTitle,
          tvQuickBookText, tvQuickBookTitle, tvTitleLabel);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view rather than a bare number. The call throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are not attempted once one fails, so any further missing ids surface only on
    // later calls, after this one resolves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
