/*
 * Binds a layout with a ConstraintLayout root containing a calendar, two switches, a loading
 * animation, two text views, a container and two included divider parts. inflate builds the tree
 * and passes it to bind. bind resolves the nine children in declaration order, wraps each included
 * divider in its own PartDividerLineBinding, and constructs the binding only when everything is
 * found. A missing child stops the process with a NullPointerException carrying the child's
 * resource name.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.common.databinding.PartDividerLineBinding;
import kz.dalbera.view.widgets.SwitchButton;
import kz.dalbera.view.widgets.calendar_view.CalendarView;

public final class FragmentDateSearchCalendarBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  /**
   * ignoreDivider and ignoreDivider1 include the same divider layout under two ids; each is bound
   * on its own subtree, so their inner views do not get mixed up even though they share ids
   * inside.
   */
  @NonNull
  public final PartDividerLineBinding ignoreDivider;

  @NonNull
  public final PartDividerLineBinding ignoreDivider1;

  @NonNull
  public final LinearLayout llMinPrice;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final SwitchButton swChooseDateType;

  @NonNull
  public final SwitchButton swMinPrice;

  @NonNull
  public final TextView tvChoosingDates;

  @NonNull
  public final TextView tvMinPriceTitle;

  /**
   * Private so that instances exist only after bind has confirmed every view, keeping the public
   * fields non-null.
   */
  private FragmentDateSearchCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull PartDividerLineBinding ignoreDivider,
      @NonNull PartDividerLineBinding ignoreDivider1, @NonNull LinearLayout llMinPrice,
      @NonNull LottieAnimationView lottieLoader, @NonNull SwitchButton swChooseDateType,
      @NonNull SwitchButton swMinPrice, @NonNull TextView tvChoosingDates,
      @NonNull TextView tvMinPriceTitle) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.ignoreDivider = ignoreDivider;
    this.ignoreDivider1 = ignoreDivider1;
    this.llMinPrice = llMinPrice;
    this.lottieLoader = lottieLoader;
    this.swChooseDateType = swChooseDateType;
    this.swMinPrice = swMinPrice;
    this.tvChoosingDates = tvChoosingDates;
    this.tvMinPriceTitle = tvMinPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSearchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSearchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added exactly once, by addView, when requested;
    // that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_date_search_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSearchCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so leaving this labeled block by break carries the failed
    // id out. For example, if only llMinPrice is missing, both dividers bind and then
    // R.id.llMinPrice is reported.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.ignoreDivider;
      View ignoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider == null) {
        break missingId;
      }
      // The nested bind checks the divider's own children and can throw on its own, before
      // ignoreDivider1 is examined.
      PartDividerLineBinding binding_ignoreDivider = PartDividerLineBinding.bind(ignoreDivider);

      id = R.id.ignoreDivider1;
      View ignoreDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider1 == null) {
        break missingId;
      }
      PartDividerLineBinding binding_ignoreDivider1 = PartDividerLineBinding.bind(ignoreDivider1);

      id = R.id.llMinPrice;
      LinearLayout llMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMinPrice == null) {
        break missingId;
      }

      id = R.id.lottieLoader;
      // The view's class is taken from the variable, so a mismatched view under this id causes a
      // ClassCastException.
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.swChooseDateType;
      SwitchButton swChooseDateType = ViewBindings.findChildViewById(rootView, id);
      if (swChooseDateType == null) {
        break missingId;
      }

      id = R.id.swMinPrice;
      SwitchButton swMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (swMinPrice == null) {
        break missingId;
      }

      id = R.id.tvChoosingDates;
      TextView tvChoosingDates = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosingDates == null) {
        break missingId;
      }

      id = R.id.tvMinPriceTitle;
      TextView tvMinPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentDateSearchCalendarBinding((ConstraintLayout) rootView, calendar,
          binding_ignoreDivider, binding_ignoreDivider1, llMinPrice, lottieLoader, swChooseDateType,
          swMinPrice, tvChoosingDates, tvMinPriceTitle);
    }
    // The id is turned into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
