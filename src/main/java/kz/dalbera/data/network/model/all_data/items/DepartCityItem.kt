/*
 * Holds one departure city as Gson parses it from JSON, and copies it into a DepartCitiesEntity
 * through convert.
 */
package kz.dalbera.data.network.model.all_data.items

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity

data class DepartCityItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("nameGenitive")
    val nameGenitive: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("alternativeId")
    val alternativeId: Int?,
) : Convertable<DepartCitiesEntity> {

    /**
     * Copies all six fields one to one with no defaults applied, so nameGenitive and alternativeId
     * stay null in the entity whenever the JSON left them out.
     */
    override fun convert(): DepartCitiesEntity {
        return DepartCitiesEntity(
            id = id,
            nameGenitive = nameGenitive,
            name = name,
            alias = alias,
            countryId = countryId,
            alternativeId = alternativeId,
        )
    }
}
