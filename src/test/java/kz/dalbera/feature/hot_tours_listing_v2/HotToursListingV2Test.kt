/*
 * Drives the app's hot tours flow on a SearchTestApp with its stub server, and sets the v2 remote
 * flag before each test. openListing is the shared entry: it opens search, taps the hot tours
 * button, launches the listing that the click started, and waits for the first Almaty hotel card.
 * From there the tests act on the listing's RecyclerView, on the view models in its store, or on
 * the server's state. almatyHotels and cardHotels turn StubData and bound cards into hotel ids for
 * comparison. Anything that loads asynchronously is awaited through app.waitUntil and not assumed
 * to be ready.
 */
package kz.dalbera.feature.hot_tours_listing_v2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.RemoteConfigServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kz.dalbera.R
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.Resource
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.remote.mobile.hotel.photos.model.response.HotelPhotosResponseModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hot_tours_listing_v2.presentation.activity.HotToursListingV2Activity
import kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment.HotToursListingV2DepartCitySelectorFragment
import kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment.HotToursListingV2TtlExpiredFragment
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelHotToursItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelPhotosAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.hot_tours_listing_v2.domain.IHotToursListingV2Repository
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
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
 * With the remote flag on, "Hot tours" opens the new listing: the first departure city of
 * the server's filters, hotel cards with their hot tours (their photos asked for as they show), a
 * hotel opening its page, another departure city chosen in its selector listing that city's
 * hotels; results older than their time to live lead to the expired screen, which reloads them.
 * A recycled card shows its own hotel's photos and tours, and a tour's prices show in the chosen
 * currency.
 */
@RunWith(RobolectricTestRunner::class)
class HotToursListingV2Test {

    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * app.
     */
    private val app = SearchTestApp()

    @Before
    fun setUp() {
        app.start()
        // The flag is set after start and before any screen opens, so the hot tours button leads
        // to HotToursListingV2Activity, which openListing expects.
        RemoteConfigServer.values["key_android_hot_offer_use_v2"] = "true"
    }

    @After
    fun tearDown() = app.stop()

    // Almaty's offers, as the server groups them into hotels
    private val almatyHotels = StubData.hotOffers.filter { it.departCityId == 1 }.flatMap { it.hotelIds }.distinct().map { StubData.hotel(it)!! }

    private fun openListing(): HotToursListingV2Activity {
        val main = app.openSearch().get()
        app.click(main, R.id.btnTourHotTour)
        // The listing is launched from what app.started returns for the main screen and this
        // activity class.
        val listing = app.launch(HotToursListingV2Activity::class.java, app.started(main, HotToursListingV2Activity::class.java))
        val list = listing.findViewById<RecyclerView>(R.id.rv_hotels_list)!!
        // The list is laid out on each poll, because cards exist only after layout; seeing the
        // first Almaty hotel also confirms that departure city 1 is selected by default.
        app.waitUntil("hotel cards") { app.layOut(list); app.textView(list, almatyHotels.first().name) != null }
        return listing
    }

    /** The hotels of every card of the list (also those scrolled out of the small test screen). */
    private fun cardHotels(list: RecyclerView): Set<Int> {
        // Before any data arrives the adapter can be null, which counts as no hotels.
        val cards = list.adapter ?: return emptySet()
        return (0 until cards.itemCount).flatMap { position ->
            val card = cards.createViewHolder(list, cards.getItemViewType(position)).also { cards.bindViewHolder(it, position) }
            StubData.hotels.filter { app.textView(card.itemView, it.name) != null }.map { it.id }
        }.toSet()
    }

    @Test
    fun theListingShowsTheCitysHotelsAndAHotelOpensItsPage() {
        val listing = openListing()
        val list = listing.findViewById<RecyclerView>(R.id.rv_hotels_list)!!
        // A shown card's photos are asked for from the server
        app.waitUntil("the card's photos") { "/common/mobile/hotel/photos/${almatyHotels.first().id}" in app.server.requested }
        app.clickInRow(list, almatyHotels.first().name, R.id.main_container)

        // The hotel page is given the hotel id as a Long, departure city 1 and the hot search
        // flag.
        val data = app.routingData(app.started(listing, HotelInfoActivity::class.java)) as HotelInfoRoutingData
        assertEquals(almatyHotels.first().id.toLong(), data.hotelId)
        assertEquals(1, data.departCityId)
        assertTrue(data.isHotSearch)
    }

