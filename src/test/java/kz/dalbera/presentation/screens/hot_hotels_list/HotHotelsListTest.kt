/*
 * Robolectric tests of the hotel list of a hot offer, built from the first stub offer. openOffer
 * opens the list and waits until each of the offer's hotels is laid out. The tests then read the
 * routing data and extras of the hotel page a tap starts. They also check the recommendation block
 * of a recommended hotel and that a small card rebound to a tour without a price stops showing the
 * old price.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.presentation.adapters.hotels.HotelListAdapter
import kz.dalbera.presentation.adapters.hotels.HotelsHorizontalAdapter
import kz.dalbera.presentation.adapters.hotels.holders.HotelSmallCardHolder
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.tour_search.SearchTestApp
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hotels of a hot offer, loaded from the server; a hotel opens its page with the offer's
 * departure city.
 */
@RunWith(RobolectricTestRunner::class)
class HotHotelsListTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theOffersHotelsListAndAHotelOpensItsPage() {
        val offer = StubData.hotOffers.first()
        val (screen, list) = openOffer()
        val hotels = offer.hotelIds.map { StubData.hotel(it)!! }
        app.clickText(list, hotels.first().name)

        // The hotel page gets its routing data from the tapped hotel and from the offer's
        // departure city, and it is marked as a hot search.
        val data = app.routingData(app.started(screen, HotelInfoActivity::class.java)) as HotelInfoRoutingData
        assertEquals(hotels.first().id.toLong(), data.hotelId)
        assertEquals(offer.departCityId, data.departCityId)
        assertTrue(data.isHotSearch)
    }

    /** The first hot offer's hotels, once all of them are listed. */
    private fun openOffer(): Pair<HotHotelsListActivity, RecyclerView> {
        val offer = StubData.hotOffers.first()
        val screen = app.openHotOfferHotels(offer)
        val list = screen.findViewById<RecyclerView>(R.id.rvAvailableTours)!!
        val hotels = offer.hotelIds.map { StubData.hotel(it)!! }
        app.waitUntil("hotels") { hotels.all { h -> app.layOut(list); app.textView(list, h.name) != null } }
        return screen to list
    }

    /** A tap on a hotel's smart tag opens the hotel's page with that tag chosen. */
    @Test
    fun aHotelsSmartTagOpensItsPageWithTheTag() {
        val (screen, list) = openOffer()
        val adapter = list.adapter as HotelListAdapter
        val tour = adapter.items.filterIsInstance<TourModel>().first()
        val tag = HotelTag(3, "Great beach", 12)
        // The tag is set straight on the adapter's item and that row is rebound, so the card shows
        // a tag the stub server does not send.
        tour.smartFilterTags = listOf(tag)
        adapter.notifyItemChanged(adapter.items.indexOf(tour))
        app.layOut(list)

        app.clickText(list, "Great beach")

        val intent = app.started(screen, HotelInfoActivity::class.java)
        // The tapped tag travels under "KEY_SMART_FILTER_SELECTED_TAGS" and must equal the
        // HotelTag built above.
        assertEquals(tag, intent.getParcelableExtra<HotelTag>("KEY_SMART_FILTER_SELECTED_TAGS"))
    }

    /** A recommended hotel's card shows the recommendation with the hotel's rating. */
    @Test
    fun aRecommendedHotelShowsTheRecommendation() {
        val (screen, list) = openOffer()
        // Picks a recommended hotel that belongs to the first offer, so its row is on this list.
        val hotel = StubData.hotels.first { it.isRecommended && it.id in StubData.hotOffers.first().hotelIds }
        val row = app.row(list, hotel.name)

        assertEquals(screen.getString(R.string.htkz_recommend), row.findViewById<TextView>(R.id.tvCardRecommendTitle)!!.text.toString())
        assertEquals(hotel.rating.toString(), row.findViewById<TextView>(R.id.tvRecommendRatingCount)!!.text.toString())
    }

    /** A hotel card reused for a tour without a price no longer shows the previous tour's price. */
    @Test
    fun aCardReusedForATourWithoutPriceDropsTheOldPrice() {
        val (screen, list) = openOffer()
        val tours = (list.adapter as HotelListAdapter).items.filterIsInstance<TourModel>()
        // A separate horizontal adapter is built over the listed tours, with its dependencies
        // taken from app.get(), to drive a single small card holder directly.
        val cards = HotelsHorizontalAdapter(tours.toMutableList(), app.get(), app.get(), isOrderHotelFlow = false, currencyTool = app.get())
        val card = cards.onCreateViewHolder(FrameLayout(screen), 0) as HotelSmallCardHolder
        val button = card.itemView.findViewById<TextView>(R.id.btnTourMap)!!

        card.bind(tours[0], 0)
        // The same holder is bound to a priced tour and then to a copy without a price. The button
        // must show the plain show-tours text, not the earlier price.
        card.bind(tours[1].copy(price = null), 0)

        assertEquals(screen.getString(R.string.show_tours_string), button.text.toString())
    }
}
