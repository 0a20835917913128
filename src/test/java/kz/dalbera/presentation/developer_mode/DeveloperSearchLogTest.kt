/*
 * Follows a hot offer from its hotel list into the hotel page, waits until that page's tour search
 * has been written to the developer-mode cache, then opens the developer dialog with a long press
 * and checks the log text and its reset. One SearchTestApp is started before and stopped after
 * each test. Each step looks up views on the screen the step before it opened, so the steps can
 * only run in this order.
 */
package kz.dalbera.presentation.developer_mode

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The searches the app sends over the search socket are logged for developer mode; a long
 * press on the hotel page's title bar shows them, and its reset clears the log.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperSearchLogTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theHotelPageShowsTheSearchLogAndItsResetClearsIt() {
        // A hotel of a hot offer, as in HotHotelsListTest: its page searches the offer's tours
        val offer = StubData.hotOffers.first()
        val hotels = app.openHotOfferHotels(offer)
        val list = hotels.findViewById<RecyclerView>(R.id.rvAvailableTours)!!
        val name = StubData.hotel(offer.hotelIds.first())!!.name
        // The list is laid out again on every poll, so rows bound from data that arrived since the
        // last poll are there when the hotel's name is searched.
        app.waitUntil("hotels") { app.layOut(list); app.textView(list, name) != null }
        app.clickText(list, name)
        // The hotel page is built from the intent the tap on the row started, so it gets the
        // offer's extras as the app passed them.
        val hotel = app.launch(HotelInfoActivity::class.java, app.started(hotels, HotelInfoActivity::class.java))
        // The wait is on the cache, not on a view, because the log has an entry only once the
        // page's search has been sent.
        app.waitUntil("search logged") { app.get<DeveloperModePersistenceCache>().tourSearchLogs.isNotEmpty() }

        hotel.findViewById<View>(R.id.tbHotelDetails)!!.performLongClick()
        // The wait is for the fragment's view, not just the fragment, because requireView throws
        // until the view exists.
        app.waitUntil("developer dialog") { hotel.find(DeveloperDialog::class.java)?.view != null }
        val dialog = hotel.find(DeveloperDialog::class.java)!!.requireView()
        app.waitUntil("log shown") { dialog.findViewById<TextView>(R.id.tvDeveloperTourSearchInfo)?.text?.isNotEmpty() == true }
        val log = dialog.findViewById<TextView>(R.id.tvDeveloperTourSearchInfo)!!.text.toString()
        // The log is the failure message, so a miss prints what was logged. Both the offer's
        // depart city id and its country id must appear as key=value pairs.
        assertTrue(log, log.contains("departCity=${offer.departCityId}") && log.contains("country=${offer.countryId}"))

        app.click(dialog.findViewById(R.id.ivInvalidateDeveloper)!!)
        // This is checked right after the tap, without a wait, and the cache is checked next: the
        // reset empties both the text and the stored log.
        assertEquals("", dialog.findViewById<TextView>(R.id.tvDeveloperTourSearchInfo)!!.text.toString())
        assertTrue(app.get<DeveloperModePersistenceCache>().tourSearchLogs.isEmpty())
    }
}
