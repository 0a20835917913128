/*
 * Keeps office rows in officeinfo. It offers inserts that replace rows sharing a primary key, a
 * full read, a filter on cityId and a full clear. The cityId filter returns an empty list for a
 * city with no offices.
 */
package kz.dalbera.data.storage.database.dao.help

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity

@Dao
interface HelpOfficeDao {

    @Query("SELECT * FROM officeinfo")
    fun getOffices(): List<HelpOfficeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOfficeList(list: List<HelpOfficeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOffice(item: HelpOfficeEntity)

    @Query("SELECT * FROM officeinfo WHERE cityId = :id")
    fun getOfficesByCityId(id: Int): List<HelpOfficeEntity>

    @Query("DELETE FROM officeinfo")
    fun clearTable()

}
