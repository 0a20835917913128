/*
 * Builds TourListAdapter directly, with an empty list and the DateTool and image-URL tool from the
 * started test app's container. It then checks how setItems, addBanner, updateHunterState and
 * updateCreditInfo shape and change its items. The tours come from tour() and differ only in id,
 * hash and tracking id.
 */
package kz.dalbera.feature.tours_listing.presentation.list.adapter

import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.data.network.model.httpSearch.HttpPriceResponse
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.presentation.model.tour.HttpTourModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the tours-of-a-hotel list: its header, banners, the tracked tour and the credit. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TourListAdapterTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * isHotelFlow decides whether a dates-and-tourists header leads the items, as the first test
     * shows.
     */
    private fun adapter(isHotelFlow: Boolean = false) =
        TourListAdapter(ArrayList(), app.get<DateTool>(), app.get<ImageUrlProviderTool>(), false, isHotelFlow)

    /**
     * The hash is "h" plus the id, so tour("a") has hash "ha"; tracking is null unless a trackId
     * is given.
     */
    private fun tour(id: String, trackId: Int? = null) = TourListAdapter.HttpTour(
        HttpTourModel(
            id = id, hash = "h$id", operator = null, room = "Standard", dateFrom = "2030-01-10", dateTo = "2030-01-17",
            nights = 7, price = HttpPriceResponse(300_000.0, "kzt"), priceWithoutDiscountForTour = null, meal = "Breakfast",
            airlines = null, adults = 2, departCityFrom = null, discount = 0, monthlyPayment = 0, isBestPrice = false,
            flightSeats = "", instantConfirm = false, hunterTrackId = trackId
        )
    )

    @Test
    fun theDatesAndTouristsHeaderLeadsAndABannerKeepsItsPlaceAcrossUpdates() {
        val adapter = adapter()
        adapter.setItems(listOf(tour("a"), tour("b"), tour("c"), tour("d")))
        val banner = BannerModel(url = "b.png")
        adapter.addBanner(banner)
        assertTrue(adapter.items[0] is TourListAdapter.BannerFilterItem)
        // With tours a to d, the header sits at 0, a and b at 1 and 2, and the banner at 3.
        assertEquals(3, adapter.items.indexOf(banner))

        adapter.setItems(listOf(tour("e"), tour("f"), tour("g"), tour("h")))
        assertTrue(adapter.items[0] is TourListAdapter.BannerFilterItem)
        assertEquals(listOf("e", "f", "g"), adapter.items.drop(1).take(3).map { (it as TourListAdapter.HttpTour).tour.id })
        // After the new tours, the banner sits at 4, after the header and e, f and g, with h after
        // it.
        assertEquals(4, adapter.items.indexOf(banner))
        assertEquals(TourListAdapter.BANNER_INFO_ITEM, adapter.getItemViewType(4))

        // The hotel-only flow has no dates and tourists header.
        val hotelFlow = adapter(isHotelFlow = true)
        hotelFlow.setItems(listOf(tour("a")))
        assertTrue(hotelFlow.items[0] is TourListAdapter.HttpTour)
    }

    @Test
    fun theTrackedStateAndTheCreditGoToTheMatchingTour() {
        val adapter = adapter()
        adapter.setItems(listOf(tour("a", trackId = 5), tour("b"), tour("a")))
        // The three tours are a (tracked as 5), b and a again; first and second are the two tours
        // with id "a".
        val (first, _, second) = adapter.items.filterIsInstance<TourListAdapter.HttpTour>()

        // Only the first tour with the id changes; a null id clears the tracking.
        adapter.updateHunterState(null, "a")
        assertNull(first.tour.hunterTrackId)
        adapter.updateHunterState(9, "a")
        assertEquals(9, first.tour.hunterTrackId)
        assertNull(second.tour.hunterTrackId)

        // The credit goes to the last tour with the id.
        val bank = CreditBank(coefficient = 0.1f, month = 12)
        // first is passed, yet second receives the bank, so the match is by tour id, not by the
        // item itself.
        adapter.updateCreditInfo(bank, first)
        assertNull(first.selectedCredit)
        assertEquals(bank, second.selectedCredit)
    }
}