    @Test
    fun aRecycledCardShowsThePhotosAndToursOfItsOwnHotel() {
        val listing = openListing()
        val list = listing.findViewById<RecyclerView>(R.id.rv_hotels_list)!!
        @Suppress("UNCHECKED_CAST")
        val cards = list.adapter as ListAdapter<HotToursV2HotelsItems, RecyclerView.ViewHolder>
        // Indexes are kept so binding uses adapter positions and skips items that are not hotels;
        // the destructuring throws if there are fewer than two hotel items.
        val (first, second) = cards.currentList.withIndex().filter { it.value is HotToursV2HotelsItems.HotelItem }
        val firstId = (first.value as HotToursV2HotelsItems.HotelItem).data.hotelId
        // One card as the list recycles it while scrolling: the first hotel, the second, the first again
        val card = cards.createViewHolder(list, cards.getItemViewType(first.index))
        // Bound three times in a row, the card must end up showing the first hotel, with nothing
        // left over from the second.
        listOf(first, second, first).forEach { cards.bindViewHolder(card, it.index) }

        // Returns the current list of a nested RecyclerView, or an empty list while its adapter is
        // not yet a ListAdapter.
        val shown = { id: Int -> (card.itemView.findViewById<RecyclerView>(id)!!.adapter as? ListAdapter<*, *>)?.currentList.orEmpty() }
        app.waitUntil("the card's photos and tours") { shown(R.id.rv_hotel_photo_list).isNotEmpty() && shown(R.id.rv_hotel_hot_tours_list).isNotEmpty() }
        val photos = shown(R.id.rv_hotel_photo_list)
        // Every photo URL must carry the first hotel's "h<id>_" marker; any photo from the second
        // hotel fails this check.
        assertTrue(photos.toString(), photos.all { "h${firstId}_" in it as String })
        assertTrue(shown(R.id.rv_hotel_hot_tours_list).all { (it as HotToursV2HotelHotToursItems.HotTourItem).hotelId == "$firstId" })
    }

    @Test
    fun photosOfHotelsThatArriveTogetherAllReachTheirHotels() {
        val store = openListing().viewModelStore
        // Picks the listing's view model out of the store by its type.
        val hotOffers = store.keys().firstNotNullOf { store[it] as? HotToursListingV2ViewModel }
        // The server's photo answers for three hotels, held back and then let through at once
        val answers = CompletableDeferred<Unit>()
        val answered = CountDownLatch(3)
        // Everything is delegated to the app's repository except photo loading, which waits on
        // answers, emits one URL "h<id>_2" and then counts down.
        val repository = object : IHotToursListingV2Repository by app.get<IHotToursListingV2Repository>() {
            override fun getHotelPhotosUrl(hotelId: Long, offset: Int?, limit: Int?): Flow<Resource<HotelPhotosResponseModel>> = flow {
                answers.await()
                emit(Resource.Success(HotelPhotosResponseModel(listOf("h${hotelId}_2"))))
                answered.countDown()
            }
        }
        // One worker for the view model's background work, kept busy while the answers come in
        val worker = Executors.newSingleThreadExecutor()
        // All of the view model's default-dispatcher work runs on the single worker thread; io and
        // main stay as usual.
        val dispatchers = object : IDispatchersProvider {
            override val default = worker.asCoroutineDispatcher()
            override val io = Dispatchers.IO
            override val main = Dispatchers.Main
            override val mainImmediate = Dispatchers.Main.immediate
        }
        try {
            val photos = HotToursListingV2HotelPhotosAdapterViewModel(dispatchers, hotOffers, repository, app.get())
            // Creates items for hotels 1 to 3, each starting with its first photo "h<id>_1", and
            // so asks for their further photos.
            runBlocking { (1L..3L).forEach { photos.createHotelPhotoItem(it, "h${it}_1") } }
            val busy = CountDownLatch(1)
            // The worker is blocked so that nothing queued for it can run. All three answers are
            // then emitted (checked by the latch on the next lines) before it is released, so
            // their results are handled back to back.
            worker.execute { busy.await() }
            answers.complete(Unit)
            assertTrue(answered.await(10, TimeUnit.SECONDS))
            busy.countDown()
            // Each of the three hotels must end up with two URLs, its "_1" and the answered "_2";
            // an update that went missing would leave a hotel with one.
            app.waitUntil("every hotel's second photo") { photos.hotelPhotoItems.size == 3 && photos.hotelPhotoItems.all { it.hotelPhotoUrls.size == 2 } }
        } finally {
            // Shutting the worker down in finally keeps its thread from outliving the test, even
            // when an assertion fails.
            worker.shutdown()
        }
    }

