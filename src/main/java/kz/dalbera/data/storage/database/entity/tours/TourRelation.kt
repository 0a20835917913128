/*
 * Room query result that embeds one tour row and attaches the hotel and meal rows matched by
 * resource id, plus a temporary meal row linked through its tournId.
 */
package kz.dalbera.data.storage.database.entity.tours

import androidx.room.Embedded
import androidx.room.Relation
import kz.dalbera.data.storage.database.entity.all.MealEntity
import kz.dalbera.data.storage.database.entity.all.TempMealEntity

/**
 * Each related field stays null when no child row matches its parent column.
 */
data class TourRelation(
    @Embedded val tourDataEntity: TourDataEntity,
    @Relation(
        parentColumn = "hotelResId",
        entityColumn = "resourceId"
    )
    val hotelDataEntity: HotelDataEntity? = null,
    @Relation(
        parentColumn = "mealResId",
        entityColumn = "resourceId"
    )
    val mealEntity: MealEntity? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "tournId"
    )
    val tempMealEntity: TempMealEntity? = null
)
