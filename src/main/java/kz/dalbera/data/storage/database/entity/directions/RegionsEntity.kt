/*
 * Room table of regions keyed by an id that Room does not generate; a nullable countryId links
 * each region to a country.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "regions")
data class RegionsEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val name: String?,
    val countryId: Int?,
    val alias: String?,
    val position: Int,
    val isNeedVaccine: Boolean? = false,
    val showContactsWhenNotFound: Boolean = false,
    var supportsHotelFlow: Boolean = false,
    var supportsTourFlow: Boolean = false,
)
