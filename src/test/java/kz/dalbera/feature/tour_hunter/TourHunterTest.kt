/*
 * Opens the main screen's tour hunter tab through the bottom navigation and checks it against the
 * stub server. One test seeds a tracked tour into the signed-in client's record, waits for it to
 * be listed, then removes it and waits for both the server record and the empty view. The other
 * test signs out and checks that the sign-in button is visible. Both tests mark the hunter
 * tutorial as shown before opening the tab.
 */
package kz.dalbera.feature.tour_hunter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tour_hunter.presentation.list.adapter.HunterAdapter
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import kz.dalbera.stubserver.HunterEntry
import kz.dalbera.stubserver.StubData
import kz.dalbera.stubserver.Tour
import kz.dalbera.stubserver.Tourists
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tour hunter tab lists a signed-in client's tracked tours from the server with their
 * price; removing one stops its tracking on the server and takes it off the list. A guest is
 * offered to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class TourHunterTest {

    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own app and
     * server.
     */
    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun openHunterTab(): android.app.Activity {
        val main = app.openSearch().get()
        // Selecting the item switches tabs as a tap on it does. idle lets the tab's views appear
        // before callers look them up.
        main.findViewById<BottomNavigationView>(R.id.bnvMain)!!.selectedItemId = R.id.tour_hunter_nav
        app.idle()
        return main
    }

    @Test
    fun aTrackedTourIsListedAndRemovingItStopsItsTracking() {
        val hotel = StubData.hotel(1)!!
        // Built from the stub's first hotel and its first room, starting 20 days after the
        // server's today.
        val tour = Tour(hotel, StubData.city(1), app.server.state.today().plusDays(20), 7, StubData.meal(4)!!, hotel.rooms.first(), Tourists(2, emptyList()))
        val client = app.signIn {
            // The entry's price is the server's own price for the tour, so it matches what the
            // server would quote.
            hunters += HunterEntry(app.server.state.nextId(), tour.id, app.server.state.now(), app.server.tours.price(tour))
        }
        // Set before the tab opens, so the tab opens as it does once its tutorial has been seen.
        app.get<HtKzAppPreferences>().setHunterTutorialShown()

        val main = openHunterTab()
        val list = main.findViewById<RecyclerView>(R.id.rvTourHunterList)!!
        // The adapter type is checked as well as the count, so a count of one from another adapter
        // cannot end the wait.
        app.waitUntil("tracked tour") { list.adapter is HunterAdapter && list.adapter?.itemCount == 1 }
        // Gives the list a tall area so its rows are bound before the text search and the
        // view-holder lookups below.
        app.layOut(list)
        app.textView(list, hotel.name) ?: throw AssertionError("the tracked hotel is not shown")
        // A package tour: its flight is included
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.partNoFlight)!!.isShown)

        app.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivRemoveButton)!!)
        // Waits on the server first, then on the screen's empty view; the adapter count of zero
        // confirms the row itself was removed.
        app.waitUntil("tracking removed on the server") { client.hunters.isEmpty() }
        app.waitUntil("empty list") { main.findViewById<View>(R.id.clEmptyList)!!.visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aGuestIsOfferedToSignIn() {
        // Signed out with nothing seeded, the tab should show its sign-in button instead of a
        // list.
        app.signOut()
        app.get<HtKzAppPreferences>().setHunterTutorialShown()
        val main = openHunterTab()
        app.waitUntil("hunter tab") { main.findViewById<View>(R.id.btnAuthorizationTourHunter) != null }
        assertTrue(main.findViewById<View>(R.id.btnAuthorizationTourHunter)!!.visibility == View.VISIBLE)
    }
}
