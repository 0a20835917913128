/*
 * Navigation for each selected-params emission: the router opens hotel info from the host
 * activity.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import kz.dalbera.hot_tours_listing_v2.presentation.data.HotToursListingV2SelectedParams

internal suspend fun HotToursListingV2Fragment.collectSelectedParams(
    value: HotToursListingV2SelectedParams
) {
    // requireActivity throws if the fragment is not attached to an activity.
    router.openHotelInfoFeature(requireActivity(), value)
}
