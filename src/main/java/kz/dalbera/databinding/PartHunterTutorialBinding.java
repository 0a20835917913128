/*
 * Binds the part_hunter_tutorial layout: a ConstraintLayout root holding a finish button, a mask
 * view and a VideoView. inflate builds the tree and calls bind, which finds those three children
 * by id in that order. The first one that is absent is reported through a NullPointerException.
 * The root appears twice in the result, once as the private root and once as the public
 * llVideoTutorialHunter field.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartHunterTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTutorialFinish;

  @NonNull
  public final ConstraintLayout llVideoTutorialHunter;

  @NonNull
  public final View viewMasKTutorialHunter;

  @NonNull
  public final VideoView vvTutorialHunter;

  private PartHunterTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTutorialFinish,
      @NonNull ConstraintLayout llVideoTutorialHunter, @NonNull View viewMasKTutorialHunter,
      @NonNull VideoView vvTutorialHunter) {
    this.rootView = rootView;
    this.btnTutorialFinish = btnTutorialFinish;
    this.llVideoTutorialHunter = llVideoTutorialHunter;
    this.viewMasKTutorialHunter = viewMasKTutorialHunter;
    this.vvTutorialHunter = vvTutorialHunter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHunterTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHunterTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true the parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.part_hunter_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHunterTutorialBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can read the last id
    // attempted.
    int id;
    missingId: {
      id = R.id.btnTutorialFinish;
      AppCompatButton btnTutorialFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialFinish == null) {
        break missingId;
      }

      // This field is the root itself, obtained by cast rather than by a child lookup, so it can
      // never be missing and refers to the same object as rootView.
      ConstraintLayout llVideoTutorialHunter = (ConstraintLayout) rootView;

      id = R.id.viewMasKTutorialHunter;
      View viewMasKTutorialHunter = ViewBindings.findChildViewById(rootView, id);
      if (viewMasKTutorialHunter == null) {
        break missingId;
      }

      id = R.id.vvTutorialHunter;
      VideoView vvTutorialHunter = ViewBindings.findChildViewById(rootView, id);
      if (vvTutorialHunter == null) {
        break missingId;
      }

      return new PartHunterTutorialBinding((ConstraintLayout) rootView, btnTutorialFinish,
          llVideoTutorialHunter, viewMasKTutorialHunter, vvTutorialHunter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
