/*
 * Plain data class pairing a hotel class label with its hotel count, minimum price and category;
 * id defaults to zero and is the only mutable field.
 */
package kz.dalbera.data.storage.database.entity.filter

data class FilterHotelClassEntity(
    var id: Int = 0,
    val hotelClass: String,
    val hotelsCount: Int,
    val minPrice: Double,
    val hotelCategory: Int
)
