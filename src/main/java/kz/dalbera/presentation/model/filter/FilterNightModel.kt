/*
 * Parcelable filter option pairing a night count with its minimum price, built from a stored
 * entity row.
 */
package kz.dalbera.presentation.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.data.storage.database.entity.filter.FilterNightEntity

@Parcelize
data class FilterNightModel(
    val nights: Int,
    val minPrice: Double,
    var isMinPrice: Boolean = false
) : Parcelable {
    companion object {
        /**
         * isMinPrice is not taken from the entity, so each converted model starts with it false.
         */
        fun convertFromEntity(entity: FilterNightEntity): FilterNightModel {
            return FilterNightModel(
                nights = entity.nights,
                minPrice = entity.minPrice
            )
        }
    }
}
