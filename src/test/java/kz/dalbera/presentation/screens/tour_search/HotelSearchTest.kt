/*
 * Tests the hotel search form on MainActivity's first tab. hotelForm switches the tab to hotels
 * and waits for the form. app.pick opens the range calendar in TourCreationActivity and runs the
 * given block on it, and weeks reads the days that can be chosen from it. One test picks a stay
 * and follows Find into HotelsListingActivity, reading back the routing data that screen was
 * started with. The other picks a range that is too long and checks that the calendar refuses it.
 */
package kz.dalbera.presentation.screens.tour_search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.presentation.dialogs.CalendarLimitReachedDialog
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import kz.dalbera.view.widgets.calendar_view.CalendarDayView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hotels-only search of the first tab; the stay picked in its range calendar goes with
 * "Find" to the hotel list in hotel mode, with no departure city; a stay over the calendar's limit
 * is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HotelSearchTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * Taps Hotels and waits until the fragment's tour-info block is visible, since the form is not
     * usable before then. It returns the fragment's root view.
     */
    private fun hotelForm(shell: MainActivity): View {
        app.click(shell, R.id.btnHotels)
        app.waitUntil("hotel search form") {
            shell.find(HotelSearchFragment::class.java)?.view?.findViewById<View>(R.id.clTourInfoData)?.visibility == View.VISIBLE
        }
        return shell.find(HotelSearchFragment::class.java)!!.requireView()
    }

    /** The range calendar's full weeks (Monday to Sunday) of days that can be chosen, laid out on a long screen. */
    private fun weeks(picker: Activity): List<List<CalendarDayView>> {
        val calendar = picker.findViewById<RecyclerView>(R.id.calendar)!!
        // Measures and lays out the calendar by hand at 60 000 px tall so that its RecyclerView
        // binds many months at once; at a normal height only the first few rows would exist as
        // children.
        calendar.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60_000, View.MeasureSpec.EXACTLY)
        )
        calendar.layout(0, 0, 1080, 60_000)
        // Walks a row's views and keeps only enabled day views that show a number, so disabled and
        // blank cells drop out.
        fun days(view: View): List<CalendarDayView> = when (view) {
            is CalendarDayView -> listOf(view).filter { it.isEnabled && it.text.isNotEmpty() }
            is ViewGroup -> view.children.flatMap { days(it) }.toList()
            else -> emptyList()
        }
        // Only rows with all seven days choosable count, so weeks split by a month edge or holding
        // past days are skipped. Index 0 is the first full choosable week.
        return calendar.children.map { days(it) }.filter { it.size == 7 }.toList()
    }

    @Test
    fun findOpensTheHotelListInHotelModeWithThePickedStay() {
        val main = app.openSearch()
        val form = hotelForm(main.get())
        assertEquals("Turkey", form.findViewById<TextView>(R.id.etDestinationTourSearch)!!.text.toString().substringBefore(","))

        // Three nights from the Monday of the second full week ahead
        app.click(form.findViewById<View>(R.id.llHotelDates)!!)
        // Set inside the pick block and read after it.
        var checkIn = 0
        app.pick(main, TourCreationActivity::class.java) { picker ->
            app.waitUntil("calendar") { weeks(picker).size > 2 }
            // Index 1 is the second full week. week[0] is its Monday and week[3] its Thursday,
            // three nights later.
            val week = weeks(picker)[1]
            checkIn = week[0].text.toInt()
            app.click(week[0])
            app.click(week[3])
            app.waitUntil("stay chosen") { picker.findViewById<View>(R.id.btnComplete)!!.isEnabled }
            app.click(picker, R.id.btnComplete)
        }

        val shown = main.get().find(HotelSearchFragment::class.java)!!.requireView()
        app.click(shown.findViewById<View>(R.id.btnTourSearch)!!)
        // routingData reads back the HotelsListingRoutingData that the list screen was started
        // with.
        val data = app.routingData(app.started(main.get(), HotelsListingActivity::class.java)) as HotelsListingRoutingData
        val params = data.selectedSearchParams!!
        assertEquals(FromWhichCase.FROM_MAIN_SEARCH_HOTELS, data.fromWhichCase)
        assertTrue(data.isOrderHotelFlow)
        // Hotel mode sends no departure city, which shows as -1.
        assertEquals(-1, params.departCityId)
        assertEquals(1, params.countryId)
        // For example, a check-in on the 14th gives dateFrom on the 14th and dateTo on the 17th,
        // with both night counts at 3.
        assertEquals(checkIn, LocalDate.parse(params.dateFrom).dayOfMonth)
        assertEquals(LocalDate.parse(params.dateFrom).plusDays(3), LocalDate.parse(params.dateTo))
        assertEquals(3, params.nightsFrom)
        assertEquals(3, params.nightsTo)
    }

    @Test
    fun aStayOfMoreThanThirtyNightsIsRefused() {
        val main = app.openSearch()
        app.click(hotelForm(main.get()).findViewById<View>(R.id.llHotelDates)!!)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            app.waitUntil("calendar") { weeks(picker).size > 8 }
            // Six weeks on from the chosen check-in
            app.click(weeks(picker)[1][0])
            // Week 7's Monday is 42 days after week 1's, which goes past the 30-night limit.
            app.click(weeks(picker)[7][0])
            app.waitUntil("limit dialog") { picker.find(CalendarLimitReachedDialog::class.java) != null }
            // The refused range leaves Complete disabled, so no stay goes back to the form.
            assertFalse(picker.findViewById<View>(R.id.btnComplete)!!.isEnabled)
        }
    }
}
