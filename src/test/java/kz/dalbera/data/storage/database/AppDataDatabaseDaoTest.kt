/*
 * Builds a new in-memory AppDataDatabase for each test, writes entities through its DAOs and reads
 * them back. The tests check ordering, filtering, Room relations, ids that SQLite assigns and list
 * columns. allowMainThreadQueries lets the DAOs run straight on the test thread, and tearDown
 * closes the database so each test starts empty. The helpers country and defaults build entities
 * in which only the fields a test looks at change.
 */
package kz.dalbera.data.storage.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kz.dalbera.data.network.model.calendar.PriceTableEntity
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.data.storage.database.entity.all.RangeEntity
import kz.dalbera.data.storage.database.entity.all.NationalityEntity
import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity
import kz.dalbera.data.storage.database.entity.directions.AlternativeDirectionsEntity
import kz.dalbera.data.storage.database.entity.directions.CountryEntity
import kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity
import kz.dalbera.data.storage.database.entity.directions.DirectionsEntity
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity
import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity
import kz.dalbera.data.storage.database.entity.help.HolidayScheduleEntity
import kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity
import kz.dalbera.data.storage.database.entity.user.PassportEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Writes and reads back through the hand-written DAO implementations of AppDataDatabase, on the
 * schema its AppDataDatabase_Impl creates.
 */
@RunWith(RobolectricTestRunner::class)
class AppDataDatabaseDaoTest {

    /**
     * Set anew by setUp before every test.
     */
    private lateinit var db: AppDataDatabase

