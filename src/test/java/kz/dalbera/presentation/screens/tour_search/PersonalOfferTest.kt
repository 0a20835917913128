package kz.dalbera.presentation.screens.tour_search

import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.dialogs.PersonalOfferDialog
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The personal offer, and the tour hunter from it: a signed-in client's offer from the server shows on the
 * search form; it opens the tour, and its menu puts it into the tour hunter or hides it for good.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalOfferTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun offerCard(main: android.app.Activity): View {
        app.waitUntil("personal offer") { main.findViewById<View>(R.id.partPersonalOffer)?.visibility == View.VISIBLE }
        return main.findViewById(R.id.partPersonalOffer)!!
    }

    /** Opens the offer card's menu and taps one of its items. */
    private fun chooseInMenu(main: androidx.fragment.app.FragmentActivity, card: View, item: Int) {
        app.click(card.findViewById<View>(R.id.ivOptions)!!)
        app.waitUntil("offer menu") { main.find(PersonalOfferDialog::class.java) != null }
        app.click(main.find(PersonalOfferDialog::class.java)!!.requireView().findViewById<View>(item)!!)
    }

    // The server offers the best-rated hotel the client has not booked
    private val offeredHotel = StubData.hotels.filter { StubData.flight(1, StubData.countryOf(it).id) != null }.maxBy { it.rating }

    @Test
    fun theOfferShowsItsHotelAndOpensTheTour() {
        app.signIn()
        val main = app.openSearch().get()
        val card = offerCard(main)
        assertEquals(offeredHotel.name, card.findViewById<TextView>(R.id.tvHotelTitle)!!.text.toString())
        assertTrue(card.findViewById<TextView>(R.id.tvDestination)!!.text.contains(StubData.countryOf(offeredHotel).name))
        // A package tour: its flight is included
        assertFalse(card.findViewById<View>(R.id.partNoFlight)!!.isShown)

        app.click(card.findViewById<View>(R.id.flClickHotelZoneTitle)!!)
        app.started(main, OrderActivity::class.java)
        assertTrue(app.get<HtKzAppPreferences>().isPersonalOfferViewed())
    }

    @Test
    fun theOfferGoesIntoTheTourHunterAndOffTheForm() {
        val client = app.signIn()
        val main = app.openSearch().get()
        val card = offerCard(main)

        chooseInMenu(main, card, R.id.tvSaveToHunter)

        app.waitUntil("tracked on the server") { client.hunters.size == 1 }
        app.waitUntil("offer hidden") { card.visibility == View.GONE }
    }

    @Test
    fun notInterestingHidesTheOfferForGood() {
        val client = app.signIn()
        val main = app.openSearch().get()
        val card = offerCard(main)

        chooseInMenu(main, card, R.id.tvNoInteresting)

        app.waitUntil("offer hidden") { card.visibility == View.GONE }
        assertTrue(app.get<HtKzAppPreferences>().isPersonalOfferViewed())
        assertTrue(client.hunters.isEmpty())
    }
}
