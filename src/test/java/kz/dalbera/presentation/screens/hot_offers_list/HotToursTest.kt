/*
 * Robolectric tests of the hot tours flow from the search tab down to an offer's hotels. The main
 * test opens the hot tab and waits for the two countries from Almaty. It checks Turkey's lowest
 * price and opens that country's offers, then opens an offer's hotels, checking the extras passed
 * at each step. Other tests open HotOfferListActivity by an offer id: a known id lists that one
 * offer, and an unknown one shows the error dialog, also after recreation.
 */
package kz.dalbera.presentation.screens.hot_offers_list

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.common.intent.SelectedHotTourDataParcelable
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListActivity
import kz.dalbera.presentation.dialogs.error.ErrorBottomDialogFragment
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hot tours of the first tab list the countries with hot offers from the
 * chosen departure city, with their lowest price; a country opens its offers, an offer its
 * hotels; one offer can also be opened by its id, an unknown one showing the error.
 */
@RunWith(RobolectricTestRunner::class)
class HotToursTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * Counts the adapter's items rather than laid-out children, and gives zero while no adapter is
     * set.
     */
    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun aCountryOpensItsOffersAndAnOfferItsHotels() {
        val main = app.openSearch().get()
        app.click(main, R.id.btnTourHotTour)
        app.waitUntil("hot tours tab") { main.findViewById<RecyclerView>(R.id.rvCountryHotSearch) != null }
        val countries = main.findViewById<RecyclerView>(R.id.rvCountryHotSearch)!!
        // Almaty has hot offers to Turkey and Egypt
        app.waitUntil("hot countries") { countries.adapter?.javaClass?.simpleName == "HotCountriesAdapter" && rows(countries) == 2 }
        app.layOut(countries)
        // Turkey's row shows the lowest price of its offers' tours
        val turkeyTours = StubData.hotOffers.filter { it.departCityId == 1 && it.countryId == 1 }.flatMap { app.server.tours.offerTours(it) }
        val turkeyRow = (0 until countries.childCount).map { countries.getChildAt(it) }.first { app.textView(it, "Turkey") != null }
        // Only the digits are kept, so a grouped price such as "45 000" reads 45000.
        assertEquals(turkeyTours.minOf { app.server.tours.price(it) }, turkeyRow.findViewById<TextView>(R.id.tvHotTourPrice)!!.text.filter { it.isDigit() }.toString().toInt())
        app.clickText(countries, "Turkey")

        val offersIntent = app.started(main, HotOfferListActivity::class.java)
        // The chosen country travels under the parcelable class's simple name as the extra key.
        val chosen = offersIntent.getParcelableExtra<SelectedHotTourDataParcelable>(SelectedHotTourDataParcelable::class.java.simpleName)!!
        assertEquals(1, chosen.departCityId)
        assertEquals(1, chosen.dirCountryId)

        val offers = app.launch(HotOfferListActivity::class.java, offersIntent)
        val list = offers.findViewById<RecyclerView>(R.id.hotToursList)!!
        val turkey = StubData.hotOffers.single { it.departCityId == 1 && it.countryId == 1 }
        // At least one row is enough here, since only the Turkey offer is tapped.
        app.waitUntil("offers") { list.adapter?.javaClass?.simpleName == "ToursOffersListAdapter" && rows(list) >= 1 }
        app.layOut(list)
        app.clickText(list, turkey.name)

        val hotels = app.started(offers, HotHotelsListActivity::class.java)
        assertEquals(turkey.id, hotels.getParcelableExtra<HotTourOfferModel>("key_hot_offer_tour_model")!!.id)
    }

    @Test
    fun anOfferOpensByItsId() {
        val offer = StubData.hotOffers.first { it.countryId == 3 }
        val screen = app.launch(
            HotOfferListActivity::class.java,
            Intent().putExtra("key_hot_offer_id", offer.id.toString())
        )
        val list = screen.findViewById<RecyclerView>(R.id.hotToursList)!!
        // Opened by id, the list must hold exactly that one offer.
        app.waitUntil("offer") { list.adapter?.javaClass?.simpleName == "ToursOffersListAdapter" && rows(list) == 1 }
        app.layOut(list)
        app.textView(list, offer.name) ?: throw AssertionError("the offer's name is not shown")
    }

    @Test
    fun anUnknownOfferShowsTheServersError() {
        // The stub data is expected to have no offer with id "999", so the server answers with an
        // error.
        val screen = app.launch(HotOfferListActivity::class.java, Intent().putExtra("key_hot_offer_id", "999"))

        app.waitUntil("error dialog") { screen.find(ErrorBottomDialogFragment::class.java) != null }
        val list = screen.findViewById<RecyclerView>(R.id.hotToursList)!!
        app.layOut(list)
        // Besides the dialog, no stub offer's name may be listed.
        assertTrue(StubData.hotOffers.none { app.textView(list, it.name) != null })
    }

    @Test
    fun theErrorClosesAfterThePhoneTurns() {
        // A controller is used so that the activity can be recreated as on a rotation.
        val screen = app.controller(HotOfferListActivity::class.java, Intent().putExtra("key_hot_offer_id", "999"))
        app.waitUntil("error dialog") { screen.get().find(ErrorBottomDialogFragment::class.java) != null }

        // The dialog the system brings back, and the one the screen shows again, each close
        screen.recreate()
        app.waitUntil("error dialog again") { screen.get().find(ErrorBottomDialogFragment::class.java) != null }
        // Closes up to three dialogs, one per click, and the sequence stops early once none is
        // found. After that no error dialog may remain.
        generateSequence { screen.get().find(ErrorBottomDialogFragment::class.java) }.take(3).forEach {
            app.click(it.requireView().findViewById<View>(R.id.btnError)!!)
        }
        assertEquals(null, screen.get().find(ErrorBottomDialogFragment::class.java))
    }
}
