/*
 * Binds the part_own_manager layout, whose root is a CardView, to ten typed public references: two
 * plain View dividers, an image, a LinearLayout, five TextViews and the card itself. inflate
 * creates the tree and delegates to bind. bind searches for nine children by id in declaration
 * order and reuses the root for ownManagerCard. Any absent child aborts with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dalbera.R;

public final class PartOwnManagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field is typed as plain View, so a view of any class with this id passes bind without a
   * cast failure; the same holds for the second divider.
   */
  @NonNull
  public final View divider1SocialLinkOwnManager;

  @NonNull
  public final View divider2SocialLinkOwnManager;

  @NonNull
  public final ImageView ivOwnManager;

  @NonNull
  public final LinearLayout llSocialLinkOwnManager;

  /**
   * This is the same object as the private root, exposed under its own name.
   */
  @NonNull
  public final CardView ownManagerCard;

  @NonNull
  public final TextView tvDescriptionOwnManager;

  @NonNull
  public final TextView tvNameOwnManager;

  @NonNull
  public final TextView tvPhoneOwnManager;

  @NonNull
  public final TextView tvTelegramOwnManager;

  @NonNull
  public final TextView tvWhatsAppOwnManager;

  private PartOwnManagerBinding(@NonNull CardView rootView,
      @NonNull View divider1SocialLinkOwnManager, @NonNull View divider2SocialLinkOwnManager,
      @NonNull ImageView ivOwnManager, @NonNull LinearLayout llSocialLinkOwnManager,
      @NonNull CardView ownManagerCard, @NonNull TextView tvDescriptionOwnManager,
      @NonNull TextView tvNameOwnManager, @NonNull TextView tvPhoneOwnManager,
      @NonNull TextView tvTelegramOwnManager, @NonNull TextView tvWhatsAppOwnManager) {
    this.rootView = rootView;
    this.divider1SocialLinkOwnManager = divider1SocialLinkOwnManager;
    this.divider2SocialLinkOwnManager = divider2SocialLinkOwnManager;
    this.ivOwnManager = ivOwnManager;
    this.llSocialLinkOwnManager = llSocialLinkOwnManager;
    this.ownManagerCard = ownManagerCard;
    this.tvDescriptionOwnManager = tvDescriptionOwnManager;
    this.tvNameOwnManager = tvNameOwnManager;
    this.tvPhoneOwnManager = tvPhoneOwnManager;
    this.tvTelegramOwnManager = tvTelegramOwnManager;
    this.tvWhatsAppOwnManager = tvWhatsAppOwnManager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartOwnManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartOwnManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a parent, when given, still shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.part_own_manager, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartOwnManagerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labelled block acts as an early exit. The id assigned just before each lookup is the one
    // reported after a break.
    missingId: {
      id = R.id.divider1SocialLinkOwnManager;
      View divider1SocialLinkOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (divider1SocialLinkOwnManager == null) {
        break missingId;
      }

      id = R.id.divider2SocialLinkOwnManager;
      View divider2SocialLinkOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (divider2SocialLinkOwnManager == null) {
        break missingId;
      }

      id = R.id.ivOwnManager;
      ImageView ivOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnManager == null) {
        break missingId;
      }

      id = R.id.llSocialLinkOwnManager;
      LinearLayout llSocialLinkOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (llSocialLinkOwnManager == null) {
        break missingId;
      }

      // The card is the root, and findChildViewById looks only beneath the root, so the root is
      // cast here instead of searched. A non-CardView root throws ClassCastException here, after
      // the first four lookups have passed.
      CardView ownManagerCard = (CardView) rootView;

      id = R.id.tvDescriptionOwnManager;
      TextView tvDescriptionOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionOwnManager == null) {
        break missingId;
      }

      id = R.id.tvNameOwnManager;
      TextView tvNameOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwnManager == null) {
        break missingId;
      }

      id = R.id.tvPhoneOwnManager;
      TextView tvPhoneOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOwnManager == null) {
        break missingId;
      }

      id = R.id.tvTelegramOwnManager;
      TextView tvTelegramOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramOwnManager == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppOwnManager;
      TextView tvWhatsAppOwnManager = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppOwnManager == null) {
        break missingId;
      }

      // rootView and ownManagerCard are passed as the same reference, so getRoot and
      // ownManagerCard return one object.
      return new PartOwnManagerBinding((CardView) rootView, divider1SocialLinkOwnManager,
          divider2SocialLinkOwnManager, ivOwnManager, llSocialLinkOwnManager, ownManagerCard,
          tvDescriptionOwnManager, tvNameOwnManager, tvPhoneOwnManager, tvTelegramOwnManager,
          tvWhatsAppOwnManager);
    }
    // Suppose tvTelegramOwnManager is absent. The seven earlier lookups succeed, id is left at
    // R.id.tvTelegramOwnManager, and the message ends with kz.dalbera:id/tvTelegramOwnManager.
    // tvWhatsAppOwnManager is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
