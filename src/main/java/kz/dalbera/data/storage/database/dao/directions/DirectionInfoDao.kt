/*
 * Queries directionsinfo, whose rows pair a departure (id_depart) with a country (id_country).
 * Plain reads return DirectionsEntity rows. The methods marked @Transaction return
 * DestinationRelation, which Room fills from the direction row plus its related rows, and the
 * transaction keeps that multi-query load consistent. Most single-result variants use LIMIT 1 and
 * so return only the first matching row.
 */
package kz.dalbera.data.storage.database.dao.directions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kz.dalbera.data.storage.database.entity.directions.DestinationRelation
import kz.dalbera.data.storage.database.entity.directions.DirectionsEntity

@Dao
interface DirectionInfoDao {

    @Query("SELECT * FROM directionsinfo WHERE id_depart = :id")
    fun getDirectionsModelListByDepart(id: Int): List<DirectionsEntity>

    @Query("SELECT * FROM directionsinfo WHERE id_depart = :departId AND id_country = :countryId")
    fun getDirectionsModelListByDepartAndCountry(departId: Int, countryId: Int): List<DirectionsEntity>

    @Query("SELECT * FROM directionsinfo WHERE id = :id LIMIT 1")
    fun getDirectionById(id: Int): DirectionsEntity

     /**
      * Unlike the list query above, this returns one entity. When several rows share the country
      * and departure pair, Room maps the first row the query yields.
      */
     @Query("SELECT * FROM directionsinfo Where id_country = :countryId AND id_depart = :departId ")
     fun getDirectionByCountryAndDepart(countryId: Int, departId : Int) : DirectionsEntity

    @Query("SELECT * FROM directionsinfo")
    fun getAllDirectionEntities(): List<DirectionsEntity>

    /**
     * With REPLACE, a direction whose primary key is already stored is deleted and reinserted with
     * the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDirections(list: List<DirectionsEntity>)

    @Query("DELETE FROM directionsinfo")
    fun clearTable()

    /**
     * GROUP BY id_country merges several directions from the same departure to one country, so
     * each country appears once.
     */
    @Transaction
    @Query("select * from directionsinfo WHERE id_depart = :departId GROUP BY id_country order by countries_info.weight")
    fun getDestinationListByDepart(departId: Int):  List<DestinationRelation>

    @Transaction
    @Query("select * from directionsinfo WHERE id_country = :countryId LIMIT 1")
    fun getDestinationByCountry(countryId: Int):  DestinationRelation

    /**
     * Every direction to the country, from any departure city.
     */
    @Transaction
    @Query("select * from directionsinfo WHERE id_country = :countryId")
    fun getDestinationListByCountry(countryId: Int):  List<DestinationRelation>

    @Transaction
    @Query("select * from directionsinfo WHERE id_depart = :departId  LIMIT 1")
    fun getDestinationByDepart(departId: Int):  DestinationRelation

    @Transaction
    @Query("select * from directionsinfo WHERE id_depart = :departId AND id_country = :countryId GROUP BY directionsinfo.id order by regioninfo.weight")
    fun getDestinationListByDepartAndCountry(departId: Int, countryId: Int):  List<DestinationRelation>

    @Transaction
    @Query("select * from directionsinfo WHERE id_depart = :departId AND id_country = :countryId GROUP BY directionsinfo.id order by regioninfo.weight DESC LIMIT 1")
    fun getDestinationByDepartAndCountry(departId: Int, countryId: Int):  DestinationRelation

    @Transaction
    @Query("select * from directionsinfo WHERE id = :dirId LIMIT 1")
    fun getDestinationById(dirId: Int):  DestinationRelation

    @Transaction
    @Query("select * from directionsinfo order by countries_info.weight")
    fun getAllDestinationListByDepart():  List<DestinationRelation>

    /**
     * The ids bind as an IN list, so an empty list returns no rows and a repeated id still returns
     * its direction once.
     */
    @Transaction
    @Query("select * from directionsinfo WHERE id IN (:dirIds) GROUP BY directionsinfo.id  order by regioninfo.weight")
    fun getDestinationByDirectionIds(dirIds: List<Int>):  List<DestinationRelation>

}
