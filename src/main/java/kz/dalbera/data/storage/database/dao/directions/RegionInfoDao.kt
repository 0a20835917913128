/*
 * Stores and reads regions in regioninfo and writes region statistics into their own entity's
 * table through the same DAO. getRegionWithCountryById loads a region with its related country
 * inside a transaction, so both reads see the same data.
 */
package kz.dalbera.data.storage.database.dao.directions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kz.dalbera.data.storage.database.entity.directions.RegionAndCountryRelation
import kz.dalbera.data.storage.database.entity.directions.RegionStatisticEntity
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity

@Dao
interface RegionInfoDao {

    /**
     * The id may be null, but id = NULL is never true in SQL. A null id therefore always gives a
     * null result, just as an unknown id does.
     */
    @Query("SELECT * FROM regioninfo WHERE id = :id")
    fun getRegionById(id: Int?): RegionsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRegions(regionList: List<RegionsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRegionsWithStatistics(list: List<RegionStatisticEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRegion(regionData: RegionsEntity)

    @Query("SELECT * FROM regioninfo")
    fun getAllRegions(): List<RegionsEntity>

    @Query("DELETE FROM regioninfo")
    fun clearTable()

    /**
     * Filters on the country column, while getMatchedRegions filters on id_country.
     */
    @Query("SELECT * FROM regioninfo WHERE country = :id")
    fun getRegionModelList(id: Int): List<RegionsEntity>

    @Query("SELECT * FROM regioninfo WHERE id_country IN (:idList) ORDER BY weight")
    fun getMatchedRegions(idList: List<Int>): List<RegionsEntity>


    @Query("SELECT * FROM regioninfo WHERE id IN (:array)")
    fun getSpecificRegionsList(array: Set<Int>): List<RegionsEntity>

    @Transaction
    @Query("SELECT * FROM regioninfo WHERE id = :id")
    fun getRegionWithCountryById(id: Int): RegionAndCountryRelation

    @Query("SELECT EXISTS(SELECT 1 FROM regioninfo WHERE id = :id)")
    fun isExistRegion(id: Int): Boolean

}
