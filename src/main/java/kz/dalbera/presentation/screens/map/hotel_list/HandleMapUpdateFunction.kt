/*
 * Relays a nullable cluster wrapper to the fragment's handleMapUpdate, so a map update can be
 * handed over as a plain function value.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterWrapperForMapItem

private class HandleMapUpdateFunction(
    private val fragment: HotelsListMapFragment
) : (MarkerClusterWrapperForMapItem?) -> Unit {
    override fun invoke(clusters: MarkerClusterWrapperForMapItem?) {
        fragment.handleMapUpdate(clusters)
    }

}
