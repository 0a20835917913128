/*
 * Keeps price rows in hunterdata_tourprice, each tied to a tour through the tourHunterId column.
 * Inserts replace rows with a matching primary key. Rows can be cleared all at once or only those
 * with one tourHunterId.
 */
package kz.dalbera.data.storage.database.dao.hunter

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.hunter.TourHunterPriceEntity

@Dao
interface HunterPriceDao {

    @Query("SELECT * FROM hunterdata_tourprice")
    fun getHunterTourPrices(): List<TourHunterPriceEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHunterTourPriceList(list: List<TourHunterPriceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHunterTourPrice(item: TourHunterPriceEntity)

    @Query("DELETE FROM hunterdata_tourprice")
    fun clearTable()

    @Query("DELETE FROM hunterdata_tourprice WHERE tourHunterId = :id")
    fun removeAllByTrackId(id: Int)

}
