/*
 * Keeps tour rows in hunterdata, which are looked up by hash or removed by trackId. The LiveData
 * reads run their query again and emit whenever Room sees hunterdata change.
 */
package kz.dalbera.data.storage.database.dao.hunter

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity

@Dao
interface HunterTourDao {

    @Query("SELECT * FROM hunterdata")
    fun getHunterTours(): List<HunterTourEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHunterTourList(list: List<HunterTourEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHunterTour(item: HunterTourEntity)

    @Query("DELETE FROM hunterdata")
    fun clearTable()

    /**
     * Returns null when no row has this hash.
     */
    @Query("select * from hunterdata where hash = :hash")
    fun getHunterTourByHash(hash: String): HunterTourEntity?

    @Query("select * from hunterdata where hash = :hash")
    fun observerHunterTourByHash(hash: String): LiveData<HunterTourEntity>

    @Query("select * from hunterdata")
    fun observerHunterList(): LiveData<List<HunterTourEntity>>

    /**
     * A null id matches no row, because trackId = NULL is never true in SQL.
     */
    @Query("DELETE FROM hunterdata WHERE trackId = :id")
    fun removeTrackId(id: Int?)

}
