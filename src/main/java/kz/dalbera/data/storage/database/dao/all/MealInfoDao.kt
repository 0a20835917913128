/*
 * Stores meal rows in the meals table. It fetches them all, by a list or set of ids, by a single
 * id, or through an existence check.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.data.storage.database.entity.all.MealEntity

@Dao
interface MealInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMeals(mealsData: List<MealEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMeal(meal: MealEntity)

    @Query("SELECT * FROM meals")
    fun getMealsList(): List<MealEntity>

    /**
     * This and getMealsByIds run the same query and differ only in taking a List or a Set. A
     * duplicated id still returns its row once.
     */
    @Query("SELECT * FROM meals WHERE id in (:ids)")
    fun getMatchedMeals(ids: List<String>): List<MealEntity>

    @Query("SELECT * FROM meals WHERE id IN (:array)")
    fun getMealsByIds(array: Set<String>): List<MealEntity>

    /**
     * Uses LIKE, so ids differing only in ASCII case still match. isMealExist uses exact =
     * comparison instead, so the two can disagree for the same id.
     */
    @Query("SELECT * FROM meals WHERE id LIKE :id")
    fun getMealById(id: String): MealEntity?

    @Query("SELECT EXISTS (SELECT 1 FROM meals WHERE id = :id)")
    fun isMealExist(id: String): Boolean

    @Query("DELETE FROM meals")
    fun clearTable()
}
