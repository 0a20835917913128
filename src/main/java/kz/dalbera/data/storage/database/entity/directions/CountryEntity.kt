package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in table "CountryEntity"; DepartWithCountryRelations joins a depart city's countryId to this
 * id, and both flow flags default to false.
 */
@Entity(tableName = "CountryEntity")
data class CountryEntity(
    @PrimaryKey
    val id: Int,
    val toPretext: String?,
    val nameAccusative: String?,
    val name: String,
    val alias: String,
    val position: Int?,
    val visaType: Int? = null,
    val countryCode: String = "",
    val isNeedVaccine: Boolean? = false,
    val entryRulesViewUrl: String? = "",
    var supportsHotelFlow: Boolean = false,
    var supportsTourFlow: Boolean = false,
)
