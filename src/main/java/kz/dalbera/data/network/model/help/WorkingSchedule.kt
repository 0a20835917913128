/*
 * Carries opening hours for weekdays, Saturday and Sunday as plain strings and copies them
 * unchanged into a WorkingScheduleEntity.
 */
package kz.dalbera.data.network.model.help

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity

data class WorkingSchedule(
    val weekdays: String,
    val saturday: String,
    val sunday: String
) : Convertable<WorkingScheduleEntity> {
    override fun convert() =
        WorkingScheduleEntity(weekdays = weekdays, saturday = saturday, sunday = sunday)
}
