/*
 * Each test gets its own in-memory ToursSearchDatabase, built in setUp and closed in tearDown, so
 * no rows carry over from one test to the next. Two tests go through DAO methods only: they insert
 * entities, then check lookups by code, by set membership, by flag and by position. The third
 * writes hotel and tour rows with raw SQL and reads hotelIds off the cursor of the query that
 * HotelInfoSqlQuery builds from a FilterResultModel.
 */
package kz.dalbera.data.storage.database

import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import kz.dalbera.data.storage.database.entity.all.AirlineEntity
import kz.dalbera.data.storage.database.entity.all.BannerEntity
import kz.dalbera.data.storage.database.entity.all.MealEntity
import kz.dalbera.data.storage.database.entity.all.ServicesEntity
import kz.dalbera.data.storage.database.entity.all.TempMealEntity
import kz.dalbera.data.storage.database.entity.tours.OperatorDataEntity
import kz.dalbera.data.storage.database.queries.HotelInfoSqlQuery
import kz.dalbera.presentation.model.enums.Rating
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.reviews.ReviewEntity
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
 * Writes and reads back through the hand-written DAO implementations of ToursSearchDatabase, on
 * the schema its ToursSearchDatabase_Impl creates.
 */
@RunWith(RobolectricTestRunner::class)
class ToursSearchDatabaseDaoTest {

    /**
     * Assigned anew before every test, so each test starts on an empty schema.
     */
    private lateinit var db: ToursSearchDatabase

    @Before
    fun setUp() {
        // The DAO calls below run synchronously on the test thread, which Robolectric treats as
        // the main thread; Room refuses such queries there unless allowMainThreadQueries is set.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ToursSearchDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Closing the in-memory database drops all its rows along with it.
     */
    @After
    fun tearDown() = db.close()

    @Test
    fun allDaosKeepAirlinesMealsServicesAndCachedReviews() {
        db.getAirlineDao().addAirlines(listOf(AirlineEntity("KC", "Air Astana", true), AirlineEntity("PC", "Pegasus", false)))
        db.getMealInfoDao().addMeals(listOf(MealEntity("AI", "All inclusive", "AI", supportsTourFlow = true), MealEntity("BB", "Breakfast", "BB")))
        db.getTempMealDao().addMeal(TempMealEntity("HB", "Half board", "HB"))
        db.getServicesDao().addServices(listOf(ServicesEntity("wifi", false), ServicesEntity("kids_club", true)))
        db.getCacheCommentListDao().addCacheCommentList(
            listOf(ReviewEntity(isOur = true, author = "Anna", createdAt = null, rating = 9.5, likeComment = "Sea",
                notLikeComment = "", stayDate = "2024-05-01" to null, ratingEnum = Rating.NORMAL))
        )

        // Only PC comes back: XX matches no row, and KC is left out because it is not in the
        // requested set.
        assertEquals(listOf("PC"), db.getAirlineDao().getSpecificAirLines(setOf("PC", "XX")).map { it.code })
        // The lookup uses lowercase "kc" and still finds the row stored as "KC", with the hasIcon
        // value it was written with.
        assertEquals(true, db.getAirlineDao().getAirline("kc")?.hasIcon)
        assertEquals(listOf(true), db.getMealInfoDao().getMatchedMeals(listOf("AI")).map { it.supportsTourFlow })
        assertTrue(db.getMealInfoDao().isMealExist("BB"))
        // BB was written only through the MealInfo DAO, so the temp meal table, which is separate,
        // does not report it.
        assertFalse(db.getTempMealDao().isMealExist("BB"))
        // getMealsById runs whatever query it is given; here it is bound to a single id.
        assertEquals("Half board", db.getTempMealDao().getMealsById(SimpleSQLiteQuery("SELECT * FROM TempMealEntity WHERE id = ?", arrayOf("HB"))).single().name)
        // Only the service added with the children flag set to true is returned.
        assertEquals(listOf("kids_club"), db.getServicesDao().getChildrenServices().map { it.alias })

        // The stay dates and the rating survive the round trip, and the review gets its own id.
        val review = db.getCacheCommentListDao().getCachedCommentList().single()
        // A stay date with a null end and the Rating enum both come back unchanged.
        assertEquals(("2024-05-01" to null) to Rating.NORMAL, review.stayDate to review.ratingEnum)
        // The review was built without an id, so a positive value here means one was generated on
        // insert.
        assertTrue(review.id > 0)

        db.getAirlineDao().clearTable()
        // After clearTable the airline that was found earlier is gone.
        assertNull(db.getAirlineDao().getAirline("KC"))
    }

    @Test
    fun tourDaosKeepBannersByPositionAndOperators() {
        db.getBannersDao().addAllBanners(
            listOf(BannerEntity(1, "https://img/1.png", "Top", 100, null, 300, "main"),
                BannerEntity(2, "https://img/2.png", "List", 50, "https://link", 300, "list"))
        )
        db.getOperatorInfoDao().addOperatorDatas(listOf(OperatorDataEntity("7", "Operator")))

        // The last constructor argument is the position; asking for "list" returns the second
        // banner only.
        assertEquals(listOf("List"), db.getBannersDao().getAllBanners("list").map { it.name })
        assertEquals("Operator", db.getOperatorInfoDao().getOperatorsList().single().name)
    }

    /** A chosen city narrows the hotel list like any other filter: the price range still applies. */
    @Test
    fun theHotelFilterKeepsThePriceRangeForAChosenCity() {
        // Rows go in through the raw writable database, so the test sets each hotel's region and
        // price exactly.
        val sql = db.openHelper.writableDatabase
        // Two hotels in region 900: "cheap" with a tour at 500 and "dear" with a tour at 5000.
        listOf("cheap" to 500, "dear" to 5000).forEach { (hotel, price) ->
            sql.execSQL("INSERT INTO HotelDataEntity (hotelId, tempRegionId, isRecommended, services, childServices) VALUES ('$hotel', 900, 0, '', '')")
            sql.execSQL("INSERT INTO TourDataEntity (hash, id, hotelId, priceValue, airlines, time, instantConfirm, isBestPrice) VALUES ('h-$hotel', 't-$hotel', '$hotel', $price, '', 0, 0, 0)")
        }
        // A max price of 1000 with region 900 should keep "cheap" (500 ≤ 1000) and drop "dear"
        // (5000 > 1000).
        val filter = FilterResultModel(maxPrice = 1000, tempRegionIdSet = mutableSetOf(900))

        // The sequence ends at the first null, which comes when moveToNext returns false; use
        // closes the cursor afterwards.
        val hotels = db.query(HotelInfoSqlQuery().hotelFilterQuery(filter)).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndexOrThrow("hotelId")) else null }.toList()
        }

        // The region alone would match both hotels, so a lone "cheap" shows the price limit still
        // applies.
        assertEquals(listOf("cheap"), hotels)
    }
}
