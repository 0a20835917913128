/*
 * Turns the fragment's handelHotelList into a function value that forwards each nullable list it
 * receives unchanged.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import kz.dalbera.data.network.model.httpSearch.HttpMapModel

private class HandelHotelListFunction(
    private val fragment: HotelsListMapFragment
) : (List<HttpMapModel>?) -> Unit {
    override fun invoke(hotelList: List<HttpMapModel>?) {
        fragment.handelHotelList(hotelList)
    }

}
