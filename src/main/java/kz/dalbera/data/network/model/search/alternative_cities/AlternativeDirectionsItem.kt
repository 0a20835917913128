/*
 * Turns one deserialized alternative-directions entry, a departure city id with its list of
 * direction ids, into an AlternativeDirectionsEntity row through convert().
 */
package kz.dalbera.data.network.model.search.alternative_cities

import com.google.gson.annotations.SerializedName

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.directions.AlternativeDirectionsEntity

data class AlternativeDirectionsItem(
    @SerializedName("departCityId") val departCityId: Int?,
    @SerializedName("directionIds") val directionIds: List<Int> = emptyList()
) : Convertable<AlternativeDirectionsEntity> {
    /**
     * Copies both fields unchanged, so a null departCityId stays null in the entity.
     */
    override fun convert(): AlternativeDirectionsEntity {
        return AlternativeDirectionsEntity(
            departCityId = departCityId,
            directionIds = directionIds
        )
    }
}
