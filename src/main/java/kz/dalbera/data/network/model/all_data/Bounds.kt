/*
 * Age bounds read by Gson for adults, children and child ages. convert() turns them into a
 * BoundsEntity for storage, mapping each range on its own.
 */
package kz.dalbera.data.network.model.all_data

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.all_data.range.AgeRange
import kz.dalbera.data.storage.database.entity.all.BoundsEntity
import kz.dalbera.data.storage.database.entity.all.RangeEntity

data class Bounds (
    @SerializedName("adults")
    val adults: AgeRange? = null,
    @SerializedName("child")
    val child: AgeRange? = null,
    @SerializedName("childAges")
    val childAges: AgeRange? = null
) : Convertable<BoundsEntity> {

    override fun convert(): BoundsEntity {
        return BoundsEntity(
            adults = if (adults != null) { RangeEntity(adults.max, adults.min) } else RangeEntity(),
            child = if (child != null) { RangeEntity(child.max, child.min) } else RangeEntity(),
            childAges = if (childAges != null) { RangeEntity(childAges.max, childAges.min) } else RangeEntity()
        )
    }
}
