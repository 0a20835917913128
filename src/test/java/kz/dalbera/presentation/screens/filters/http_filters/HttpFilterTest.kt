/*
 * Robolectric tests of the filter screen opened from the search's hotel list. openListWithFilter
 * waits for the list's three hotels and then calls openFilter. openFilter taps the filter button,
 * launches FilterActivity and waits until HttpFilterAdapter is bound. The tests tap rows found by
 * their checkbox text and apply or leave. Because Robolectric holds results back, each test passes
 * the filter's result to the list by hand and then reads the list's hotel names. Other tests check
 * the thousands grouping of the price field and that an applied price range survives reopening.
 */
package kz.dalbera.presentation.screens.filters.http_filters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.layOut
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.feature.hotels_listing.presentation.list.adapter.HttpHotelListAdapter
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.presentation.adapters.HttpFilterAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The tall screen lets the filter list bind many rows at once, so option can find rows among the
 * current children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class HttpFilterTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * Gives the names of the hotel rows only, skipping the list's other item kinds, and an empty
     * list while the adapter is not yet set.
     */
    private fun hotels(activity: HotelsListingActivity) =
        (activity.findViewById<RecyclerView>(R.id.rvAvailableTours)?.adapter as? HttpHotelListAdapter)?.currentItems
            ?.filterIsInstance<HotelsListingAdapterItems.HotelModel>().orEmpty().map { it.model.hotelName }

    private fun openListWithFilter(): Pair<HotelsListingActivity, FilterActivity> {
        val list = ResultsFlow.openListFromStart(app)
        app.waitUntil("hotels of the search") { hotels(list).size == 3 }
        return list to openFilter(list)
    }

    private fun openFilter(list: HotelsListingActivity): FilterActivity {
        app.click(list.view(R.id.tvFilterTourList))
        val filter = app.launchNext(FilterActivity::class.java, list)
        app.waitUntil("filters of the search") { filter.findViewById<RecyclerView>(R.id.rvFilter)?.adapter is HttpFilterAdapter }
        return filter
    }

    /** The tap zone of the filter row with this text, once the list has bound its rows. */
    private fun option(filter: Activity, text: String): View {
        val rv = filter.view<RecyclerView>(R.id.rvFilter).layOut()
        for (i in 0 until rv.childCount) {
            val row = rv.getChildAt(i)
            val box = row.findViewById<CompoundButton>(R.id.cbLineFilter)
            // The row's tap zone is returned rather than the checkbox, so the click goes through
            // the same handler a user's tap would.
            if (box != null && box.text.toString() == text) return row.view(R.id.clickLineZoneDefaultFilter)
        }
        // Only rows that have been laid out are searched, so a row off the screen also ends here.
        throw AssertionError("no filter row \"$text\"")
    }

    @Test
    fun aChosenFilterNarrowsTheHotelList() {
        val (list, filter) = openListWithFilter()

        app.click(option(filter, "5*"))
        app.click(filter.view(R.id.btFilter))

        val shadow = shadowOf(filter)
        // Applying must close the filter with RESULT_OK; receiveResult then gives the list the
        // request intent it started and the filter's reply.
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadow.resultCode, shadow.resultIntent)
        // Only one of the three hotels is 5-star, so the list narrows to that single name.
        app.waitUntil("the narrowed list") { hotels(list) == listOf("Sunrise Resort & Spa") }

        // Reopened with the applied choice, the filters take a second value in the same block
        val again = openFilter(list)
        app.click(option(again, "4*"))
        app.click(again.view(R.id.btFilter))
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        // Both choices apply together, so 5* and 4* widen the list to the hotels of both classes.
        app.waitUntil("the list of both classes") { hotels(list).toSet() == setOf("Sunrise Resort & Spa", "Alanya Beach Hotel") }
    }

    @Test
    fun leavingTheFiltersWithoutApplyingKeepsTheList() {
        val (list, filter) = openListWithFilter()

        app.click(option(filter, "5*"))
        // The toolbar's first child is taken as its navigation button, so this leaves without
        // pressing apply.
        app.click(filter.view<androidx.appcompat.widget.Toolbar>(R.id.tbFilters).getChildAt(0))

        val shadow = shadowOf(filter)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadow.resultCode, shadow.resultIntent)
        app.idle()
        assertEquals(3, hotels(list).size)
        // A cancelled result leaves the view model with no filter, and the three hotels stay.
        assertEquals(null, list.viewModel.filterLiveData.value)
    }

    @Test
    fun aLowerPriceTypedIntoFromIsGroupedByThousands() {
        val (_, filter) = openListWithFilter()
        val from = filter.view<RecyclerView>(R.id.rvFilter).layOut().view<EditText>(R.id.input_from)
        // Lets pending main-thread work run, so the field's text watcher is in place before
        // typing.
        app.idle()

        from.requestFocus()
        from.setText("1500")
        // Typed digits are grouped in threes with a space, so "1500" reads "1 500".
        assertEquals("1 500", from.text.toString())
    }

    /** A price range applied in the filters is still chosen when the filters open again. */
    @Test
    fun anAppliedPriceRangeIsKeptWhenTheFiltersOpenAgain() {
        val (list, filter) = openListWithFilter()
        val rv = filter.view<RecyclerView>(R.id.rvFilter).layOut()
        val from = rv.view<EditText>(R.id.input_from)
        app.idle()
        val limits = (rv.adapter as HttpFilterAdapter).priceRangeState.value
        // Takes the midpoint of the server's limits with integer division; limits of 20000 and
        // 80000 give 50000.
        val picked = (limits.minValue!! + limits.maxValue!!) / 2

        from.requestFocus()
        from.setText(picked.toString())
        // Clearing focus ends the edit, so the typed value is taken as the range's left end before
        // applying.
        from.clearFocus()
        app.click(filter.view(R.id.btFilter))
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)

        val again = openFilter(list)
        val rvAgain = again.view<RecyclerView>(R.id.rvFilter).layOut()
        // Advances the main looper by 500 ms so that posted and delayed restoring of the range can
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(picked, (rvAgain.adapter as HttpFilterAdapter).priceRangeState.value.currentLeft)
        // The thousands spaces are stripped so that the shown text compares with the plain number.
        assertEquals(picked.toString(), rvAgain.view<EditText>(R.id.input_from).text.toString().filterNot { it.isWhitespace() })
    }
}
