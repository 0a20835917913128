/*
 * Keeps departure cities in departcitiesinfo with a full read, a lookup by id and a batch insert.
 * In that insert, a row whose primary key is already stored replaces the stored one.
 */
package kz.dalbera.data.storage.database.dao.directions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity

@Dao
interface DepartCitiesDao {

    @Query("SELECT * FROM departcitiesinfo")
    fun getDepartsList(): List<DepartCitiesEntity>

    @Query("SELECT * FROM departcitiesinfo WHERE id = :id")
    fun getDepartById(id: Int): DepartCitiesEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDepartCitiesList(list: List<DepartCitiesEntity>)

}
