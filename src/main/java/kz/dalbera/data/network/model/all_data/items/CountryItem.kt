/*
 * Holds one country as Gson parses it from JSON, and turns it into a CountryEntity for storage
 * through convert, carrying each field across under the same name.
 */
package kz.dalbera.data.network.model.all_data.items

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.directions.CountryEntity

/**
 * Gson fills each field from its SerializedName key, so the JSON key "code" lands in countryCode.
 */
data class CountryItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("toPretext")
    val toPretext: String? = null,
    @SerializedName("nameAccusative")
    val nameAccusative: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("visaType")
    val visaType: Int? = null,
    @SerializedName("code")
    val countryCode: String?,
    @SerializedName("isNeedVaccine")
    val isNeedVaccine: Boolean,
    @SerializedName("entryRulesViewUrl")
    val entryRulesViewUrl: String?,
) : Convertable<CountryEntity> {

    override fun convert(): CountryEntity {
        // Only countryCode changes on the way: a missing code becomes an empty string, so the
        // entity never gets null there, while other nullable fields pass through as null.
        return CountryEntity(
            id = id,
            toPretext = toPretext,
            nameAccusative = nameAccusative,
            name = name,
            alias = alias,
            position = position,
            visaType = visaType,
            countryCode = countryCode ?: "",
            isNeedVaccine = isNeedVaccine,
            entryRulesViewUrl = entryRulesViewUrl,
        )
    }
}
