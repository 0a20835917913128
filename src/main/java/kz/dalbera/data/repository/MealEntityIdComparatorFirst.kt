package kz.dalbera.data.repository

import kz.dalbera.data.storage.database.entity.all.MealEntity

/**
 * Orders meal entities ascending by id, for use with sorting functions.
 */
class MealEntityIdComparatorFirst : Comparator<MealEntity> {
    override fun compare(o1: MealEntity, o2: MealEntity): Int {
        return compareValues(o1.id, o2.id)
    }
}
