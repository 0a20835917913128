/*
 * Robolectric tests for the "how to buy" tutorial pages. Each test opens the hotel list through
 * ResultsFlow, taps the tutorial card among the list's rows, and runs the activity that the tap
 * started. The page helpers find the ViewPager2's current page by the fragment tag "f" plus the
 * pager's current item. That is the tag a FragmentStateAdapter gives a page when its item ids
 * equal positions. The "next" button is then looked up inside that page. The remote config flag
 * must be set after app.start() and is cleared after app.stop(), so the order inside setUp and
 * tearDown matters.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kz.dalbera.R
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.layOut
import kz.dalbera.feature.hotels_listing.presentation.list.view_holder.HotelsListingViewHolders
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.model.TutorialHowToBuyModel
import com.google.firebase.remoteconfig.RemoteConfigServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class TutorialHowToBuyTourTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() {
        app.start()
        // The remote config switch that shows the "how to buy" card in the hotel list (the phone's
        // start clears the server's values, so it is set once the phone is up).
        RemoteConfigServer.values["key_android_tutorial_how_to_buy_tour"] = "true"
    }

    @After
    fun tearDown() {
        app.stop()
        RemoteConfigServer.values.clear()
    }

    /** The page on screen. */
    private fun page(activity: TutorialHowToBuyTourActivity): View {
        val pager = activity.view<ViewPager2>(R.id.content)
        // Several page fragments can be attached at once, so only the resumed one with a view and
        // the current item's tag is taken. If none matches, for example while the pager is still
        // moving, first throws.
        return activity.supportFragmentManager.fragments.first { it.isResumed && it.view != null && it.tag == "f" + pager.currentItem }.requireView()
    }

    /** The "next" button of the page on screen. */
    private fun next(activity: TutorialHowToBuyTourActivity): View = page(activity).view(R.id.next)

    /** The hotel list, once its "how to buy" card was tapped. */
    private fun tapTutorialCard(): Activity {
        val list = ResultsFlow.openListFromStart(app)
        // Rows are read only after the search's three stub hotels have loaded.
        app.waitUntil("hotels of the search") { ResultsFlow.hotels(list).size == 3 }
        val rows = list.view<RecyclerView>(R.id.rvAvailableTours).layOut()
        // Only attached children are scanned, so the tutorial card must be among the rows laid out
        // on the 3000dp-tall screen. If it is not, first throws.
        val tutorialRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { rows.getChildViewHolder(it) is HotelsListingViewHolders.TutorialHowToBuyTourViewHolder }

        app.click(tutorialRow)
        // The list activity is returned because the activity its tap started is read from it.
        return list
    }

    /** The pages, opened from the "how to buy" card of the hotel list. */
    private fun openTutorial(): TutorialHowToBuyTourActivity =
        app.launchNext(TutorialHowToBuyTourActivity::class.java, tapTutorialCard())

    @Test
    fun goingBackOnTheFirstPageClosesThePages() {
        val tutorial = openTutorial()
        app.click(next(tutorial))
        app.waitUntil("page 2") { tutorial.view<ViewPager2>(R.id.content).currentItem == 1 }

        // On page 2, back moves the pager to page 1 instead of finishing. Only a second back on
        // page 1 finishes the activity.
        tutorial.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("page 1") { tutorial.view<ViewPager2>(R.id.content).currentItem == 0 }
        assertFalse(tutorial.isFinishing)
        tutorial.onBackPressedDispatcher.onBackPressed()
        // Queued work is run before isFinishing is read.
        app.idle()
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun theHowToBuyPagesShowFromTheHotelListAndEnd() {
        val tutorial = openTutorial()
        val pager = tutorial.view<ViewPager2>(R.id.content)
        assertEquals(TutorialHowToBuyModel.maxTutorialsCount, pager.adapter!!.itemCount)

        // Walks forward with "next" from page 0 to the last page. With 4 pages, for example, the
        // loop runs 3 times (0→1, 1→2, 2→3), checking the starting page before each click.
        repeat(TutorialHowToBuyModel.maxTutorialsCount - 1) { step ->
            assertEquals(step, pager.currentItem)
            app.click(next(tutorial))
            app.waitUntil("page ${step + 2}") { pager.currentItem == step + 1 }
        }
        assertEquals(TutorialHowToBuyModel.maxTutorialsCount - 1, pager.currentItem)
        // On the last page the toolbar is GONE and the activity still runs; one more "next" ends
        // the pages.
        assertEquals(View.GONE, tutorial.view<View>(R.id.toolbar).visibility)
        assertFalse(tutorial.isFinishing)

        app.click(next(tutorial))
        app.waitUntil("the end of the pages") { tutorial.isFinishing }
    }

    /** A page the system restores (as after a turn of the phone) still shows its step. */
    @Test
    fun aRecreatedTutorialStillShowsItsPage() {
        // Built through Robolectric's ActivityController from the intent the card's tap started,
        // so the test can later call recreate() on it.
        val screen = Robolectric.buildActivity(TutorialHowToBuyTourActivity::class.java, shadowOf(tapTutorialCard()).nextStartedActivity).setup()
        app.click(next(screen.get()))
        app.waitUntil("page 2") { screen.get().view<ViewPager2>(R.id.content).currentItem == 1 }

        // recreate() goes through the configuration-change path. The pager must come back on its
        // page, and that page's title must match the model for the same position.
        screen.recreate()
        app.idle()
        val pager = screen.get().view<ViewPager2>(R.id.content)
        val title = page(screen.get()).view<TextView>(R.id.title)
        assertEquals(screen.get().getString(TutorialHowToBuyModel.getModelByPosition(pager.currentItem).title), title.text.toString())
        // An activity built by the controller is torn down by hand, since app.stop() does not own
        // it.
        screen.pause().stop().destroy()
    }
}
