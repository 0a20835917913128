/*
 * Keeps holiday-schedule rows in holidayscheduleinfo. It offers replacing inserts for one row or a
 * batch, a read of every row and a delete of every row, with no filter by city.
 */
package kz.dalbera.data.storage.database.dao.help

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.help.HolidayScheduleEntity

@Dao
interface HolidayScheduleDao {

    @Query("SELECT * FROM holidayscheduleinfo")
    fun getHolidaySchedules(): List<HolidayScheduleEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHolidayScheduleList(list: List<HolidayScheduleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHolidaySchedule(item: HolidayScheduleEntity)

    @Query("DELETE FROM holidayscheduleinfo")
    fun clearTable()

}
