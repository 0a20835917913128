/*
 * Stores hotels in hotelsinfo and answers lookups by id, rating, region and name. It also returns
 * the distinct beach lines and beach types across all stored hotels. searchHotelByName returns
 * LiveData that runs the search again whenever the table changes.
 */
package kz.dalbera.data.storage.database.dao.tour

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity

@Dao
interface HotelInfoDao {

    @Query("SELECT * FROM hotelsinfo")
    fun getAllHotels(): List<HotelDataEntity>

    @Query("SELECT EXISTS(SELECT * FROM hotelsinfo WHERE hotelId = :id)")
    fun isHotelExist(id: String): Boolean

    /**
     * If several rows share the hotelId, the one with the highest weight is returned. The result
     * is null when there is none.
     */
    @Query("SELECT * FROM hotelsinfo WHERE hotelId = :id ORDER BY weight DESC LIMIT 1")
    fun getHotelById(id: String): HotelDataEntity?

    @Query("SELECT DISTINCT hotelsinfo.beachLine FROM hotelsinfo")
    fun getAllSeaLinesByHotel(): List<Int>?

    @Query("SELECT DISTINCT hotelsinfo.beachType FROM hotelsinfo")
    fun getAllBeachTypesByHotel(): List<String>

    /**
     * With a single bound value, IN works as equality on rating.
     */
    @Query("SELECT * FROM hotelsinfo WHERE rating IN (:forRating)")
    fun getHotelsForRating(forRating: Float): List<HotelDataEntity>?

    @Query("SELECT DISTINCT hotelsinfo.regionName FROM hotelsinfo WHERE rating IN (:forStarts)")
    fun getHotelsForStars(forStarts: List<String>): List<HotelDataEntity>?

    @Query("SELECT * FROM hotelsinfo WHERE regionName IN (:forRegion)")
    fun getHotelsForRegion(forRegion: String): List<HotelDataEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHotelsInfo(hotelsList: List<HotelDataEntity>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHotelInfo(hotel: HotelDataEntity)

    /**
     * Writes into hotelsinfo exactly as addHotelInfo does, so REPLACE overwrites any stored row
     * with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addTempHotel(hotel: HotelDataEntity)

    @Query("DELETE FROM hotelsinfo")
    fun clearTable()

    @Query("SELECT COUNT (*) FROM hotelsinfo")
    fun countHotels(): Int

    /**
     * The term is compared with LIKE as given, so the caller must add % wildcards to get a partial
     * match. SQLite's LIKE ignores ASCII case by default.
     */
    @Query("SELECT * FROM hotelsinfo WHERE name LIKE :term")
    fun searchHotelByName(term: String): LiveData<List<HotelDataEntity>>

    @Query("SELECT hotelsinfo.hotelId FROM hotelsinfo")
    fun getAllHotelsIds(): List<String>

}
