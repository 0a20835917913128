package kz.dalbera.presentation.screens.tour_search

import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * SR-3: the hotels-only search of the first tab; "Find" opens the hotel list in hotel mode with the
 * stay dates of the form and no departure city.
 */
@RunWith(RobolectricTestRunner::class)
class HotelSearchTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun findOpensTheHotelListInHotelMode() {
        val main = app.openSearch()
        val shell = main.get()
        app.click(shell, R.id.btnHotels)
        app.waitUntil("hotel search form") {
            shell.find(HotelSearchFragment::class.java)?.view?.findViewById<View>(R.id.clTourInfoData)?.visibility == View.VISIBLE
        }
        val form = shell.find(HotelSearchFragment::class.java)!!.requireView()
        assertEquals("Turkey", form.findViewById<TextView>(R.id.etDestinationTourSearch)!!.text.toString().substringBefore(","))

        app.click(form.findViewById<View>(R.id.btnTourSearch)!!)
        val data = app.routingData(app.started(shell, HotelsListingActivity::class.java)) as HotelsListingRoutingData
        val params = data.selectedSearchParams!!
        assertEquals(FromWhichCase.FROM_MAIN_SEARCH_HOTELS, data.fromWhichCase)
        assertTrue(data.isOrderHotelFlow)
        assertEquals(-1, params.departCityId)
        assertEquals(1, params.countryId)
        // The stay is the form's check-in to check-out, and its nights follow from the two dates
        assertTrue(params.dateFrom < params.dateTo)
        assertEquals(params.nightsFrom, params.nightsTo)
    }
}
