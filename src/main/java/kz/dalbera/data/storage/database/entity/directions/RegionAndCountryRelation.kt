/*
 * Room query result pairing a region row with the country its countryId points to, typed as a
 * region relation.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Embedded
import androidx.room.Relation

data class RegionAndCountryRelation(
    @Embedded
    val regionModel: RegionsEntity,

    @Relation(
        parentColumn = "countryId",
        entityColumn = "id"
    )
    val countryModel: CountryEntity,

): RegionRelationImp
