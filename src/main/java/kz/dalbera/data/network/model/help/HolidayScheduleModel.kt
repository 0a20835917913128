/*
 * Describes one holiday-period entry from the help payload as Gson reads it, and turns it into a
 * HolidayScheduleEntity for storage.
 */
package kz.dalbera.data.network.model.help

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.help.HolidayScheduleEntity

data class HolidayScheduleModel(
    @SerializedName("dateFrom") val dateFrom: String,
    @SerializedName("dateTo") val dateTo: String,
    @SerializedName("working") val isWorking: Boolean,
    @SerializedName("workTimeFrom") val workTimeFrom: String,
    @SerializedName("workTimeTo") val workTimeTo: String,
    @SerializedName("workTimeCustom") val workTimeCustom: String,
    @SerializedName("holidayDateFrom") val holidayDateFrom: String,
    @SerializedName("holidayDateTo") val holidayDateTo: String
): Convertable<HolidayScheduleEntity> {
    /**
     * All eight fields are copied one to one, and the date and time strings are stored exactly as
     * the server sends them, with no parsing. cityId is not passed here, so HelpModel.convert()
     * sets it afterwards.
     */
    override fun convert(): HolidayScheduleEntity {
        return HolidayScheduleEntity(
            dateFrom = dateFrom,
            dateTo = dateTo,
            isWorking = isWorking,
            workTimeFrom = workTimeFrom,
            workTimeTo = workTimeTo,
            workTimeCustom = workTimeCustom,
            holidayDateFrom = holidayDateFrom,
            holidayDateTo = holidayDateTo
        )
    }
}
