package kz.dalbera.presentation.screens.map.hotel_list

import kz.dalbera.R
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.texts
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class HotelsListMapTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theSearchedHotelsAreClusteredMarkersAndACardOpensTheHotelsTours() {
        val list = ResultsFlow.openListFromStart(app)
        app.waitUntil("hotels of the search") { ResultsFlow.hotels(list).size == 3 }

        val cards = ResultsFlow.openMap(app, list, 3)
        val markers = ResultsFlow.mapOf(list)!!.viewModel.mapItemsLiveData.value!!.list
        assertEquals(3, markers.size)
        assertTrue(markers.all { it.price > 0 })
        val card = cards.getChildAt(0)
        val hotel = card.texts().last()

        app.click(card.view(R.id.btnTourMap))
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(TourListingActivity::class.java.name, intent.component?.className)
        val params = intent.getParcelableExtra<TourSearchParamsModel>("key_tour_search_params")!!
        assertEquals(hotel, intent.getParcelableExtra<HotelShortModel>("key_hotel_model")!!.name)
        assertEquals(listOf(hotel), params.hotelsName)
        // The search of the list, narrowed to the card's hotel
        val search = list.viewModel.searchParams!!
        assertEquals(search.departCityId, params.departCityId)
        assertEquals(search.nightsFrom, params.nightsFrom)
        assertEquals(search.dateFrom, params.dateFrom)
    }

    @Test
    fun aMarkerChoiceOutsideTheMapsHotelsChangesNothing() {
        val list = ResultsFlow.openListFromStart(app)
        app.waitUntil("hotels of the search") { ResultsFlow.hotels(list).size == 3 }
        ResultsFlow.openMap(app, list, 3)
        val viewModel = ResultsFlow.mapOf(list)!!.viewModel
        val markers = viewModel.mapItemsLiveData.value!!.list
        val before = markers.map { it.isActive }

        val stray = kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterItem(
            1.0, "kzt", markers[0].coordinates, markerPos = 7, isActive = false
        )
        viewModel.updateMapList(stray, markers[0])
        assertEquals(before, viewModel.mapItemsLiveData.value!!.list.map { it.isActive })

        viewModel.updateMapList(markers[1], markers[0])
        assertEquals(listOf(false, true, false), viewModel.mapItemsLiveData.value!!.list.map { it.isActive })
    }
}
