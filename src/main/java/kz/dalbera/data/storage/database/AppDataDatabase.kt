/*
 * Declares the Room database for reference and user data: regions, countries, directions,
 * departure cities, profile and passport records, cached price tables, help content and schedules,
 * default data, bounds, nationalities, visa types and region statistics. Room generates the
 * implementation of the abstract class. Each abstract getter hands out the DAO that reads and
 * writes one or more of the listed tables. Any change to a listed entity's shape must go together
 * with a raised version number in the annotation.
 */
package kz.dalbera.data.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import kz.dalbera.data.network.model.calendar.PriceTableEntity
import kz.dalbera.data.storage.database.dao.DefaultDataDao
import kz.dalbera.data.storage.database.dao.all.NationalityDao
import kz.dalbera.data.storage.database.dao.all.PriceTableCacheDao
import kz.dalbera.data.storage.database.dao.all.VisaTypesDao
import kz.dalbera.data.storage.database.dao.directions.AlternativeDirectionsDao
import kz.dalbera.data.storage.database.dao.directions.CountryInfoDao
import kz.dalbera.data.storage.database.dao.directions.DepartCitiesDao
import kz.dalbera.data.storage.database.dao.directions.DirectionInfoDao
import kz.dalbera.data.storage.database.dao.directions.RegionInfoDao
import kz.dalbera.data.storage.database.dao.directions.TempRegionInfoDao
import kz.dalbera.data.storage.database.dao.help.HelpDao
import kz.dalbera.data.storage.database.dao.help.HelpOfficeDao
import kz.dalbera.data.storage.database.dao.help.HelpScheduleDao
import kz.dalbera.data.storage.database.dao.help.HolidayScheduleDao
import kz.dalbera.data.storage.database.dao.user.PassportDao
import kz.dalbera.data.storage.database.dao.user.ProfileDao
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.data.storage.database.entity.all.BoundsEntity
import kz.dalbera.data.storage.database.entity.all.NationalityEntity
import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity
import kz.dalbera.data.storage.database.entity.directions.AlternativeDirectionsEntity
import kz.dalbera.data.storage.database.entity.directions.CountryEntity
import kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity
import kz.dalbera.data.storage.database.entity.directions.DirectionsEntity
import kz.dalbera.data.storage.database.entity.directions.RegionStatisticEntity
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity
import kz.dalbera.data.storage.database.entity.help.HelpEntity
import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity
import kz.dalbera.data.storage.database.entity.help.HolidayScheduleEntity
import kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity
import kz.dalbera.data.storage.database.entity.user.PassportEntity
import kz.dalbera.data.storage.database.entity.user.ProfileEntity

/**
 * Each entity listed here becomes a table in this database, and Room checks DAO queries against
 * these tables at compile time. Version 24 is compared with the schema stored on the device.
 * Changing an entity without raising it makes opening the database fail, unless the builder
 * configures a migration or destructive fallback. exportSchema = false means no schema JSON is
 * written at build time.
 */
@Database(
    entities = [
        RegionsEntity::class,
        TempRegionsEntity::class,
        CountryEntity::class,
        DirectionsEntity::class,
        DepartCitiesEntity::class,
        AlternativeDirectionsEntity::class,
        ProfileEntity::class,
        PassportEntity::class,
        PriceTableEntity::class,
        HelpEntity::class,
        HelpOfficeEntity::class,
        WorkingScheduleEntity::class,
        HolidayScheduleEntity::class,
        DefaultEntity::class,
        BoundsEntity::class,
        NationalityEntity::class,
        VisaTypeEntity::class,
        RegionStatisticEntity::class
    ],
    version = 24,
    exportSchema = false
)

/**
 * Room generates a subclass that implements these getters. Each returned DAO runs its queries on
 * this database's connection.
 */
abstract class AppDataDatabase : RoomDatabase() {
    abstract fun getRegionInfoDao(): RegionInfoDao
    abstract fun getTempRegionInfoDao(): TempRegionInfoDao
    abstract fun getCountryInfoDao(): CountryInfoDao
    abstract fun getDirectionInfoDao(): DirectionInfoDao
    abstract fun getDepartCitiesDao(): DepartCitiesDao
    abstract fun getAlternativeDirectionsDao(): AlternativeDirectionsDao
    abstract fun getProfileDao(): ProfileDao
    abstract fun getPassportDao(): PassportDao
    /**
     * PriceTableEntity is imported from the network model package yet stored here as a table.
     * Edits to that network model therefore also change this database's schema and need a version
     * bump.
     */
    abstract fun getPriceTableDao(): PriceTableCacheDao
    abstract fun getHelpDao(): HelpDao
    abstract fun getHelpOfficesDao(): HelpOfficeDao
    abstract fun getHelpScheduleDao(): HelpScheduleDao
    abstract fun getHelpHolidaySchedule(): HolidayScheduleDao
    /**
     * The default data DAO also reads and writes the bounds table, so BoundsEntity has no getter
     * of its own here.
     */
    abstract fun getDefaultDataDao(): DefaultDataDao
    abstract fun getNationalityDao(): NationalityDao
    abstract fun getVisaTypesDao(): VisaTypesDao
}
