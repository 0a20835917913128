/*
 * Loads a profile row together with its nationality row, as one query result.
 */
package kz.dalbera.data.storage.database.entity.user

import androidx.room.Embedded
import androidx.room.Relation
import kz.dalbera.data.storage.database.entity.all.NationalityEntity

/**
 * Room matches nationalityId to NationalityEntity.id, leaving nationalityEntity null when nothing
 * matches.
 */
data class ProfileRelation(
    @Embedded val profileEntity: ProfileEntity,
    @Relation(
        parentColumn = "nationalityId",
        entityColumn = "id",
        entity = NationalityEntity::class
    ) val nationalityEntity: NationalityEntity?
)
