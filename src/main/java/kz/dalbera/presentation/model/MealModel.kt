/*
 * Holds a meal as a parcelable presentation value and converts it to and from the storage entities
 * MealEntity and TempMealEntity, copying id, name and short name field by field.
 */
package kz.dalbera.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.all.MealEntity
import kz.dalbera.data.storage.database.entity.all.TempMealEntity

@Parcelize
data class MealModel(
    var mealId: String,
    val name: String,
    val shortName: String
) : Convertable<MealEntity>, Parcelable {

    override fun convert(): MealEntity =
        MealEntity(id = mealId, name = name, nameShort = shortName)

    companion object {
        fun convertFromEntity(entity: MealEntity): MealModel =
            MealModel(mealId = entity.id, name = entity.name, shortName = entity.nameShort)
        fun convertFromEntity(entity: TempMealEntity): MealModel =
            MealModel(mealId = entity.id, name = entity.name, shortName = entity.nameShort)
    }

    // Meals are considered equal by name alone
    override fun equals(other: Any?): Boolean {
        return if (other is MealModel)
            this.name == other.name
        else
            false
    }

    /**
     * Hashes only name so it agrees with equals; two meals that differ only in mealId or shortName
     * become one entry in a set or one map key.
     */
    override fun hashCode(): Int = name.hashCode()

}
