/*
 * Room table row for one city's holiday period and its optional working hours, with every date and
 * time kept as a nullable string.
 */
package kz.dalbera.data.storage.database.entity.help

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room does not generate idHoliday, so each inserted row must be given its own value.
 */
@Entity
data class HolidayScheduleEntity (
    @PrimaryKey()
    var idHoliday: Int = 0,

    var cityId: Int = 0,

    var dateFrom: String?,
    var dateTo: String?,

    var isWorking: Boolean?,

    var workTimeFrom: String?,
    var workTimeTo: String?,
    var workTimeCustom: String?,

    var holidayDateFrom: String?,
    var holidayDateTo: String?
)
