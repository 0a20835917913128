/*
 * Caches price table rows. saveTableCache inserts with replace, getCachedCalendarList reads every
 * row, and dropCache empties the table.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.data.network.model.calendar.PriceTableEntity

@Dao
interface PriceTableCacheDao {
    @Query("SELECT * FROM price_table")
    fun getCachedCalendarList(): List<PriceTableEntity>

    /**
     * Rows whose keys are absent from the new list stay in the table. The cache holds exactly the
     * new list only if dropCache runs first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTableCache(list: List<PriceTableEntity>)

    @Query("DELETE FROM price_table")
    fun dropCache()
}
