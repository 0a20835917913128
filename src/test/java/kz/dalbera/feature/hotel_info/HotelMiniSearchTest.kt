package kz.dalbera.feature.hotel_info

import android.view.View
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.feature.main_search_mini.presentation.fragment.MainSearchMiniFragment
import kz.dalbera.feature.main_search_mini.presentation.fragment.MainSearchMiniNoAvailableDirsFragment
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On a hotel page opened for the mini search (as hot tours and stories open it), "show tours"
 * opens the mini search for this hotel, and its search opens the tours of the hotel with the
 * chosen departure, dates, nights and tourists.
 */
@RunWith(RobolectricTestRunner::class)
class HotelMiniSearchTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theMiniSearchReRunsTheSearchForThisHotel() {
        // The search's shared state lives with the main screen, which is open behind the hotel.
        app.launch(MainActivity::class.java, null)
        val hotel = HotelPage.open(app, miniSearch = true)

        app.click(hotel, R.id.showToursBtn)
        app.waitUntil("mini search") { hotel.find(MainSearchMiniFragment::class.java) != null }
        val mini = hotel.find(MainSearchMiniFragment::class.java)!!.requireView()
        app.waitUntil("search possible") { mini.findViewById<View>(R.id.btn_main)!!.isEnabled }
        app.click(mini.findViewById(R.id.btn_main)!!)

        val tours = app.nextStarted(hotel, TourListingActivity::class.java)
        assertEquals(1, tours.getIntExtra("KEY_HOTEL_ID_INT", 0))
        val params = tours.getParcelableExtra<TourSearchParamsModel>("key_tour_search_params")!!
        assertTrue(params.departCityId > 0)
        assertTrue(params.nightsFrom > 0 && params.dateFrom.isNotBlank())
    }

    /** A hotel that no departure city flies to gets the mini search's "no directions" screen, not a search. */
    @Test
    fun aHotelWithNoFlightsOffersNoSearch() {
        app.launch(MainActivity::class.java, null)
        val hotel = HotelPage.open(app, 9, "Burabay Lake Lodge", miniSearch = true)

        app.click(hotel, R.id.showToursBtn)
        app.waitUntil("no directions") { hotel.find(MainSearchMiniNoAvailableDirsFragment::class.java) != null }
        assertTrue(hotel.find(MainSearchMiniFragment::class.java) == null)
    }
}
