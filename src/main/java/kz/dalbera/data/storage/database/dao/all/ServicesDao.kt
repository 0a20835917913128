/*
 * Caches service rows and looks them up by alias. It also offers filtered reads for rows flagged
 * as default or as children services.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.data.storage.database.entity.all.ServicesEntity

@Dao
interface ServicesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addServices(dataList: List<ServicesEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addService(data: ServicesEntity)

    @Query("SELECT * FROM services")
    fun getAllServices(): List<ServicesEntity>

    /**
     * The column value itself serves as the WHERE condition, so rows with a nonzero value match
     * and rows holding 0 or NULL are excluded. getChildrenServices filters is_children the same
     * way.
     */
    @Query("SELECT * FROM services WHERE is_default")
    fun getDefaultServices(): List<ServicesEntity>

    @Query("SELECT * FROM services WHERE is_children")
    fun getChildrenServices(): List<ServicesEntity>

    /**
     * An empty set matches nothing and returns an empty list. Aliases not present are simply
     * absent from the result.
     */
    @Query("SELECT * FROM services WHERE alias IN (:array)")
    fun getSpecificServices(array: Set<String>): List<ServicesEntity>

    /**
     * LIKE matches ASCII letters case-insensitively. Room returns the first matching row, or null
     * when none matches.
     */
    @Query("SELECT * FROM services WHERE alias LIKE :alias")
    fun getServices(alias: String): ServicesEntity?

    @Query("DELETE FROM services")
    fun clearTable()
}
