/*
 * Holds a domain and a base path; AppConfigurationParamsData nests it as its hotelImage field.
 */
package kz.dalbera.data.network.model.config

data class AppConfigurationHotelData(
    val domain: String,
    val basePath: String,
)
