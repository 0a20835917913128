/*
 * Declares a second Room database for tour search data: tours, hotels, operators, filter options,
 * banners, airlines, cached reviews, temporary and regular meals, services, and tour hunter
 * entries with their prices. It has its own entity list and version number, independent of the app
 * data database. Room generates the implementation, and callers reach each table through the
 * abstract DAO getters below.
 */
package kz.dalbera.data.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import kz.dalbera.data.storage.database.dao.all.AirlineDao
import kz.dalbera.data.storage.database.dao.all.CommentListCacheDao
import kz.dalbera.data.storage.database.dao.all.MealInfoDao
import kz.dalbera.data.storage.database.dao.all.ServicesDao
import kz.dalbera.data.storage.database.dao.all.TempMealInfoDao
import kz.dalbera.data.storage.database.dao.hunter.HunterPriceDao
import kz.dalbera.data.storage.database.dao.hunter.HunterTourDao
import kz.dalbera.data.storage.database.dao.tour.BannersDao
import kz.dalbera.data.storage.database.dao.tour.FilterDao
import kz.dalbera.data.storage.database.dao.tour.HotelInfoDao
import kz.dalbera.data.storage.database.dao.tour.OperatorInfoDao
import kz.dalbera.data.storage.database.dao.tour.TourInfoDao
import kz.dalbera.data.storage.database.entity.all.AirlineEntity
import kz.dalbera.data.storage.database.entity.all.BannerEntity
import kz.dalbera.data.storage.database.entity.all.MealEntity
import kz.dalbera.data.storage.database.entity.all.ServicesEntity
import kz.dalbera.data.storage.database.entity.all.TempMealEntity
import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity
import kz.dalbera.data.storage.database.entity.filter.FilterAirlinesEntity
import kz.dalbera.data.storage.database.entity.filter.FilterDataEntity
import kz.dalbera.data.storage.database.entity.filter.FilterHotelClassEntity
import kz.dalbera.data.storage.database.entity.filter.FilterNightEntity
import kz.dalbera.data.storage.database.entity.filter.FilterStarEntity
import kz.dalbera.data.storage.database.entity.hunter.TourHunterPriceEntity
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.data.storage.database.entity.tours.OperatorDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity
import kz.dalbera.presentation.model.reviews.ReviewEntity

/**
 * Version 32 is tracked separately from the app data database and must rise whenever an entity
 * listed here changes shape. ReviewEntity comes from the presentation model package, so edits
 * there alter this schema too. TempMealEntity and MealEntity are separate tables, each with its
 * own DAO.
 */
@Database(
    entities = [
        TourDataEntity::class,
        HotelDataEntity::class,
        OperatorDataEntity::class,
        FilterDataEntity::class,
        FilterStarEntity::class,
        FilterHotelClassEntity::class,
        FilterNightEntity::class,
        FilterAirlinesEntity::class,
        BannerEntity::class,
        AirlineEntity::class,
        ReviewEntity::class,
        TempMealEntity::class,
        MealEntity::class,
        ServicesEntity::class,
        HunterTourEntity::class,
        TourHunterPriceEntity::class,
    ],
    version = 32,
    exportSchema = false
)

/**
 * Room generates the subclass implementing these getters. One database instance serves every DAO
 * it returns.
 */
abstract class ToursSearchDatabase : RoomDatabase() {
    abstract fun getFilterDao(): FilterDao
    abstract fun getTourInfoDao(): TourInfoDao
    abstract fun getHotelInfoDao(): HotelInfoDao
    abstract fun getOperatorInfoDao(): OperatorInfoDao
    abstract fun getBannersDao(): BannersDao
    abstract fun getAirlineDao(): AirlineDao
    /**
     * Serves the comment_list table, whose rows are ReviewEntity objects.
     */
    abstract fun getCacheCommentListDao(): CommentListCacheDao
    abstract fun getTempMealDao(): TempMealInfoDao
    abstract fun getMealInfoDao(): MealInfoDao
    abstract fun getServicesDao(): ServicesDao
    abstract fun getHunterTourDao(): HunterTourDao
    abstract fun getHunterPriceDao(): HunterPriceDao
}
