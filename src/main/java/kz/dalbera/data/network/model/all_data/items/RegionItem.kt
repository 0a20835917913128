/*
 * Carries a region read from JSON and copies it into a RegionsEntity, adding a position given by
 * the caller.
 */
package kz.dalbera.data.network.model.all_data.items

import com.google.gson.annotations.SerializedName
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity

data class RegionItem (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("countryId")
    val countyID: Int,
    @SerializedName("isNeedVaccine")
    val isNeedVaccine: Boolean,
    @SerializedName("showContactsWhenNotFound")
    val showContactsWhenNotFound: Boolean = false
){

    /**
     * These flags sit outside the constructor and start as false, and toEntity copies whatever
     * values they hold when it is called.
     */
    var supportsHotelFlow: Boolean = false
    var supportsTourFlow: Boolean = false

    /**
     * position is stored as given, with no check of its range. The countyID field fills the
     * entity's countryId.
     */
    fun toEntity(position:Int): RegionsEntity{
        return RegionsEntity(
            id = id,
            name = name,
            countryId = countyID,
            alias = alias,
            position = position,
            isNeedVaccine = isNeedVaccine,
            showContactsWhenNotFound = showContactsWhenNotFound,
            supportsHotelFlow = supportsHotelFlow,
            supportsTourFlow = supportsTourFlow
        )
    }

}
