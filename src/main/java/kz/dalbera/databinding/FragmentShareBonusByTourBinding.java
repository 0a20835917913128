/*
 * Wraps the fragment_share_bonus_by_tour layout: inflate builds the tree and hands its root to
 * bind, which looks up seven required children in a fixed order, builds the nested binding of the
 * included progress part, and returns a binding only if every lookup succeeds. The first missing
 * id ends the search and is reported in a NullPointerException; ids after it are not checked.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * Holds the views of R.layout.fragment_share_bonus_by_tour, sharing the bonuses of a tour with
 * friends.
 * Every field is non-null once bind returns, because bind throws before construction if any
 * view is missing.
 */
public final class FragmentShareBonusByTourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final PartProgressBarBinding progress;

  @NonNull
  public final RecyclerView rvPromoCodes;

  @NonNull
  public final RecyclerView rvUsersPromo;

  @NonNull
  public final GravityToolbar tbBonus;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvPromoCodes;

  private FragmentShareBonusByTourBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull PartProgressBarBinding progress,
      @NonNull RecyclerView rvPromoCodes, @NonNull RecyclerView rvUsersPromo,
      @NonNull GravityToolbar tbBonus, @NonNull TextView textView7,
      @NonNull TextView tvPromoCodes) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.progress = progress;
    this.rvPromoCodes = rvPromoCodes;
    this.rvUsersPromo = rvUsersPromo;
    this.tbBonus = tbBonus;
    this.textView7 = textView7;
    this.tvPromoCodes = tvPromoCodes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBonusByTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBonusByTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts to FrameLayout;
    // passing parent still lets it shape the root's layout params, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_share_bonus_by_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBonusByTourBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the throw with id set to that view; for example, if
    // tbBonus and textView7 are both absent, only tbBonus is named.
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.progress;
      // Taken as a plain View because it is the root of an included layout, whose own binding is
      // built next; an exception from that bind leaves this method directly instead of going
      // through the missing-id throw.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PartProgressBarBinding binding_progress = PartProgressBarBinding.bind(progress);

      id = R.id.rvPromoCodes;
      RecyclerView rvPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCodes == null) {
        break missingId;
      }

      id = R.id.rvUsersPromo;
      RecyclerView rvUsersPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvUsersPromo == null) {
        break missingId;
      }

      id = R.id.tbBonus;
      // findChildViewById searches below rootView and casts the match to the declared type, so a
      // view with this id but another class fails here with ClassCastException.
      GravityToolbar tbBonus = ViewBindings.findChildViewById(rootView, id);
      if (tbBonus == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvPromoCodes;
      TextView tvPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodes == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-view error.
      return new FragmentShareBonusByTourBinding((FrameLayout) rootView, applyButton,
          binding_progress, rvPromoCodes, rvUsersPromo, tbBonus, textView7, tvPromoCodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
