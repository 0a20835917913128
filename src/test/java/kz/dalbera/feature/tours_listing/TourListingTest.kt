/*
 * Drives the tours-of-a-hotel screen under Robolectric through the shared ResultsTestApp and
 * ResultsFlow helpers. Each test opens the tours listing, reads the tours its list holds, and
 * checks what the rows, the filter screen or the no-tours state show. Clicks go through app.click,
 * and each asynchronous step is awaited with app.waitUntil under a named condition. A screen the
 * app starts is captured from the shadow's next started intent and brought up by hand. The
 * filter's result is then handed back with receiveResult, because the shadowed activities do not
 * deliver it themselves.
 */
package kz.dalbera.feature.tours_listing

import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.layOut
import kz.dalbera.feature.hotels_listing.texts
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter
import kz.dalbera.presentation.adapters.HttpFilterAdapter
import kz.dalbera.presentation.screens.filters.http_filters.FilterActivity
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import android.view.View
import android.widget.CompoundButton
import java.time.LocalDate
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The very tall screen in the config below gives each RecyclerView room to lay out more of its
 * rows as children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class TourListingTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app, started before it
     * and stopped after it.
     */
    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theHotelsToursAreListedAndATourOpensItsOrder() {
        val activity = ResultsFlow.openToursOfFirstCard(app)
        val tours = ResultsFlow.tours(activity)
        // The search tab's default search: 6 to 8 nights
        assertTrue(tours.all { it.tour.nights in 6..8 && it.tour.price.value > 0 })

        // layOut forces a layout pass, so the rows exist as children before they are read.
        val rows = activity.view<RecyclerView>(R.id.rvToursList).layOut()
        // The first child is not taken blindly: only a row whose holder is a TourViewHolder
        // counts, since other row kinds, such as a header, can come first.
        val firstTourRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { rows.getChildViewHolder(it) is TourListAdapter.TourViewHolder }
        val first = tours.first()
        val shown = firstTourRow.texts()
        // The row's texts are the failure message, so a miss shows what the row did show.
        assertTrue(shown.toString(), shown.contains(first.tour.meal))
        // A 7-night tour must show a text containing "7 nights".
        assertTrue(shown.toString(), shown.any { it.contains("${first.tour.nights} nights") })

        app.click(firstTourRow)
        // The click does not open the order screen; the test reads the intent it started and
        // checks its target and extras.
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, order.component?.className)
        assertEquals(first.tour.id, order.getStringExtra("KEY_TOUR_ID_INT"))
        assertEquals(first.tour.hash, order.getStringExtra("key_tour_hash"))
    }

    @Test
    fun aMealChosenInTheFiltersNarrowsTheTours() {
        val activity = ResultsFlow.openToursOfFirstCard(app)
        // The tours must start with more than one meal, or narrowing to Breakfast would prove
        // nothing.
        assertTrue(ResultsFlow.tours(activity).map { it.tour.meal }.distinct().size > 1)

        app.click(activity.view(R.id.btnFilter2))
        val filter = app.launchNext(FilterActivity::class.java, activity)
        // The list only gets an HttpFilterAdapter once the filters of the hotel's tours have
        // loaded, so rows are looked up after that.
        app.waitUntil("filters of the hotel's tours") { filter.findViewById<RecyclerView>(R.id.rvFilter)?.adapter is HttpFilterAdapter }
        val rows = filter.view<RecyclerView>(R.id.rvFilter).layOut()
        val breakfast = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<CompoundButton>(R.id.cbLineFilter)?.text?.toString() == "Breakfast" }
        // The row is chosen through its click zone, not by toggling the checkbox directly.
        app.click(breakfast.view(R.id.clickLineZoneDefaultFilter))
        app.click(filter.view(R.id.btFilter))

        val result = shadowOf(filter)
        // The filter's result code and intent are given to the tours activity as the answer to the
        // intent it started for a result.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        // isNotEmpty is needed because all on an empty list is true.
        app.waitUntil("tours with breakfast only") {
            ResultsFlow.tours(activity).let { it.isNotEmpty() && it.all { t -> t.tour.meal == "Breakfast" } }
        }
    }

    @Test
    fun datesWithNoToursShowTheNoToursState() {
        val list = ResultsFlow.openListFromStart(app)
        app.waitUntil("hotels of the search") { ResultsFlow.hotels(list).size == 3 }
        // The map is opened for the 3 hotels found, and the first card's tours button is used.
        val cards = ResultsFlow.openMap(app, list, 3)
        app.click(cards.getChildAt(0).view(R.id.btnTourMap))
        // The intent is captured rather than followed, so its search parameters can be changed
        // first.
        val intent = shadowOf(list).nextStartedActivity

        // The card's hotel, asked for a day past the last one the server sells tours for
        val params = intent.getParcelableExtra<TourSearchParamsModel>("key_tour_search_params")!!
        // Both ends of the search are the same day, 300 days from today.
        val late = LocalDate.now().plusDays(300).toString()
        intent.putExtra("key_tour_search_params", params.copy(dateFrom = late, dateTo = late))
        val activity = app.launch(TourListingActivity::class.java, intent)

        app.waitUntil("the no-tours state") { activity.view<View>(R.id.llnNoDataAvailableToursListing).visibility == View.VISIBLE }
        assertTrue(ResultsFlow.tours(activity).isEmpty())
    }
}
