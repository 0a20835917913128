/*
 * Holds two non-null Int values, mainSearch and hotelSearch, which AppConfigurationParamsData
 * carries as maxLoadTime.
 */
package kz.dalbera.data.network.model.config

data class MaxLoadTimeData(
    val mainSearch: Int,
    val hotelSearch: Int,
)
