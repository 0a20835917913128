/*
 * Holds the search-filter state across several tables: a filter table keyed by category, plus one
 * table each for stars, nights, hotel classes, meals, airlines, regions and other options. Reads
 * return the stored selections, the @Update methods rewrite rows that already exist by primary
 * key, and clearAllFilters resets the tables it names in one call. observeFilter returns a Flow
 * that emits again whenever Room sees the filter table change.
 */
package kz.dalbera.data.storage.database.dao.tour

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

import kz.dalbera.data.storage.database.entity.filter.FilterAirlinesEntity
import kz.dalbera.data.storage.database.entity.filter.FilterDataEntity
import kz.dalbera.data.storage.database.entity.filter.FilterHotelClassEntity
import kz.dalbera.data.storage.database.entity.filter.FilterMealEntity
import kz.dalbera.data.storage.database.entity.filter.FilterNightEntity
import kz.dalbera.data.storage.database.entity.filter.FilterRegionEntity
import kz.dalbera.data.storage.database.entity.filter.FilterStarEntity
import kz.dalbera.data.storage.database.entity.filter.FilterTempRegionEntity

@Dao
interface FilterDao {

    @Query("select * from filter_star")
    fun getAllFilterStarEntity(): List<FilterStarEntity>


    @Query("select * from filter_meal")
    fun getAllFilterMeals(): List<FilterMealEntity>

    @Query("delete from filter_star")
    fun clearFilterStars()


    @Query("select * from filter_airline")
    fun getAllFilterAirlines(): List<FilterAirlinesEntity>


    @Query("select * from filter_hotelservice")
    fun getAllFilterServices(): List<String>


    @Query("select * from filter_hotelService where level=0")
    fun getAllFilterChildrenServices(): List<String>


    @Query("select * from filter_night")
    fun getAllFilterNightEntity(): List<FilterNightEntity>


    @Query("select * from filter_hotelClass")
    fun getAllFilterHotelClassEntity(): List<FilterHotelClassEntity>


    @Query("delete from filter_night")
    fun clearFilterNight()


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun setFilterStarEntity(filterStarList: List<FilterStarEntity>)

    /**
     * An empty starsIds list gives an empty IN list, so no rows come back.
     */
    @Query("select * from filter_star where starId In (:starsIds)")
    fun selectFilterStars(starsIds: List<Int>): List<FilterStarEntity>


    @Query("delete from filter_hotelclass")
    fun clearFilterClass()

    @Query("delete from filter where category In (7)")
    fun clearFilter()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun setFilterNightEntity(filterNightList: List<FilterNightEntity>)

    @Query("select * from filter_night where nightId In (:nightIds)")
    fun selectFilterNights(nightIds: List<Int>): List<FilterNightEntity>

    @Query("select * from filter where category In (0,1,2,3,4,5,6)")
    fun selectFilterCategories(): List<Int>

    /**
     * Returns null when no row has this category.
     */
    @Query("select * from filter where category = :category")
    fun selectFilter(category: Int): FilterDataEntity?

    @Query("select * from filter where category = :category")
    fun observeFilter(category: Int): Flow<FilterDataEntity?>

    @Query("select * from filter_airline")
    fun getAllFilterSeaLineEntity(): List<Int>

    @Query("select * from filter_region")
    fun getAllFilterRegions(): List<FilterRegionEntity>

    @Query("select * from filter_tempregion")
    fun getAllFilterTempRegions(): List<FilterTempRegionEntity>

    @Query("SELECT starId FROM filter_star")
    fun getCategory(): List<Int>

    /**
     * Returns the largest stored starId, which is the top of the star range.
     */
    @Query("SELECT MAX(starId) FROM filter_star")
    fun getMaxRatingForRange(): Int

    /**
     * True when a row has starId equal to count. EXISTS gives 0 or 1, which maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM filter_star WHERE starId = :count)")
    fun isContainsStars(count: Int): Boolean


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun setFilterHotelClassEntity(filterClassList: List<FilterHotelClassEntity>)


    @Query("select * from filter_hotelclass where classId In (:classesIds)")
    fun selectFilterHotelClasses(classesIds: List<Int>): List<FilterHotelClassEntity>

    @Query("select * from filter_beachType")
    fun getAllFilterBeachTypes(): List<String>


    /**
     * Wraps the whole list update in one transaction, so either every row is written or none is.
     */
    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun setFilterInfo(tour: List<FilterDataEntity>)


    /**
     * Runs four separate deletes in this order with no enclosing transaction: filter rows of
     * category 7, then hotel classes, then stars, then nights. Filter rows of other categories
     * stay, and so do the meal, airline and region tables.
     */
    fun clearAllFilters() {
        clearFilter()
        clearFilterClass()
        clearFilterStars()
        clearFilterNight()
    }

}
