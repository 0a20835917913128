/*
 * Reads and writes country rows in countries_info and links them to departure cities through
 * directionsinfo, whose id_depart and id_country columns decide which countries a departure city
 * offers. Several reads keep only countries whose weight is not zero and sort them by ascending
 * weight.
 */
package kz.dalbera.data.storage.database.dao.directions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.directions.CountryEntity

@Dao
interface CountryInfoDao {

    @Query("SELECT * FROM countries_info")
    fun getCountriesList(): List<CountryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCounties(list: List<CountryEntity>)

    @Query("DELETE FROM countries_info")
    fun clearTable()

    /**
     * An empty set binds as an empty IN list, which returns no rows.
     */
    @Query("SELECT * FROM countries_info WHERE id_country IN (:array)")
    fun getSpecificCountriesByIdsList(array: Set<Int>): List<CountryEntity>

    /**
     * Ids come from directionsinfo, so the LEFT JOIN keeps an id even when countries_info has no
     * row for it, and GROUP BY returns each id once.
     */
    @Query("SELECT directionsinfo.id_country FROM directionsinfo LEFT JOIN countries_info ON countries_info.id_country = directionsinfo.id_country WHERE directionsinfo.id_depart = :departId GROUP BY directionsinfo.id_country")
    fun getSpecificCountriesIdsList(departId : Int) : List<Int>

    @Query("SELECT DISTINCT countries_info.id_country, countries_info.is_relevant, countries_info.is_popular, countries_info.flag_long, countries_info.flag_short, countries_info.name_ru, countries_info.weight FROM directionsinfo LEFT JOIN countries_info ON countries_info.id_country = directionsinfo.id_country WHERE directionsinfo.id_depart = :departId GROUP BY countries_info.id_country ORDER BY countries_info.weight")
    fun getSpecificCountriesList(departId : Int) : List<CountryEntity>

    /**
     * Runs the same query as getHotelFLowCountriesList, and both drop rows whose weight is 0.
     */
    @Query("SELECT * FROM countries_info WHERE countries_info.weight != 0 ORDER BY countries_info.weight")
    fun getCountryListForHotelFlow() : List<CountryEntity>

    @Query("SELECT id_country FROM countries_info WHERE countries_info.weight != 0 ORDER BY countries_info.weight")
    fun getAllCountriesIdList() : List<Int>

   @Query("SELECT * FROM countries_info WHERE countries_info.weight != 0 ORDER BY countries_info.weight")
    fun getHotelFLowCountriesList() : List<CountryEntity>

   @Query("SELECT * FROM countries_info WHERE id_country = :id")
    fun getCountryById(id : Int) : CountryEntity
}
