/*
 * Wraps the order screen layout, rooted in a RelativeLayout, as typed fields for a chat badge, a
 * phone icon, a custom toolbar, a content frame, a progress frame and a loading animation. inflate
 * always ends in bind, and bind may also receive a root inflated elsewhere. bind looks up the six
 * children by id in declaration order, leaves a labelled block at the first null, and throws with
 * that child's resource name. Otherwise it builds the binding with all six views.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kz.dalbera.R;
import kz.dalbera.view.CustomBadgeImage;
import kz.dalbera.view.widgets.GravityToolbar;

/**
 * View binding for {@link R.layout.activity_order}
 */
public final class ActivityOrderBinding implements ViewBinding {
	public final CustomBadgeImage chatButton;
	public final FrameLayout flContainerTourOrder;
	public final FrameLayout flProgress;
	public final LottieAnimationView lavPageLoader;
	public final ImageView phone;
	public final GravityToolbar tbTourOrder;
	/**
	 * This is the root returned by getRoot. It is cast from the view given to bind only after
	 * every child is found.
	 */
	private final RelativeLayout rootView;

	private ActivityOrderBinding(
			RelativeLayout rootView,
			CustomBadgeImage chatButton,
			FrameLayout flContainerTourOrder,
			FrameLayout flProgress,
			LottieAnimationView lavPageLoader,
			ImageView phone,
			GravityToolbar tbTourOrder) {
		this.rootView = rootView;
		this.chatButton = chatButton;
		this.flContainerTourOrder = flContainerTourOrder;
		this.flProgress = flProgress;
		this.lavPageLoader = lavPageLoader;
		this.phone = phone;
		this.tbTourOrder = tbTourOrder;
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	public static ActivityOrderBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The layout is inflated without attaching, so adding it to parent is left to the flag
		// below. If attachToParent is true, parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.activity_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The check order is chatButton, flContainerTourOrder, flProgress, lavPageLoader, phone,
	 * tbTourOrder. If both flProgress and phone are absent, the message names flProgress.
	 */
	public static ActivityOrderBinding bind(View rootView) {
		// Any missing view breaks out of the block with its id left in "id".
		int id;
		missingId: {
			// id is reassigned before each lookup, so when the block breaks it still holds the id
			// that failed.
			id = R.id.chatButton;
			CustomBadgeImage chatButton = ViewBindings.findChildViewById(rootView, id);
			if (chatButton == null) {
				break missingId;
			}

			id = R.id.flContainerTourOrder;
			FrameLayout flContainerTourOrder = ViewBindings.findChildViewById(rootView, id);
			if (flContainerTourOrder == null) {
				break missingId;
			}

			id = R.id.flProgress;
			FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
			if (flProgress == null) {
				break missingId;
			}

			id = R.id.lavPageLoader;
			LottieAnimationView lavPageLoader = ViewBindings.findChildViewById(rootView, id);
			if (lavPageLoader == null) {
				break missingId;
			}

			id = R.id.phone;
			ImageView phone = ViewBindings.findChildViewById(rootView, id);
			if (phone == null) {
				break missingId;
			}

			id = R.id.tbTourOrder;
			GravityToolbar tbTourOrder = ViewBindings.findChildViewById(rootView, id);
			if (tbTourOrder == null) {
				break missingId;
			}

			// The cast runs only after all six lookups succeed. A root that is not a
			// RelativeLayout throws ClassCastException here instead.
			return new ActivityOrderBinding((RelativeLayout) rootView, chatButton, flContainerTourOrder, flProgress,
					lavPageLoader, phone, tbTourOrder);
		}
		// getResourceName turns the integer id into a name such as package:id/phone for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
