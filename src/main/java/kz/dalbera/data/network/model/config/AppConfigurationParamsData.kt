/*
 * Groups the app configuration values, including nested hotel, load-time and bank-credit objects;
 * only shortsTTL and storiesTTL may be null, and every other field is required.
 */
package kz.dalbera.data.network.model.config

data class AppConfigurationParamsData(
    val mainDomain: String,
    val hotelImage: AppConfigurationHotelData,
    val tourTTL: Int,
    val shortsTTL: Int?,
    val storiesTTL: Int?,
    val maxLoadTime: MaxLoadTimeData,
    val bankCredit: BankCreditModel,
    val language: String,
)
