/*
 * Binds the part_covid_block layout, whose FrameLayout root doubles as clOrderCovid and holds one
 * TextView found by id. The inflate overloads build the tree and defer to bind. bind fails with a
 * NullPointerException naming the id if that TextView is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartCovidBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final FrameLayout clOrderCovid;

  @NonNull
  public final TextView faqButtonCovid;

  private PartCovidBlockBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clOrderCovid,
      @NonNull TextView faqButtonCovid) {
    this.rootView = rootView;
    this.clOrderCovid = clOrderCovid;
    this.faqButtonCovid = faqButtonCovid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartCovidBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartCovidBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is added to on the next
    // line.
    View root = inflater.inflate(R.layout.part_covid_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartCovidBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root is used as-is with no lookup, so id is not set here. id is always assigned before
      // the only break, which is what lets the code after the block read it.
      FrameLayout clOrderCovid = (FrameLayout) rootView;

      id = R.id.faqButtonCovid;
      TextView faqButtonCovid = ViewBindings.findChildViewById(rootView, id);
      if (faqButtonCovid == null) {
        break missingId;
      }

      return new PartCovidBlockBinding((FrameLayout) rootView, clOrderCovid, faqButtonCovid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
