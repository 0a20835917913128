/*
 * Has the same two fields as FilterRegionEntity, a zero-defaulted id and a hotel category, but as
 * a separate type.
 */
package kz.dalbera.data.storage.database.entity.filter

data class FilterTempRegionEntity(
    var id: Int = 0,
    val hotelCategory: Int
)
