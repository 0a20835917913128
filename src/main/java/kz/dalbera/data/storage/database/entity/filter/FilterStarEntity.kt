/*
 * Groups a star count with its hotel count, minimum price and hotel category; id defaults to zero.
 */
package kz.dalbera.data.storage.database.entity.filter

data class FilterStarEntity(
    var id: Int = 0,
    val countStars: Int,
    val hotelCount: Int,
    val minPrice: Double,
    val hotelCategory: Int
)
