/*
 * Stores and reads rows of the alternative table: a batch insert that replaces any row sharing a
 * primary key, and a read of every row with no filter or order.
 */
package kz.dalbera.data.storage.database.dao.directions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.directions.AlternativeDirectionsEntity

@Dao
interface AlternativeDirectionsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDirections(list: List<AlternativeDirectionsEntity>)

    @Query("SELECT * from alternative")
    fun getDirectionsList(): List<AlternativeDirectionsEntity>
}
