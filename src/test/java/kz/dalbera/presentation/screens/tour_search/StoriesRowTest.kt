package kz.dalbera.presentation.screens.tour_search

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity
import kz.dalbera.stubserver.Device
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stories row over the search form holds the stories of the chosen departure city, the
 * ones seen marked; a tap opens the stories player, and the story seen there is marked on return.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesRowTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** Whether the row's thumbnail of the story [name] is marked as seen. */
    private fun RecyclerView.isMarked(name: String): Boolean {
        app.layOut(this)
        var view: View = app.textView(this, name) ?: throw AssertionError("no story \"$name\"")
        while (view.parent !== this) view = view.parent as View
        return view.findViewById<View>(R.id.ivHotelStory)!!.isSelected
    }

    @Test
    fun theRowShowsTheCitysStoriesAndATapOpensThePlayer() {
        // This phone has seen the Burabay story before
        val key = "dk-stories-row"
        app.server.state.devices[key] = Device(key, "robolectric-device").apply { viewedStories += 41 }
        app.get<HtKzAppPreferences>().setDeviceKeyValue(key)
        val main = app.openSearch()
        val row = main.get().findViewById<RecyclerView>(R.id.rvStories)!!
        // Almaty's stories and the ones of no particular city
        val expected = StubData.stories.filter { it.departCityId == null || it.departCityId == 1 }
        app.waitUntil("stories") { (row.adapter?.itemCount ?: 0) == expected.size }
        assertEquals(3, expected.size)
        assertTrue(row.isMarked("Burabay"))
        assertFalse(row.isMarked("Red Sea"))

        app.clickText(row, "Red Sea")
        app.pick(main, StoriesActivity::class.java) { player ->
            app.waitUntil("story shown") { shadowOf(player).resultCode == Activity.RESULT_OK }
            player.onBackPressedDispatcher.onBackPressed()
        }
        assertTrue(row.isMarked("Red Sea"))
        assertFalse(row.isMarked("Turkey deals"))
    }
}
