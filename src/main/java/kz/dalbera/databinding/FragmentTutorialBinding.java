/*
 * Binds the fragment_tutorial layout, with a RelativeLayout root, to four typed fields: a button,
 * a divider, a page indicator and a ScrollableViewPager. inflate creates the root and delegates to
 * bind, which resolves each child id in order and throws on the first one it cannot find. An
 * instance therefore exists only when all four views are present.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;

import kz.dalbera.R;
import kz.dalbera.view.widgets.ScrollableViewPager;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnTutorial;

  @NonNull
  public final View dividerTutorial;

  @NonNull
  public final PageIndicator piTutorial;

  @NonNull
  public final ScrollableViewPager vpTutorial;

  /**
   * Private; only bind calls it, after all four lookups have succeeded.
   */
  private FragmentTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnTutorial, @NonNull View dividerTutorial,
      @NonNull PageIndicator piTutorial, @NonNull ScrollableViewPager vpTutorial) {
    this.rootView = rootView;
    this.btnTutorial = btnTutorial;
    this.dividerTutorial = dividerTutorial;
    this.piTutorial = piTutorial;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent;
    // attaching happens on the next lines when requested.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // The ids are checked in the order written. If piTutorial is missing, the search stops there,
    // vpTutorial is never looked up, and the exception reports piTutorial alone.
    missingId: {
      id = R.id.btnTutorial;
      AppCompatButton btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.dividerTutorial;
      // Declared as a plain View, so any view type carrying this id satisfies the lookup.
      View dividerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (dividerTutorial == null) {
        break missingId;
      }

      id = R.id.piTutorial;
      PageIndicator piTutorial = ViewBindings.findChildViewById(rootView, id);
      if (piTutorial == null) {
        break missingId;
      }

      id = R.id.vpTutorial;
      ScrollableViewPager vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentTutorialBinding((RelativeLayout) rootView, btnTutorial, dividerTutorial,
          piTutorial, vpTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
