package kz.dalbera.feature.hotels_listing

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.feature.hotels_listing.presentation.list.adapter.HttpHotelListAdapter
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import com.google.firebase.remoteconfig.RemoteConfigServer
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class HotelsListingTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun hotels(activity: HotelsListingActivity): List<HotelsListingAdapterItems.HotelModel> {
        val list = activity.findViewById<RecyclerView>(R.id.rvAvailableTours)
        return (list?.adapter as? HttpHotelListAdapter)?.currentItems
            ?.filterIsInstance<HotelsListingAdapterItems.HotelModel>().orEmpty()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun findOnTheSearchTabListsTheHotelsTheServerFinds() {
        // From the shell's search tab, whose form the server's search data fills (Almaty to Turkey)
        val activity = ResultsFlow.openListFromStart(app)

        app.waitUntil("hotels of the search") { hotels(activity).size == 3 }
        val search = activity.viewModel.searchParams!!
        assertEquals(ResultsSearch.ALMATY, search.departCityId)
        assertEquals(ResultsSearch.TURKEY, search.countryId)
        assertEquals(setOf("Sunrise Resort & Spa", "Alanya Beach Hotel", "Kemer Pines Hotel"), hotels(activity).map { it.model.hotelName }.toSet())
        assertTrue(hotels(activity).all { it.model.price.value > 0 })
        // The hidden recommended-hotels row at the top leaves the first hotel on the phone's first screen
        val list = activity.findViewById<RecyclerView>(R.id.rvAvailableTours)!!
        val first = (list.adapter as HttpHotelListAdapter).currentItems.indexOfFirst { it is HotelsListingAdapterItems.HotelModel }
        app.waitUntil("the first hotel on screen") { list.findViewHolderForAdapterPosition(first)?.itemView?.let { it.top < list.height } == true }
    }

    @Test
    fun theFiltersButtonTakesThePriceRangeAndCountOfTheListedHotels() {
        val activity = ResultsFlow.openList(app)
        app.waitUntil("hotels of the search") { hotels(activity).size == 3 }
        app.click(activity.view(R.id.btnChangeFilters2))

        val prices = hotels(activity).map { it.model.price.value.toInt() }
        val range = activity.viewModel.filterAvailablePrice!!
        assertEquals(prices.min() to prices.max(), range.minPrice to range.maxPrice)
        assertEquals(3, activity.viewModel.hotelsCount)
    }

    @Test
    fun aRecycledHotelCardShowsItsOwnHotelsSalesAndNoOtherHotelsRecommendation() {
        val activity = ResultsFlow.openList(app)
        app.waitUntil("hotels of the search") { hotels(activity).size == 3 }
        val list = activity.view<RecyclerView>(R.id.rvAvailableTours)
        val cards = list.adapter as HttpHotelListAdapter
        val position = { name: String -> cards.currentItems.indexOfFirst { (it as? HotelsListingAdapterItems.HotelModel)?.model?.hotelName == name } }
        // One card as the list recycles it: a hotel without sales, the recommended one, then one with sales
        val card = cards.createViewHolder(list, cards.getItemViewType(position("Alanya Beach Hotel")))
        listOf("Alanya Beach Hotel", "Sunrise Resort & Spa", "Kemer Pines Hotel").forEach { cards.bindViewHolder(card, position(it)) }

        assertEquals(View.VISIBLE, card.itemView.view<View>(R.id.tvStatisticTour).visibility)
        assertNull(card.itemView.findViewById<View>(R.id.blurViewRecommendBlock))
        // The page indicator spans the photo again, as on every hotel that is not recommended
        val indicator = (card.itemView.view<View>(R.id.flPageIndicator).layoutParams as RelativeLayout.LayoutParams).getRules(View.LAYOUT_DIRECTION_LTR)
        assertTrue(indicator[RelativeLayout.ALIGN_PARENT_LEFT] != 0 && indicator[RelativeLayout.ALIGN_PARENT_RIGHT] != 0)
    }

    @Test
    fun theListMixesInTheServersBannersRecommendedHotelsAndShorts() {
        // The remote config switches of the recommended-hotels rail and of the shorts.
        RemoteConfigServer.values["key_android_hotels_listing_is_need_to_show_recommended_hotels"] = "true"
        RemoteConfigServer.values["key_android_hotels_listing_is_need_to_show_shorts"] = "true"
        // The search runs a while, as on a phone, so the switches arrive while it is in progress:
        // the list asks for shorts and shows the block loading only then.
        app.server.state.searchDurationMs = 5_000
        try {
            val activity = ResultsFlow.openList(app)
            app.waitUntil("hotels of the search") { hotels(activity).size == 3 }
            val items = { (activity.findViewById<RecyclerView>(R.id.rvAvailableTours)?.adapter as HttpHotelListAdapter).currentItems }

            app.waitUntil("the banners of the list") {
                items().any { it is HotelsListingAdapterItems.HotelBannerModel } && items().any { it is HotelsListingAdapterItems.HotelCreditModel }
            }
            app.waitUntil("the recommended hotels") { !activity.viewModel.recommendedHotelsItemState.value.hotels.isNullOrEmpty() }
            assertTrue(items().first() is HotelsListingAdapterItems.RecommendedHotelsItem)
            // Collapsed, the block shows only its expand button; a tap shows its title and hotels
            val row = { activity.view<RecyclerView>(R.id.rvAvailableTours).findViewHolderForAdapterPosition(0)!!.itemView }
            app.waitUntil("the block collapsed") { row().view<View>(R.id.btn_expand).isShown && !row().view<View>(R.id.tv_title).isShown }
            app.click(row().view(R.id.btn_expand))
            app.waitUntil("the block expanded") { row().view<View>(R.id.element_recommended_hotel_first).isShown }
            app.waitUntil("the shorts") { activity.viewModel.shortsDataState.value.data?.results?.isNotEmpty() == true }
        } finally {
            RemoteConfigServer.values.clear()
        }
    }

    @Test
    fun theRecommendedBlockHiddenWithoutHotelsShowsWhenTheyArrive() {
        RemoteConfigServer.values["key_android_hotels_listing_is_need_to_show_recommended_hotels"] = "true"
        try {
            val activity = ResultsFlow.openList(app)
            app.waitUntil("the recommended hotels") { !activity.viewModel.recommendedHotelsItemState.value.hotels.isNullOrEmpty() }
            val row = { activity.view<RecyclerView>(R.id.rvAvailableTours).findViewHolderForAdapterPosition(0)!!.itemView }
            // The state before any answer (the block's first when the switches come after the
            // search is done) hides it; the hotels then come without a loading state between
            val state = activity.viewModel._recommendedHotelsItemState
            val hotels = state.value.hotels
            state.update { it.copy(hotels = null) }
            app.waitUntil("the block hidden") { row().visibility == View.GONE }
            state.update { it.copy(hotels = hotels) }
            app.waitUntil("the block shown") { row().view<View>(R.id.btn_expand).isShown }
        } finally {
            RemoteConfigServer.values.clear()
        }
    }
}
