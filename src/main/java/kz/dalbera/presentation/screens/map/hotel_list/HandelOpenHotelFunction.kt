/*
 * A function value that passes a chosen map item straight to the fragment's handelOpenHotel.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import kz.dalbera.data.network.model.httpSearch.HttpMapModel

private class HandelOpenHotelFunction(
    private val fragment: HotelsListMapFragment
) : (HttpMapModel) -> Unit {
    override fun invoke(item: HttpMapModel) {
        fragment.handelOpenHotel(item)
    }
}
