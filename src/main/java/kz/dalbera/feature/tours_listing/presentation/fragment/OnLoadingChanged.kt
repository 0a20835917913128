/*
 * Stops the fragment's jobTimer when loading starts; false does nothing.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

internal fun TourListingFragment.onLoadingChanged(loading: Boolean) {
    if (loading)
        jobTimer.stop()
}
