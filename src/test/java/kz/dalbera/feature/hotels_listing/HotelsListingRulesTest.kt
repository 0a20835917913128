package kz.dalbera.feature.hotels_listing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.presentation.dialog.SortBottomDialogFragment
import kz.dalbera.feature.hotels_listing.presentation.fragment.HotelsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The rules the hotel list rests on: nothing found, the sort, paging and the progress timer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class HotelsListingRulesTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun aSearchThatFindsNothingShowsTheNotFoundState() {
        // No tours go from Almaty to Kazakhstan in the server's data set.
        val list = ResultsFlow.openList(app, ResultsSearch.routing(ResultsSearch.params(countryId = 7)))

        app.waitUntil("the not-found state") {
            list.view<View>(R.id.llnNoDataAvailableTours).visibility == View.VISIBLE &&
                list.view<View>(R.id.flContainerHotels).visibility == View.GONE
        }
        assertEquals(list.getString(R.string.no_hotels_title), list.view<TextView>(R.id.tvHotelsNotFoundTitle).text.toString())
        assertTrue(ResultsFlow.hotels(list).isEmpty())
    }

    @Test
    fun aSortChoiceReloadsTheListInThatOrder() {
        val list = ResultsFlow.openList(app)
        app.waitUntil("hotels of the search") { ResultsFlow.hotels(list).size == 3 }

        app.click(list.view(R.id.tvSortTourList))
        val listFragment = list.supportFragmentManager.fragments.filterIsInstance<HotelsListFragment>().first()
        app.waitUntil("the sort choice") { listFragment.childFragmentManager.fragments.any { it is SortBottomDialogFragment } }
        val sort = listFragment.childFragmentManager.fragments.filterIsInstance<SortBottomDialogFragment>().first()
        // No order answers "most expensive first", so that choice is not offered
        assertEquals(View.GONE, sort.requireView().view<View>(R.id.rbExpensiveSort).visibility)
        app.click(sort.requireView().view(R.id.rbChipSort))

        // Cheapest first: the 3-star hotel, then the 4-star, then the 5-star one.
        app.waitUntil("the list by price") {
            ResultsFlow.hotels(list) == listOf("Kemer Pines Hotel", "Alanya Beach Hotel", "Sunrise Resort & Spa")
        }
    }

    @Test
    fun theEndOfTheListAsksForTheNextPageUntilTheLastOne() {
        val list = ResultsFlow.openList(app)
        app.waitUntil("hotels of the search") { ResultsFlow.hotels(list).size == 3 }

        // Showing the last rows asks for the next page; the server has no second one, so the list
        // keeps its hotels once and no page after it is asked for.
        list.view<RecyclerView>(R.id.rvAvailableTours).layOut()
        app.waitUntil("the next page") { list.viewModel.getCurrentPage() == 1 && list.viewModel.isLastPage }
        list.view<RecyclerView>(R.id.rvAvailableTours).layOut()
        app.idle()
        assertEquals(1, list.viewModel.getCurrentPage())
        assertEquals(3, ResultsFlow.hotels(list).distinct().size)
    }

    @Test
    fun theProgressBarFillsWhenTheExpectedSearchTimeEnds() {
        // The server's search runs longer than the test, so only the timer moves the bar.
        app.server.state.searchDurationMs = 600_000
        val list = ResultsFlow.openList(app)
        val searchTime = app.get<HtKzAppPreferences>().getMainSearchTime()
        val bar = list.binding.elementBottomOptionsBar.progress
        assertEquals((searchTime + 5) * 1000, bar.max)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(searchTime + 5L))
        assertEquals(bar.max, bar.progress)
    }
}
