package kz.dalbera.feature.stories

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelPage
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity
import kz.dalbera.feature.stories.presentation.adapter.StoriesAdapter
import kz.dalbera.feature.stories.presentation.fragment.StoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * S-7: a story of the hotel page plays in the stories player, the player moves on to the hotel's
 * next story, and the stories seen go back to the hotel page, which marks them as viewed.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesPlayerTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun StoriesActivity.shownTitle(): String? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StoryFragment>().firstOrNull { it.isResumed }
            ?.view?.findViewById<TextView>(R.id.tvStoryTitle)?.text?.toString()

    @Test
    fun theStoriesPlayInOrderAndTheViewedOnesGoBack() {
        val hotel = HotelPage.open(app)
        val row = hotel.findViewById<RecyclerView>(R.id.rvStories)!!
        app.waitUntil("stories of the hotel") { row.findViewHolderForAdapterPosition(0) != null }
        app.click(row.findViewHolderForAdapterPosition(0)!!.itemView)

        val request = app.nextStarted(hotel, StoriesActivity::class.java)
        val player = app.launch(StoriesActivity::class.java, request)
        app.waitUntil("first story") { player.shownTitle() == "Sunrise Resort & Spa video 1" }

        val pager = player.find(kz.dalbera.feature.stories.presentation.fragment.StoriesPagerFragment::class.java)!!
            .requireView().findViewById<ViewPager2>(R.id.storiesViewPager)!!
        pager.currentItem = 2
        app.waitUntil("next story") { player.shownTitle() == "Sunrise Resort & Spa video 2" }
        player.onBackPressed()
        app.idle()

        shadowOf(hotel).receiveResult(request, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        app.idle()
        assertEquals(setOf(101, 102), (row.adapter as StoriesAdapter).getShowingStories())
    }
}
