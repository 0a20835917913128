/*
 * Room result type that pairs a departure city row with the CountryEntity whose id equals that
 * city's countryId.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Embedded
import androidx.room.Relation

data class DepartWithCountryRelations(
    @Embedded val departEntity: DepartCitiesEntity,
    @Relation(
        parentColumn = "countryId",
        entityColumn = "id")
    val departCountryEntity: CountryEntity
)
