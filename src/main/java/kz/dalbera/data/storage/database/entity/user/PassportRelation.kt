/*
 * Room query result that pairs a passport row with the nationality row whose id equals its
 * nationalityId, or with null when none matches.
 */
package kz.dalbera.data.storage.database.entity.user

import androidx.room.Embedded
import androidx.room.Relation
import kz.dalbera.data.storage.database.entity.all.NationalityEntity

data class PassportRelation(
    @Embedded val passport: PassportEntity,
    @Relation(
        parentColumn = "nationalityId",
        entityColumn = "id"
    )
    val nationalityEntity: NationalityEntity?
)
