/*
 * Wraps the map-list screen layout as typed fields: a FrameLayout root holding a floating action
 * button and a container frame. Callers either inflate the layout through inflate, which always
 * ends in bind, or hand an already inflated root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent.
 */
package kz.dalbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kz.dalbera.R;

/**
 * View binding for {@link R.layout.activity_hotel_list_map}
 */
public final class ActivityHotelListMapBinding implements ViewBinding {
	public final FloatingActionButton fabMap;
	public final FrameLayout flToursMapContainer;
	private final FrameLayout rootView;

	private ActivityHotelListMapBinding(
			FrameLayout rootView,
			FloatingActionButton fabMap,
			FrameLayout flToursMapContainer) {
		this.rootView = rootView;
		this.fabMap = fabMap;
		this.flToursMapContainer = flToursMapContainer;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static ActivityHotelListMapBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityHotelListMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The layout is inflated without attaching, so bind works on the bare root. When
		// attachToParent is true, parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.activity_hotel_list_map, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityHotelListMapBinding bind(View rootView) {
		// Any missing view breaks out of the block with its id left in "id".
		int id;
		// The lookup order sets which id is reported. If both children are absent, only fabMap is
		// named.
		missingId: {
			id = R.id.fabMap;
			FloatingActionButton fabMap = ViewBindings.findChildViewById(rootView, id);
			if (fabMap == null) {
				break missingId;
			}

			id = R.id.flToursMapContainer;
			FrameLayout flToursMapContainer = ViewBindings.findChildViewById(rootView, id);
			if (flToursMapContainer == null) {
				break missingId;
			}

			// The root is cast only after both children are found. A root that is not a
			// FrameLayout throws ClassCastException here, not the missing-view error.
			return new ActivityHotelListMapBinding((FrameLayout) rootView, fabMap, flToursMapContainer);
		}
		// getResourceName turns the integer id into a name of the form package:id/fabMap, so the
		// message names the view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
