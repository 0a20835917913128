/*
 * Checks the star filter screen reached from a hot offer's hotel list. The test opens the first
 * stub offer's hotels and waits until all of them are listed. It then captures the filter request
 * the screen makes for a result and launches HotFilterActivity with that intent. After it picks
 * the 5-star row and applies, it hands the filter's result back to the list by hand, which then
 * shows only the first hotel.
 */
package kz.dalbera.presentation.screens.filters.hot_filters

import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.presentation.adapters.FilterAdapter
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import kz.dalbera.stubserver.Hotel
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legacy filter screen the hot-offer hotel list still opens: a star class narrows that list. */
@RunWith(RobolectricTestRunner::class)
class HotFilterTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun aStarClassChosenInTheHotFiltersNarrowsTheOffersHotels() {
        // The hotels of the first hot offer (5, 4 and 3 stars), reached from its offer
        val offer = StubData.hotOffers.first()
        val hotels = offer.hotelIds.map { StubData.hotel(it)!! }
        val screen = app.openHotOfferHotels(offer)
        val list = screen.findViewById<RecyclerView>(R.id.rvAvailableTours)!!
        // Lays out the list again before each lookup, since rows bound after the last pass are not
        // children yet.
        val shown = { h: Hotel -> app.layOut(list); app.textView(list, h.name) != null }
        app.waitUntil("hotels") { hotels.all(shown) }

        app.click(screen, R.id.tvFilterTourList)
        // startedForResult gives the request the screen made, and its intent later routes the
        // reply back with receiveResult.
        val asked = app.startedForResult(screen, HotFilterActivity::class.java)
        val filter = app.launch(HotFilterActivity::class.java, asked.intent)
        val rows = filter.findViewById<RecyclerView>(R.id.rvFilter)!!
        app.waitUntil("the filters") { rows.adapter is FilterAdapter }
        app.layOut(rows)
        // The 5-star row is found by the rating its RatingBar shows, not by position.
        val fiveStars = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<RatingBar>(R.id.rtbStarFilter)?.rating == 5f }
        app.click(fiveStars.findViewById(R.id.clickZoneStarFilter)!!)
        app.click(filter, R.id.btFilter)

        val result = shadowOf(filter)
        // Robolectric does not deliver activity results by itself, so the filter's result code and
        // intent are passed to the list screen here.
        shadowOf(screen).receiveResult(asked.intent, result.resultCode, result.resultIntent)
        app.waitUntil("only the 5-star hotel") { shown(hotels[0]) && hotels.drop(1).none(shown) }
    }
}
