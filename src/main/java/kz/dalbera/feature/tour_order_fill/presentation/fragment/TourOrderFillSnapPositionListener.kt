/*
 * Acts as a snap position callback for SnapOnScrollListener that reacts to no position at all.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.view.listeners.SnapOnScrollListener

class TourOrderFillSnapPositionListener : SnapOnScrollListener.OnSnapPositionChangeListener {
	override fun onSnapPositionChange(position: Int) {
		// Snap position changes are ignored.
	}
}