    @Before
    fun setUp() {
        // Nothing goes to disk, and the data is gone once the database is closed.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDataDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Only the id and position change. The name and alias follow from the id, so country(3, 0) is
     * "Country 3" with alias "c3".
     */
    private fun country(id: Int, position: Int?) = CountryEntity(
        id = id, toPretext = null, nameAccusative = null, name = "Country $id", alias = "c$id", position = position
    )

    @Test
    fun directionsDaosKeepCountriesRegionsAndDepartures() {
        // The positions are 2, 1 and 0. The hotel-flow query drops country 3, whose position is 0,
        // and lists country 2 before country 1 because its position, 1, is lower.
        db.getCountryInfoDao().addCounties(listOf(country(1, 2), country(2, 1), country(3, 0)))
        db.getRegionInfoDao().addRegions(
            listOf(
                RegionsEntity(id = 10, name = "Antalya", countryId = 1, alias = "antalya", position = 2),
                RegionsEntity(id = 11, name = "Side", countryId = 1, alias = "side", position = 1)
            )
        )
        db.getDepartCitiesDao().addDepartCitiesList(listOf(DepartCitiesEntity(id = 5, name = "Almaty", alias = "ala", countryId = 7)))
        db.getDirectionInfoDao().addDirections(
            listOf(DirectionsEntity(id = 100, countryId = 2, departCityId = 5, days = null, directionId = 1, dates = null, canChooseAnyDate = true))
        )
        db.getAlternativeDirectionsDao().addDirections(listOf(AlternativeDirectionsEntity(departCityId = 5, directionIds = listOf(1, 2))))

        // Countries with position 0 are not offered for the hotel flow; the rest come by position.
        assertEquals(listOf(2, 1), db.getCountryInfoDao().getHotelFLowCountriesList().map { it.id })
        // The only direction from depart city 5 goes to country 2, so only id 2 comes back.
        assertEquals(listOf(2), db.getCountryInfoDao().getSpecificCountriesIdsList(5))
        assertEquals("Country 3", db.getCountryInfoDao().getCountryById(3).name)

        // Region ids select the regions, by ascending position; the relation brings the country.
        assertEquals(listOf(11, 10), db.getRegionInfoDao().getMatchedRegions(listOf(10, 11)).map { it.id })
        // Region 10 has countryId 1, so its relation loads "Country 1".
        assertEquals("Country 1", db.getRegionInfoDao().getRegionWithCountryById(10).countryModel.name)
        assertTrue(db.getRegionInfoDao().isExistRegion(11))
        // A null id finds no region and gives null.
        assertNull(db.getRegionInfoDao().getRegionById(null))

        assertEquals("Almaty", db.getDepartCitiesDao().getDepartById(5).name)
        // The directionIds list [1, 2] comes back in the order it was written.
        assertEquals(listOf(1, 2), db.getAlternativeDirectionsDao().getDirectionsList().single().directionIds)

        // A temp region stored with id 0 gets its id from SQLite and is found by name.
        db.getTempRegionInfoDao().addRegion(TempRegionsEntity(name = "Kemer", countryId = 1))
        val tempId = db.getTempRegionInfoDao().getRegionIdByName("Kemer")!!
        // A positive id shows that SQLite assigned one in place of the 0 the entity was stored
        // with.
        assertTrue(tempId > 0)
        // The temp region's relation loads its country, "Country 1", by the assigned id.
        assertEquals("Country 1", db.getTempRegionInfoDao().getRegionWithCountryById(tempId).countryModel.name)
    }

    @Test
    fun passportDaoKeepsPassportsWithTheirNationality() {
        db.getNationalityDao().addNationality(listOf(NationalityEntity(3, "Kazakhstan")))
        // nationalityId 3 matches the nationality stored just above, which the passport relation
        // then loads.
        val passport = PassportEntity(
            number = "N123", secondName = "Ivanov", firstName = "Ivan", sex = 1, birthday = null, address = null,
            iin = null, series = null, expirationDate = null, issuedDate = null, issued = null, nationalityId = 3, id = 1
        )
        db.getPassportDao().addPassport(passport)

        assertTrue(db.getPassportDao().isPassportExist("N123"))
        assertFalse(db.getPassportDao().isPassportExist("N999"))
        assertEquals("Kazakhstan", db.getPassportDao().getPassport("N123").nationalityEntity?.name)

        // copy keeps the number N123, so the update changes the same row. The new first name and
        // isVisible true are read back.
        db.getPassportDao().updatePassport(passport.copy(firstName = "Petr", isVisible = true))
        assertEquals(listOf("Petr" to true), db.getPassportDao().getPassportList().map { it.firstName to it.isVisible })

        db.getPassportDao().removePassport("N123")
        // Removing by number leaves no passport relation behind.
        assertTrue(db.getPassportDao().getPassportRelationsList().isEmpty())
    }

    @Test
    fun helpDaosKeepOfficesAndSchedulesOfEachCity() {
        // City 2's office has null isOpen and null coordinates, so nullable columns are stored as
        // well.
        db.getHelpOfficesDao().addOfficeList(
            listOf(HelpOfficeEntity(cityId = 1, address = "Abay 1", isOpen = true, latitude = 43.2, longitude = 76.9),
                HelpOfficeEntity(cityId = 2, address = "Kunaev 5", isOpen = null, latitude = null, longitude = null))
        )
        db.getHelpScheduleDao().addWorkSchedule(WorkingScheduleEntity(cityId = 1, weekdays = "9-18", saturday = "10-16", sunday = "-"))
        db.getHelpHolidaySchedule().addHolidaySchedule(
            HolidayScheduleEntity(cityId = 1, dateFrom = "2024-01-01", dateTo = "2024-01-02", isWorking = false, workTimeFrom = null,
                workTimeTo = null, workTimeCustom = null, holidayDateFrom = null, holidayDateTo = null)
        )

        // Offices stored with idOffice 0 get distinct ids and are read back per city.
        assertEquals(2, db.getHelpOfficesDao().getOffices().map { it.idOffice }.toSet().size)
        // Only city 1's office comes back, with its open flag and its latitude.
        assertEquals(listOf(true to 43.2), db.getHelpOfficesDao().getOfficesByCityId(1).map { it.isOpen to it.latitude })
        assertEquals("10-16", db.getHelpScheduleDao().getWorkScheduleByCityId(1).single().saturday)
        // The single holiday schedule keeps isWorking false.
        assertEquals(false, db.getHelpHolidaySchedule().getHolidaySchedules().single().isWorking)
    }

    @Test
    fun allDaosKeepNationalitiesVisaTypesAndThePriceTable() {
        db.getNationalityDao().addNationality(NationalityEntity(1, "Russia"))
        db.getVisaTypesDao().addVisaTypes(listOf(VisaTypeEntity(id = 2, name = "Visa on arrival", supportsTourFlow = true)))
        // The read below checks only the best flag and the price, 250000.
        db.getPriceTableDao().saveTableCache(listOf(PriceTableEntity("t1", "KZT", "2024-05-01", true, 7, 3, 250000)))

        assertEquals("Russia", db.getNationalityDao().getNationalityById(1)?.name)
        assertEquals(true, db.getVisaTypesDao().getVisaTypeModel(2)?.supportsTourFlow)
        assertEquals(listOf(true to 250000), db.getPriceTableDao().getCachedCalendarList().map { it.isBest to it.price })

        // dropCache empties the price table, which the next line checks.
        db.getPriceTableDao().dropCache()
        assertTrue(db.getPriceTableDao().getCachedCalendarList().isEmpty())
    }

    /**
     * Regions are empty and stars are [4, 5]. touristChildren is left to its default, and only the
     * meals list changes between the two tests.
     */
    private fun defaults(mealsIds: List<String>) = DefaultEntity(
        departCityId = 1, countryId = 2, dateFrom = "2024-05-01", regionIdList = emptyList(), starsList = listOf(4, 5),
        mealsIds = mealsIds, isFlex = false, nightsRange = RangeEntity(12, 7)
    )

    /** A default search with no children and no regions reads back with both lists empty. */
    @Test
    fun defaultDataDaoReadsEmptyIdListsBackEmpty() {
        // This writes the single default search row that getDefaultData reads back.
        db.getDefaultDataDao().updateDefaultData(defaults(mealsIds = listOf("AI")))

        val stored = db.getDefaultDataDao().getDefaultData()!!
        // The unset children list and the empty regions list both come back empty, while the stars
        // come back as [4, 5].
        assertEquals(listOf(emptyList(), emptyList(), listOf(4, 5)), listOf(stored.touristChildren, stored.regionIdList, stored.starsList))
    }

    /** A default search with no meals reads back with no meals, not one empty meal id. */
    @Test
    fun defaultDataDaoReadsAnEmptyMealListBackEmpty() {
        db.getDefaultDataDao().updateDefaultData(defaults(mealsIds = emptyList()))

        // An empty meals list comes back as an empty list.
        assertEquals(emptyList<String>(), db.getDefaultDataDao().getDefaultData()!!.mealsIds)
    }
}
