/*
 * Holds just an id, defaulting to zero, and an integer hotel category.
 */
package kz.dalbera.data.storage.database.entity.filter

data class FilterRegionEntity(
    var id: Int = 0,
    val hotelCategory: Int
)
