/*
 * Integer range read from a RangeEntity, with both ends inclusive.
 */
package kz.dalbera.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.dalbera.data.storage.database.entity.all.RangeEntity

@Parcelize
data class RangeModel(
    var max: Int = 0,
    var min: Int = 0
) : Parcelable {

    companion object {

        fun convertFromEntity(entity: RangeEntity): RangeModel =
            RangeModel(max = entity.max, min = entity.min)
    }

    /**
     * A null value gives false; if min is above max the range is empty, so min 1, max 5 accepts 5
     * but min 5, max 1 accepts nothing.
     */
    fun isInRange(value: Int?) =
        value?.let { IntRange(min, max).contains(it) } ?: false

}
