/*
 * Room entity for a departure city in "cities_depart"; DepartWithCountryRelations matches its
 * countryId against CountryEntity.id to load the city's country.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cities_depart")
data class DepartCitiesEntity (
    @PrimaryKey
    val id: Int,
    val name: String,
    val alias: String,
    val countryId: Int,
    val nameGenitive: String? = null,
    var countryCode: String? = null,
    val alternativeId: Int? = null,
)
