package kz.dalbera.presentation.screens.suggestion

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The text search of the destination picker lists the countries, regions and hotels the
 * server finds for a typed query, and a chosen region comes back as the destination.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestionTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** The text search as the destination picker of the search tab opens it. */
    private fun openSuggestions(use: (SuggestionActivity) -> Unit) {
        val main = app.openSearch()
        app.click(main.get(), R.id.flDestinationTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            app.waitUntil("country list") { picker.findViewById<View>(R.id.etSearchButton) != null }
            app.click(picker, R.id.etSearchButton)
            use(app.launch(SuggestionActivity::class.java, app.startedForResult(picker, SuggestionActivity::class.java).intent))
        }
    }

    @Test
    fun aTypedQueryListsMatchesAndAChosenRegionBecomesTheDestination() {
        openSuggestions { search ->
            search.findViewById<EditText>(R.id.searchInput)!!.setText("Antal")
            val list = search.findViewById<RecyclerView>(R.id.searchResultList)!!
            // The one match: the region Antalya
            app.waitUntil("suggestions") { (list.adapter?.itemCount ?: 0) == 1 }
            app.layOut(list)
            app.clickInRow(list, "Antalya", R.id.viewClickableZone)

            app.waitUntil("choice returned") { search.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
            val destination = shadowOf(search).resultIntent.getParcelableExtra<DestinationModel>("key_destination")!!
            assertEquals("Turkey", destination.countryModel.name)
            assertEquals(listOf("Antalya"), destination.countryModel.regionList?.map { it.name })
        }
    }

    @Test
    fun aClearedQueryClearsTheMatches() {
        openSuggestions { search ->
            val input = search.findViewById<EditText>(R.id.searchInput)!!
            val list = search.findViewById<RecyclerView>(R.id.searchResultList)!!
            input.setText("Antal")
            app.waitUntil("suggestions") { (list.adapter?.itemCount ?: 0) == 1 }
            // Erased before searching again: no search for a blank query, the old matches go
            input.setText("  ")
            app.waitUntil("matches cleared") { (list.adapter?.itemCount ?: 0) == 0 }
            assertTrue(!search.isFinishing)
        }
    }

    @Test
    fun theClearButtonKeepsTheLastMatches() {
        openSuggestions { search ->
            val list = search.findViewById<RecyclerView>(R.id.searchResultList)!!
            search.findViewById<EditText>(R.id.searchInput)!!.setText("Antal")
            app.waitUntil("suggestions") { (list.adapter?.itemCount ?: 0) == 1 }

            app.click(search, R.id.btnSearchClear)
            // Past the one second a search waits for more typing
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            assertEquals(1, list.adapter?.itemCount)
        }
    }
}
