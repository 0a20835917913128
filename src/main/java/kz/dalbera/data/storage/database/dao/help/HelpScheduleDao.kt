/*
 * Keeps working-schedule rows in workingscheduleinfo with the same pattern as the office table:
 * replacing inserts, a full read, a read filtered on cityId and a delete of every row. A city with
 * no schedule rows gives an empty list.
 */
package kz.dalbera.data.storage.database.dao.help

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity

@Dao
interface HelpScheduleDao {

    @Query("SELECT * FROM workingscheduleinfo")
    fun getWorkScheduleList(): List<WorkingScheduleEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addWorkScheduleList(list: List<WorkingScheduleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addWorkSchedule(item: WorkingScheduleEntity)

    @Query("SELECT * FROM workingscheduleinfo WHERE cityId = :id")
    fun getWorkScheduleByCityId(id: Int): List<WorkingScheduleEntity>

    @Query("DELETE FROM workingscheduleinfo")
    fun clearTable()

}
