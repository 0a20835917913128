package kz.dalbera.data.network.model.all_data

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.all_data.range.NightsRange
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.data.storage.database.entity.all.RangeEntity

data class DefaultValues (
    @SerializedName("departCityId")
    val departCityId: Int? = null,
    @SerializedName("countryId")
    val countryId: Int? = null,
    @SerializedName("dateFrom")
    var dateFrom: String,
    @SerializedName("nights")
    val nightsRange: NightsRange? = null
) : Convertable<DefaultEntity> {

    /**
     * A missing country or departure city falls back to id 1. Region, star and meal lists start
     * empty and isFlex is set true. A missing nights range yields a default RangeEntity; otherwise to
     * goes before from.
     */
    override fun convert(): DefaultEntity {
        return DefaultEntity(
            countryId = countryId ?: 1,
            departCityId = departCityId ?: 1,
            dateFrom = dateFrom,
            regionIdList = listOf(),
            starsList = listOf(),
            mealsIds = listOf(),
            isFlex = true,
            nightsRange = nightsRange?.let { RangeEntity(it.to, it.from) } ?: RangeEntity()
        )
    }
}
