package kz.dalbera.feature.tours_listing.presentation.price_calendar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.layOut
import kz.dalbera.feature.hotels_listing.texts
import kz.dalbera.feature.hotels_listing.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class PriceCalendarTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** The price calendar of the hotel's tours, opened from the bottom bar, once its table is there. */
    private fun openCalendar(tours: kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity): PriceCalendarDialogFragment {
        app.click(tours.view(R.id.tvCalendarTourList))
        try {
            app.waitUntil("the price calendar") { tours.supportFragmentManager.fragments.any { it is PriceCalendarDialogFragment } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the screen shows ${describe(tours)}", e)
        }
        val dialog = tours.supportFragmentManager.fragments.filterIsInstance<PriceCalendarDialogFragment>().first()
        app.waitUntil("the table of prices") { priceCells(dialog).isNotEmpty() }
        return dialog
    }

    /** What the screen shows, for a failure message: its fragments, their child fragments and what those say. */
    private fun describe(tours: androidx.fragment.app.FragmentActivity): String =
        tours.supportFragmentManager.fragments.joinToString { f ->
            f.javaClass.simpleName + f.childFragmentManager.fragments.joinToString(prefix = "[", postfix = "]") {
                it.javaClass.simpleName + (it.view?.texts() ?: "")
            }
        }

    /**
     * The price cells of a date column of the table (a header cell, then one per night count: 6, 7, 8 ...): the first
     * column on screen whose longest stay has a price, as the table may be scrolled to its best price and some days
     * have no tour of some stays ("-").
     */
    private fun priceCells(dialog: PriceCalendarDialogFragment): List<View> {
        val table = dialog.view?.findViewById<RecyclerView>(R.id.rvPriceTable) ?: return emptyList()
        if ((table.adapter?.itemCount ?: 0) <= 2) return emptyList()
        table.layOut()
        return (0 until table.childCount).asSequence()
            .mapNotNull { table.getChildAt(it).findViewById<RecyclerView>(R.id.rvTourPriceTableColumn)?.layOut() }
            .map { column -> (0 until column.childCount).map { column.getChildAt(it) }.filter { it.findViewById<View>(R.id.flPriceCell) != null } }
            .firstOrNull { cells -> cells.lastOrNull()?.view<TextView>(R.id.tvTablePrice)?.text?.endsWith("KZT") == true }
            ?: emptyList()
    }

    @Test
    fun savingWithNoCellChosenClosesTheCalendarAndKeepsTheSearch() {
        val tours = ResultsFlow.openToursOfFirstCard(app)
        val before = ResultsFlow.tours(tours).map { it.tour.id }
        val dialog = openCalendar(tours)

        val save = dialog.requireView().view<View>(R.id.btnSaveSelectedDate)
        assertTrue(!save.isEnabled)
        app.click(save)
        app.waitUntil("the calendar to close") { !dialog.isAdded }
        assertEquals(before, ResultsFlow.tours(tours).map { it.tour.id })
    }

    @Test
    fun aCellOfTheTableChangesTheSearchOfTheToursList() {
        val tours = ResultsFlow.openToursOfFirstCard(app)
        val dialog = openCalendar(tours)

        val cell = priceCells(dialog).last()
        assertTrue(cell.view<TextView>(R.id.tvTablePrice).text.endsWith("KZT"))
        app.click(cell.view(R.id.flPriceCell))
        app.click(dialog.requireView().view(R.id.btnSaveSelectedDate))

        // The last row is the longest stay of the table (longer than the 6 to 8 nights searched), so the list is searched again for it.
        app.waitUntil("tours of the chosen stay") {
            ResultsFlow.tours(tours).let { it.isNotEmpty() && it.all { t -> t.tour.nights > 8 } }
        }
        assertEquals(1, ResultsFlow.tours(tours).map { it.tour.nights }.distinct().size)
    }
}
