package kz.dalbera.presentation.screens.my_tour.tour_packages

import kz.dalbera.view.listeners.SnapOnScrollListener

/**
 * Stateless no-op, so one instance can serve any number of scroll listeners.
 */
class SnapPositionChangeListener : SnapOnScrollListener.OnSnapPositionChangeListener {

    // Snap position changes are intentionally ignored.
    override fun onSnapPositionChange(position: Int) {
    }
}
