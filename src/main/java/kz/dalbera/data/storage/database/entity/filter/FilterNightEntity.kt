/*
 * Pairs a night count with its minimum price and hotel category; id defaults to zero.
 */
package kz.dalbera.data.storage.database.entity.filter

data class FilterNightEntity(
    var id: Int = 0,
    val nights: Int,
    val minPrice: Double,
    val hotelCategory: Int
)
