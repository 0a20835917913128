/*
 * Turns one city's help payload, as Gson parses it, into a HelpDataModel ready for the database.
 * convert() copies the city's fields and the phones block into a single HelpEntity. It then
 * converts each office, each holiday entry and the working schedule through their own convert()
 * methods. Every resulting child is tagged with the city id, which ties it to the contacts entity.
 */
package kz.dalbera.data.network.model.help

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.data.storage.database.entity.help.HelpEntity

data class HelpModel(
    @SerializedName("city") val city: CityModel,
    @SerializedName("offices") val offices: List<OfficeModel>,
    @SerializedName("phones") val phones: HelpPhonesModel,
    @SerializedName("holidays_schedule") val holidaySchedule: List<HolidayScheduleModel>,
    @SerializedName("work_schedule") val workSchedule: WorkingSchedule
): Convertable<HelpDataModel> {
    override fun convert(): HelpDataModel {
        // The id reuses city.id, the same key later stamped on every child entity.
        val helpEntity = HelpEntity(
            id = city.id,
            cityFrom = city.nameFrom,
            cityIn = city.nameIn,
            cityTo = city.nameTo,
            city = city.name,
            cityNumber = phones.cityNumber,
            mobilePhones = phones.mobilePhones,
            whatsApp = phones.whatsApp,
            skype = phones.skype,
            email = phones.email,
            telegram = phones.telegram,
            viber = phones.viber,
            qualityControl = phones.qualityControl,
            onlineDepartmentWhatsapp = phones.onlineDepartmentWhatsapp,
            isCallbackAvailable = city.isCallbackAvailable
        )

        return HelpDataModel(
            helpContacts = helpEntity,
            helpOffices = offices.map {
                val entity = it.convert()
                // HolidayScheduleModel.convert() does not set cityId, and the same step here sets
                // it on each office, so the link is made here.
                entity.cityId = city.id
                entity
            },
            holidaySchedule = holidaySchedule.map{
                val entity = it.convert()
                entity.cityId = city.id
                entity
            },
            workingSchedule = workSchedule.convert().also { it.cityId = city.id }
        )
    }
}