    @Test
    fun aTourShowsItsOldPriceInTheChosenCurrency() {
        app.get<HtKzAppPreferences>().setCurrency("usd")
        try {
            // The wait ends only when the prefs store's in-memory copy reads "usd", before the
            // listing opens and formats its prices.
            app.waitUntil("dollars chosen") { app.get<IPrefsDataStore>().getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.CURRENCY, "") == "usd" }
            val list = openListing().findViewById<RecyclerView>(R.id.rv_hotels_list)!!
            val cards = list.adapter!!
            // Binds the first card directly so its nested tour list can be inspected.
            val card = cards.createViewHolder(list, cards.getItemViewType(0)).also { cards.bindViewHolder(it, 0) }
            val tourList = card.itemView.findViewById<RecyclerView>(R.id.rv_hotel_hot_tours_list)!!
            app.waitUntil("the card's tours") { (tourList.adapter?.itemCount ?: 0) > 0 }
            val tours = tourList.adapter!!
            val tour = tours.createViewHolder(tourList, tours.getItemViewType(0)).also { tours.bindViewHolder(it, 0) }.itemView
            assertTrue(tour.findViewById<TextView>(R.id.tv_price)!!.text.toString().endsWith("USD"))
            val oldPrice = tour.findViewById<TextView>(R.id.tv_discounted_price)!!.text.toString()
            // The struck-through old price must use the chosen currency too, not only the current
            // price.
            assertTrue(oldPrice, oldPrice.endsWith("USD"))
        } finally {
            // Restores tenge even if an assertion fails.
            app.get<HtKzAppPreferences>().setCurrency("kzt")
        }
    }

    @Test
    fun anotherDepartureCityListsItsHotels() {
        val listing = openListing()
        app.click(listing.findViewById<View>(R.id.btn_depart_selector)!!)
        app.waitUntil("departure cities") { listing.find(HotToursListingV2DepartCitySelectorFragment::class.java) != null }
        val cities = listing.find(HotToursListingV2DepartCitySelectorFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv_depart_cities_list)!!
        app.waitUntil("Astana listed") { app.layOut(cities); app.textView(cities, "Astana") != null }
        app.clickText(cities, "Astana")

        // Astana's offers, from the server, as the cards show them
        val astanaHotels = StubData.hotOffers.filter { it.departCityId == 2 }.flatMap { app.server.tours.offerTours(it) }.map { it.hotel.id }.toSet()
        val list = listing.findViewById<RecyclerView>(R.id.rv_hotels_list)!!
        app.waitUntil("Astana's hotel cards") {
            // All cards must be Astana hotels, with at least one that Almaty does not have, so a
            // list still showing Almaty's shared hotels does not pass.
            cardHotels(list).let { it.isNotEmpty() && astanaHotels.containsAll(it) && it.any { id -> almatyHotels.none { h -> h.id == id } } }
        }
        val departure = listing.findViewById<TextView>(R.id.tv_btn_depart_selector)!!.text.toString()
        assertTrue(departure, departure.contains("Astana"))
    }

    @Test
    fun expiredResultsLeadToTheExpiredScreenWhichReloadsThem() {
        // Results now expire one second after they are issued; the sleep below goes past that.
        app.server.state.hotOffersTtlSeconds = 1
        val listing = openListing()
        val list = listing.findViewById<RecyclerView>(R.id.rv_hotels_list)!!
        // Past the results' one-second time to live a hotel no longer opens
        Thread.sleep(2500)
        app.clickInRow(list, almatyHotels.first().name, R.id.main_container)
        app.waitUntil("expired screen") { listing.find(HotToursListingV2TtlExpiredFragment::class.java) != null }

        // The longer time to live is set before the reload, so the new results do not expire
        // during the rest of the test.
        app.server.state.hotOffersTtlSeconds = 900
        app.click(listing.find(HotToursListingV2TtlExpiredFragment::class.java)!!.requireView().findViewById<View>(R.id.btn_main)!!)
        app.waitUntil("reloaded") { listing.find(HotToursListingV2TtlExpiredFragment::class.java) == null }
        // The new results' countdown starts just after the list shows them
        val store = listing.viewModelStore
        val viewModel = store.keys().firstNotNullOf { store[it] as? HotToursListingV2ViewModel }
        // The reloaded results start a new countdown job in the view model.
        app.waitUntil("the new results' countdown") { viewModel.ttlTimerJob?.isActive == true }
        app.waitUntil("hotel cards again") { app.layOut(list); app.textView(list, almatyHotels.first().name) != null }
        app.clickInRow(list, almatyHotels.first().name, R.id.main_container)
        // The hotel opens again, so the reloaded results are being used.
        app.started(listing, HotelInfoActivity::class.java)
    }
}
