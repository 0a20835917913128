package kz.dalbera.feature.hotels_listing

import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.feature.hotels_listing.presentation.list.adapter.HttpHotelListAdapter
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter
import kz.dalbera.presentation.adapters.hotels.HttpHotelsHorizontalAdapter
import kz.dalbera.presentation.screens.map.hotel_list.HotelsListMapFragment

/** The steps the results screens are reached by, as a user takes them. */
object ResultsFlow {

    fun hotels(activity: HotelsListingActivity): List<String> =
        (activity.findViewById<RecyclerView>(R.id.rvAvailableTours)?.adapter as? HttpHotelListAdapter)?.currentItems
            ?.filterIsInstance<HotelsListingAdapterItems.HotelModel>().orEmpty().map { it.model.hotelName }

    /**
     * The hotel list as a user reaches it from the app's start: the launcher's shell on its search
     * tab, filled from the server's search data (Almaty to Turkey, two adults), and its "Find".
     */
    fun openListFromStart(app: ResultsTestApp): HotelsListingActivity {
        val main = app.openMain()
        app.click(main.get().view(R.id.btnTourSearch))
        val intent = app.started(main.get(), HotelsListingActivity::class.java)
        // The shell goes to the background, as it does on a phone, while the list is on screen
        main.pause().stop()
        return app.launch(HotelsListingActivity::class.java, intent)
    }

    /** The hotel list, opened with given search data the way the search tab's "Find" does: through the listing coordinator. */
    fun openList(app: ResultsTestApp, routing: HotelsListingRoutingData = ResultsSearch.routing()): HotelsListingActivity {
        val host = app.host()
        app.get<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOTELS_LISTING.qualifier)
            .navigateToFeature(host, routing)
        return app.launchNext(HotelsListingActivity::class.java, host)
    }

    fun mapOf(list: HotelsListingActivity): HotelsListMapFragment? =
        list.supportFragmentManager.fragments.filterIsInstance<HotelsListMapFragment>().firstOrNull()

    /** The list switched to its map, once the map's hotel cards are there. */
    fun openMap(app: ResultsTestApp, list: HotelsListingActivity, cards: Int): RecyclerView {
        app.click(list.view(R.id.onMapLayout))
        app.waitUntil("hotel cards on the map") {
            (mapOf(list)?.view?.findViewById<RecyclerView>(R.id.rvTourMap)?.adapter as? HttpHotelsHorizontalAdapter)?.itemCount == cards
        }
        return mapOf(list)!!.requireView().view<RecyclerView>(R.id.rvTourMap).layOut()
    }

    fun tours(activity: TourListingActivity): List<TourListAdapter.HttpTour> =
        (activity.findViewById<RecyclerView>(R.id.rvToursList)?.adapter as? TourListAdapter)?.items
            ?.filterIsInstance<TourListAdapter.HttpTour>().orEmpty()

    /** The tours of the first hotel card on the map, once the server's variants are listed. */
    fun openToursOfFirstCard(app: ResultsTestApp): TourListingActivity {
        val list = openListFromStart(app)
        app.waitUntil("hotels of the search") { hotels(list).size == 3 }
        val cards = openMap(app, list, 3)
        app.click(cards.getChildAt(0).view(R.id.btnTourMap))
        val activity = app.launchNext(TourListingActivity::class.java, list)
        app.waitUntil("tours of the hotel") { tours(activity).isNotEmpty() }
        return activity
    }
}
