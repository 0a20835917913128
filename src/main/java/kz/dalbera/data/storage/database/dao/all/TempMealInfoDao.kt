/*
 * Mirrors the meal DAO for the separate tempMeals table. It adds getMealsById, which runs a query
 * the caller builds at runtime.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kz.dalbera.data.storage.database.entity.all.TempMealEntity

@Dao
interface TempMealInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMeals(mealsData: List<TempMealEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMeal(meal: TempMealEntity)

    @Query("SELECT * FROM tempMeals")
    fun getMealsList(): List<TempMealEntity>

    /**
     * Room cannot check a raw query at compile time. The caller supplies both the SQL and its
     * arguments, and the selected columns must match TempMealEntity's fields, because Room maps
     * the cursor by column name.
     */
    @RawQuery
    fun getMealsById(query: SupportSQLiteQuery): List<TempMealEntity>

    @Query("SELECT * FROM tempMeals WHERE id IN (:array)")
    fun getMealsByIds(array: Set<String>): List<TempMealEntity>

    /**
     * LIKE here versus = in isMealExist means the two can disagree for ids that differ only in
     * ASCII case.
     */
    @Query("SELECT * FROM tempMeals WHERE id LIKE :id")
    fun getMealById(id: String): TempMealEntity?

    @Query("SELECT EXISTS (SELECT 1 FROM tempMeals WHERE id = :id)")
    fun isMealExist(id: String): Boolean

    @Query("DELETE FROM tempMeals")
    fun clearTable()
}
