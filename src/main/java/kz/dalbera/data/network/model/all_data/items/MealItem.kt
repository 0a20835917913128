/*
 * Converts a meal from the network into a MealEntity.
 */
package kz.dalbera.data.network.model.all_data.items

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.all.MealEntity

data class MealItem(
    val id : Int?,
    val name: String,
    val nameShort: String?,
    val shortName: String
) : Convertable<MealEntity> {
    /**
     * A null id falls back to nameShort and then to shortName, so id 5 gives "5", and null id and
     * nameShort give shortName.
     */
    override fun convert(): MealEntity =
        MealEntity(
            id = id?.toString() ?: nameShort ?: shortName,
            name = name,
            nameShort = nameShort ?: shortName
        )
}
