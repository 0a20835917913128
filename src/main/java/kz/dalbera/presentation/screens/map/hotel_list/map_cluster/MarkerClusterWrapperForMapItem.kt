/*
 * Groups marker cluster items, flagged as coming from a hotel list or not.
 */
package kz.dalbera.presentation.screens.map.hotel_list.map_cluster

class MarkerClusterWrapperForMapItem(
    val isHotelList: Boolean = false,
    val list: MutableList<MarkerClusterItem>
)
