/*
 * Holds a star filter option (a star count, a hotel count and a minimum price) as a Parcelable so
 * it can be passed in Android bundles, built from its stored entity.
 */
package kz.dalbera.presentation.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.data.storage.database.entity.filter.FilterStarEntity

@Parcelize
data class FilterStarModel(
    val countStars: Int,
    val hotelCount: Int,
    val minPrice: Double
) :
    Parcelable {

    companion object {
        /**
         * Copies all three values straight across with no checks or conversion, so whatever the
         * entity stores reaches the model unchanged.
         */
        fun convertFromEntity(entity: FilterStarEntity): FilterStarModel {
            return FilterStarModel(
                countStars = entity.countStars,
                hotelCount = entity.hotelCount,
                minPrice = entity.minPrice
            )
        }
    }

}
