/*
 * Holds one hotel's id, name, category, region and country names, plus an optional photo link and
 * flag.
 */
package kz.dalbera.data.network.model.order.tour

data class HotelsTourDetailsResponseV2(
    val id: Int,
    val name: String,
    val category: String,
    val regionName: String,
    val countryName: String,
    val photoLink: String?,
    val isGoodChoice: Boolean?
)
