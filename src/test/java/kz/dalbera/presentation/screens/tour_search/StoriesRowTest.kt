package kz.dalbera.presentation.screens.tour_search

import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * SR-5: the stories row over the search form holds the stories of the chosen departure city, and
 * a tap opens the stories player.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesRowTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theRowShowsTheCitysStoriesAndATapOpensThePlayer() {
        val main = app.openSearch().get()
        val row = main.findViewById<RecyclerView>(R.id.rvStories)!!
        // Almaty's stories and the ones of no particular city
        val expected = StubData.stories.filter { it.departCityId == null || it.departCityId == 1 }
        app.waitUntil("stories") { (row.adapter?.itemCount ?: 0) == expected.size }

        app.layOut(row)
        app.clickText(row, expected.first().name)
        app.startedForResult(main, StoriesActivity::class.java)
    }
}
