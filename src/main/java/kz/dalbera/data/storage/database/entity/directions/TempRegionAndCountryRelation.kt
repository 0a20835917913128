/*
 * Room relation that pairs a temp_regions row with the CountryEntity whose id matches its
 * countryId.
 */
package kz.dalbera.data.storage.database.entity.directions

import androidx.room.Embedded
import androidx.room.Relation

data class TempRegionAndCountryRelation(
    @Embedded
    val regionModel: TempRegionsEntity,
    @Relation(
        parentColumn = "countryId",
        entityColumn = "id"
    )
    val countryModel: CountryEntity
): RegionRelationImp
