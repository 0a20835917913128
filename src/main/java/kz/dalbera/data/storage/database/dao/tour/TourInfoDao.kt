/*
 * Reads and writes tours in toursinfo, mostly per hotelId and optionally split by the isCombined
 * value. Fixed queries cover plain lists and date and night ranges. The @RawQuery methods take SQL
 * built by the caller, map it to TourRelation and load the related rows in a transaction. Methods
 * that return a Flow run again and emit whenever Room sees a change in the tables they read or
 * list in observedEntities.
 */
package kz.dalbera.data.storage.database.dao.tour

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import kotlinx.coroutines.flow.Flow

import kz.dalbera.data.storage.database.entity.all.LongRangeEntity
import kz.dalbera.data.storage.database.entity.all.RangeEntity
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourRelation

@Dao
interface TourInfoDao {

    @Query("SELECT * FROM toursinfo")
    fun getToursAllTest(): List<TourDataEntity>


    @Query("SELECT * FROM toursinfo WHERE hotelId = :hotelId")
    fun getToursForHotel(hotelId: String): List<TourDataEntity>


    @Query("SELECT * FROM toursinfo WHERE hotelId = :hotelId")
    fun getToursForHotelObserver(hotelId: String): Flow<List<TourDataEntity>>


    @Query("SELECT * FROM toursinfo WHERE hotelId = :hotelId AND isCombined = :isCombined")
    fun getToursForHotelByCombine(hotelId: String, isCombined: Int): List<TourDataEntity>

    @Query("SELECT * FROM toursinfo WHERE hotelId = :hotelId AND isCombined = :isCombined")
    fun getToursForHotelByCombineObserver(hotelId: String, isCombined: Int): Flow<List<TourDataEntity>>

    /**
     * The caller's SQL must select toursinfo columns so Room can map each row to TourRelation. The
     * Flow emits again when toursinfo changes.
     */
    @Transaction
    @RawQuery(observedEntities = arrayOf(TourDataEntity::class))
    fun getToursForHotelByCombineObserverRaw(query: SupportSQLiteQuery): Flow<List<TourRelation>>

    @Transaction
    @RawQuery(observedEntities = arrayOf(TourDataEntity::class))
    fun getToursForHotelByCombineRaw(query: SupportSQLiteQuery): List<TourRelation>

    /**
     * The inner joins drop tours with no matching flight or airline row. Since there is no
     * DISTINCT, a code appears once for each matching tour.
     */
    @Query(
        "SELECT airlines.code FROM  toursinfo INNER JOIN flightinfo on flightinfo.flightId = toursinfo.flightId\n" +
                "INNER JOIN airlines ON airlines.code = flightinfo.prCode " +
                "WHERE hotelId = :hotelId"
    )
    fun getAllAirlinesCodeForHotel(hotelId: String): List<String>

    /**
     * This overload takes SQL built by the caller, and the single returned column is read as the
     * airline code string.
     */
    @RawQuery
    fun getAllAirlinesCodeForHotel(query: SupportSQLiteQuery): List<String>

    @Query("SELECT * FROM toursinfo WHERE hotelId = :hotelId")
    fun getToursRelationsForHotel(hotelId: String): List<TourRelation>


    /**
     * When the hotel has no tours, MIN and MAX are NULL for both range fields.
     */
    @Query("SELECT MIN(tourDate) AS minTourDate, MAX(tourDate) AS maxTourDate FROM  toursinfo WHERE hotelId = :hotelId")
    fun getToursMinMaxDate(hotelId: String): LongRangeEntity


    @Query("SELECT MIN(tourDate) AS minTourDate, MAX(tourDate) AS maxTourDate FROM  toursinfo WHERE hotelId = :hotelId AND isCombined = :isCombined")
    fun getToursMinMaxDateByCombine(hotelId: String, isCombined: Int): LongRangeEntity


    /**
     * For a hotel whose tours last 7 and 10 days, this gives minNights 7 and maxNights 10.
     */
    @Query("SELECT MIN(days) AS minNights, MAX(days) AS maxNights FROM  toursinfo WHERE hotelId = :hotelId")
    fun getToursMinMaxDays(hotelId: String): RangeEntity


    @Query("SELECT MIN(days) AS minNights, MAX(days) AS maxNights FROM  toursinfo WHERE hotelId = :hotelId AND isCombined = :isCombined")
    fun getToursMinMaxDaysByCombine(hotelId: String, isCombined: Int): RangeEntity


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addToursInfo(tours: List<TourDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addTourData(tour: TourDataEntity)

    @Transaction
    @RawQuery(observedEntities = arrayOf(TourDataEntity::class, HotelDataEntity::class))
    fun getAllTours(query: SupportSQLiteQuery): List<TourRelation>


    /**
     * Emits again when either toursinfo or hotelsinfo changes, so a change to a hotel also
     * refreshes the tour list.
     */
    @Transaction
    @RawQuery(observedEntities = arrayOf(TourDataEntity::class, HotelDataEntity::class))
    fun getAllToursObserver(query: SupportSQLiteQuery): Flow<List<TourRelation>>

    @Query("DELETE FROM toursinfo")
    fun clearTable()

    @Query("DELETE FROM toursinfo WHERE hotelId =:id")
    fun removeToursByHotelId(id: Int)

    /**
     * Deletes only the hotel's tours with this isCombined value and leaves its other tours in
     * place.
     */
    @Query("DELETE FROM toursinfo WHERE toursinfo.isCombined IN (:isCombined) AND toursinfo.hotelId = :hotelId")
    fun removeToursByHotelIdAndType(isCombined: Int,hotelId: Int)

    @Query("SELECT COUNT (*) FROM toursinfo")
    fun countTours(): Int

}
