/*
 * Groups the help contacts, office list, holiday schedule and working schedule into one value.
 */
package kz.dalbera.data.storage.database.entity.help

data class HelpDataModel(

        val helpContacts: HelpEntity,
        val helpOffices: List<HelpOfficeEntity>,
        val holidaySchedule: List<HolidayScheduleEntity>,
        val workingSchedule: WorkingScheduleEntity

)
