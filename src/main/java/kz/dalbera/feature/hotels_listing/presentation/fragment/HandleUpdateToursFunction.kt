/*
 * Forwards a nullable list of hotel models to the fragment's handleUpdateTours as a
 * (List<HttpHotelModel>?) -> Unit callback.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.presentation.model.tour.HttpHotelModel

internal class HandleUpdateToursFunction(
    private val fragment: HotelsListFragment
) : (List<HttpHotelModel>?) -> Unit {
    override fun invoke(tours: List<HttpHotelModel>?) {
        fragment.handleUpdateTours(tours)
    }
}
