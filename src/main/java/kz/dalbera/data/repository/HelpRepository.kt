/*
 * Fetches help contacts from the network, writes them into four local database tables and reads
 * them back from there. getHelpCities rewrites the cache inside its mapping step, so getHelpLocal
 * and getOffices read the data stored by the last call that reached that step.
 */
package kz.dalbera.data.repository

import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.model.help.HelpModel
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.dao.help.HelpDao
import kz.dalbera.data.storage.database.dao.help.HelpOfficeDao
import kz.dalbera.data.storage.database.dao.help.HelpScheduleDao
import kz.dalbera.data.storage.database.dao.help.HolidayScheduleDao
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.utils.additional.NetworkHandler

class HelpRepository(
    private val htKzApi: HtKzCommonApi,
    networkHandler: NetworkHandler,
    mainDatabase: AppDataDatabase,
) : NetworkRepository(networkHandler) {

    /**
     * Each DAO is taken from the database once, when the repository is constructed.
     */
    private val helpDao: HelpDao = mainDatabase.getHelpDao()
    private val helpOfficeDao: HelpOfficeDao = mainDatabase.getHelpOfficesDao()
    private val helpHolidayScheduleDao: HolidayScheduleDao = mainDatabase.getHelpHolidaySchedule()
    private val helpScheduleDao: HelpScheduleDao = mainDatabase.getHelpScheduleDao()

    /**
     * The map lambda stores the converted HelpDataModel list as a side effect, then returns the
     * original HelpModel list unchanged to the caller.
     */
    fun getHelpCities(): Either<Failure, List<HelpModel>> =
        networkRequestWithMap(
            request = htKzApi.getHelpContacts(),
            map = {
                writeToDB(it.map { model -> model.convert() })
                it
            }
        )

    /**
     * The !! turns a null from the DAO into a NullPointerException.
     */
    fun getHelpLocal(): List<HelpDataModel> = helpDao.getFullHelp()!!

    /**
     * An id with no cached row makes the DAO return null, which !! turns into a
     * NullPointerException.
     */
    fun getOffices(id: Int): HelpDataModel = helpDao.getHelpDataModelById(id)!!

    /**
     * All four tables are cleared first, so old rows never mix with the new list. Offices and
     * holiday schedules are flattened from each model's lists, while contacts and working schedule
     * are one per model.
     */
    private fun writeToDB(list: List<HelpDataModel>) {
        helpDao.clearTable()
        helpOfficeDao.clearTable()
        helpHolidayScheduleDao.clearTable()
        helpScheduleDao.clearTable()
        helpDao.addHelpModelList(list.map { it.helpContacts })
        helpOfficeDao.addOfficeList(list.flatMap { it.helpOffices })
        helpHolidayScheduleDao.addHolidayScheduleList(list.flatMap { it.holidaySchedule })
        helpScheduleDao.addWorkScheduleList(list.map { it.workingSchedule })
    }
}
