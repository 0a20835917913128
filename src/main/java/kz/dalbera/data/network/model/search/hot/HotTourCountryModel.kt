/*
 * Pairs a country with its tour count and lowest price.
 */
package kz.dalbera.data.network.model.search.hot

data class HotTourCountryModel(
    val country : HotCountryModel,
    val toursCount : Int,
    val minPrice : Int
)
