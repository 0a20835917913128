/*
 * Caches airline rows with replace-on-conflict inserts. It looks them up by code, either one at a
 * time or for a set of codes.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.data.storage.database.entity.all.AirlineEntity

@Dao
interface AirlineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAirline(data: AirlineEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAirlines(dataList: List<AirlineEntity>)

    @Query("SELECT * FROM airline")
    fun getAirlineList(): List<AirlineEntity>

    /**
     * An empty set produces IN () and yields an empty list. Codes absent from the table are simply
     * missing from the result.
     */
    @Query("SELECT * FROM airline WHERE code IN (:array)")
    fun getSpecificAirLines(array: Set<String>): List<AirlineEntity>

    /**
     * LIKE without wildcards acts as a match on the whole code, but SQLite compares ASCII letters
     * case-insensitively. A code containing % or _ would be treated as a pattern.
     */
    @Query("SELECT * FROM airline WHERE code LIKE :code")
    fun getAirline(code: String): AirlineEntity?

    @Query("DELETE FROM airline")
    fun clearTable()
}
