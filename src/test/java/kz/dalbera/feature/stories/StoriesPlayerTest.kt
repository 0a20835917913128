package kz.dalbera.feature.stories

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.coordinator.routing_cache.CoordinatorRoutingCache
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotel_info.HotelPage
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity
import kz.dalbera.feature.stories.presentation.adapter.StoriesAdapter
import kz.dalbera.feature.stories.presentation.fragment.StoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * A story of the hotel page plays in the stories player, a tap moves on to the hotel's next
 * story, the stories seen go back to the hotel page, which marks them as viewed, and the button
 * over a hotel's clip opens that hotel.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesPlayerTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    // The players started, kept to be paused and resumed, and ended before the app stops
    private val players = ArrayList<ActivityController<StoriesActivity>>()

    @After
    fun tearDown() {
        players.forEach { runCatching { it.pause().stop().destroy() } }
        app.stop()
    }

    private fun StoriesActivity.shownStory(): View? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StoryFragment>().firstOrNull { it.isResumed }?.view

    private fun StoriesActivity.shownTitle(): String? =
        shownStory()?.findViewById<TextView>(R.id.tvStoryTitle)?.text?.toString()

    /** The stories player opened from the first story of the hotel page, once that story shows. */
    private fun openPlayer(hotel: HotelInfoActivity): Pair<ActivityController<StoriesActivity>, android.content.Intent> {
        val row = hotel.findViewById<RecyclerView>(R.id.rvStories)!!
        app.waitUntil("stories of the hotel") { row.findViewHolderForAdapterPosition(0) != null }
        app.click(row.findViewHolderForAdapterPosition(0)!!.itemView)
        val request = app.nextStarted(hotel, StoriesActivity::class.java)
        val player = Robolectric.buildActivity(StoriesActivity::class.java, request).also { players += it }.setup()
        app.waitUntil("first story") { player.get().shownTitle() == "Sunrise Resort & Spa video 1" }
        return player to request
    }

    /** A short tap, as a finger gives it. */
    private fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        app.idle()
    }

    @Test
    fun theStoriesPlayInOrderAndTheViewedOnesGoBack() {
        val hotel = HotelPage.open(app)
        val row = hotel.findViewById<RecyclerView>(R.id.rvStories)!!
        val (screen, request) = openPlayer(hotel)
        val player = screen.get()

        // A tap on the right side moves on: the story has one clip, so the next story plays
        tap(player.shownStory()!!.findViewById(R.id.rightControlView)!!)
        app.waitUntil("next story") { player.shownTitle() == "Sunrise Resort & Spa video 2" }
        player.onBackPressed()
        app.idle()

        shadowOf(hotel).receiveResult(request, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        app.idle()
        assertEquals(setOf(101, 102), (row.adapter as StoriesAdapter).getShowingStories())
    }

    /** The player the system recreates (as after a turn of the phone) still shows its story and moves on. */
    @Test
    fun aRecreatedPlayerStillMovesOnToTheNextStory() {
        val (screen, _) = openPlayer(HotelPage.open(app))

        screen.recreate()
        app.idle()
        app.waitUntil("story after recreation") { screen.get().shownTitle() == "Sunrise Resort & Spa video 1" }
        tap(screen.get().shownStory()!!.findViewById(R.id.rightControlView)!!)
        app.waitUntil("next story") { screen.get().shownTitle() == "Sunrise Resort & Spa video 2" }
    }

    /** The button over a hotel's clip opens that hotel's page. */
    @Test
    fun theClipsButtonOpensItsHotel() {
        val (screen, _) = openPlayer(HotelPage.open(app))
        val player = screen.get()
        val button = { player.shownStory()!!.findViewById<View>(R.id.clOverlayButton) }
        // No clip plays here (no video decoder), so the clip's overlay is drawn when the player comes
        // back to the front, as after the phone was locked
        screen.pause().resume()
        app.waitUntil("overlay button") { button()?.isShown == true }
        // The overlay shows the hotel's offer from the server: its meal, priced just now
        val story = player.shownStory()!!
        assertTrue(story.findViewById<TextView>(R.id.tvOverlayDescription)!!.text.contains("🍽 All inclusive"))
        assertEquals(player.getString(R.string.hotel_price_updated_just_now), story.findViewById<TextView>(R.id.tvPriceUpdateTime)!!.text.toString())
        app.click(button()!!)

        val page = app.nextStarted(player, HotelInfoActivity::class.java)
        assertEquals(1L, (app.get<CoordinatorRoutingCache>().getAndRemoveStoredData(
            page.getStringExtra("KEY_EXTRA_COORDINATOR_ROUTING_CACHE")) as HotelInfoRoutingData).hotelId)
    }
}
