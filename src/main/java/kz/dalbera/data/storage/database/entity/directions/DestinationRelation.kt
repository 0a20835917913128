/*
 * Room query result that embeds a direction row and a departure relation, plus the country whose
 * id matches the row's countryId.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Embedded
import androidx.room.Relation

data class DestinationRelation(
    @Embedded
    val directionEntity: DirectionsEntity? = null,

    @Relation(
        parentColumn = "countryId",
        entityColumn = "id"
    )
    val countryEntity: CountryEntity,

    @Embedded
    val departRelation: DepartWithCountryRelations? = null
)
