/*
 * Mirrors the region DAO on temp_regioninfo, a separate table with the same operations plus a
 * lookup by name, so rows written here never change regioninfo. Statistic rows go to the
 * RegionStatisticEntity table, which is the same target the permanent region DAO writes to.
 */
package kz.dalbera.data.storage.database.dao.directions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kz.dalbera.data.storage.database.entity.directions.RegionStatisticEntity
import kz.dalbera.data.storage.database.entity.directions.TempRegionAndCountryRelation
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity

@Dao
interface TempRegionInfoDao {

    /**
     * A null id never matches, because id = NULL is not true in SQL, so the result is null.
     */
    @Query("SELECT * FROM temp_regioninfo WHERE id = :id")
    fun getRegionById(id: Int?): TempRegionsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRegions(regionList: List<TempRegionsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRegionsWithStatistics(list: List<RegionStatisticEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRegion(regionData: TempRegionsEntity)

    @Query("SELECT * FROM temp_regioninfo")
    fun getAllRegions(): List<TempRegionsEntity>

    /**
     * Returns null when no row has exactly this name. When several rows share it, the first row's
     * id is returned.
     */
    @Query("SELECT id FROM temp_regioninfo WHERE name=:name")
    fun getRegionIdByName(name:String): Int?

    @Query("DELETE FROM temp_regioninfo")
    fun clearTable()

    @Query("SELECT * FROM temp_regioninfo WHERE country = :id")
    fun getRegionModelList(id: Int): List<TempRegionsEntity>

    @Query("SELECT * FROM temp_regioninfo WHERE id IN (:array)")
    fun getSpecificRegionsList(array: Set<Int>): List<TempRegionsEntity>

    @Transaction
    @Query("SELECT * FROM temp_regioninfo WHERE id = :id")
    fun getRegionWithCountryById(id: Int): TempRegionAndCountryRelation

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM temp_regioninfo WHERE id = :id)")
    fun isExistRegion(id: Int): Boolean

}
