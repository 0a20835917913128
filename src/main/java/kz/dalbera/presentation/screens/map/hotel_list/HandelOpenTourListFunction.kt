/*
 * A function value that hands a map item directly to the fragment's handelOpenTourList, unchanged.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import kz.dalbera.data.network.model.httpSearch.HttpMapModel

private class HandelOpenTourListFunction(
    private val fragment: HotelsListMapFragment
) : (HttpMapModel) -> Unit {
    override fun invoke(item: HttpMapModel) {
        fragment.handelOpenTourList(item)
    }
}
