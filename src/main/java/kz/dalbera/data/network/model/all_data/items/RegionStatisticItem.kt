/*
 * Maps a region statistics entry parsed from JSON by its serialized names into a
 * RegionStatisticEntity for storage, with id stored as regionId.
 */
package kz.dalbera.data.network.model.all_data.items

import com.google.gson.annotations.SerializedName

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.directions.RegionStatisticEntity

/**
 * Every parameter has a default, so a JSON object missing a field leaves it at zero.
 */
data class RegionStatisticItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("minPrice")
    var minPrice: Double = 0.0,
    @SerializedName("popularity")
    var popularity: Int = 0
) : Convertable<RegionStatisticEntity> {

    override fun convert(): RegionStatisticEntity {
        // minPrice is truncated toward zero when stored, so 149.99 becomes 149 and the
        // fraction is lost.
        return RegionStatisticEntity(
            regionId = id,
            minPrice = minPrice.toInt(),
            popularity = popularity,
        )
    }

}
