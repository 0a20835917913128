/*
 * Robolectric tests for the map view of the hotel search results. The list is opened through
 * ResultsFlow against stub data, then the map and its card carousel are opened. The map fragment's
 * view model holds mapItemsLiveData, the state that the markers, the active card and updateMapList
 * share. The first test goes from a marker tap to the card and on to the tour listing intent. The
 * second checks that an item matching no map entry leaves every isActive flag as it was.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kz.dalbera.R
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.layOut
import kz.dalbera.feature.hotels_listing.texts
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.stubserver.StubData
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
        val mapFragment = ResultsFlow.mapOf(list)!!
        // getMapAsync hands the GoogleMap over in a callback, so map stays null until then and the
        // wait reads it through a null-safe call.
        var map: GoogleMap? = null
        (mapFragment.childFragmentManager.findFragmentById(R.id.mapTours) as SupportMapFragment).getMapAsync { map = it }
        // One price marker a hotel, as the app's cluster renderer draws them at this zoom
        app.waitUntil("the hotels' markers") { map?.markers?.size == 3 }
        assertTrue(mapFragment.viewModel.mapItemsLiveData.value!!.list.all { it.price > 0 })

        // A tap on a hotel's marker picks it and brings its card, whose button opens its tours
        val alanya = StubData.hotel(2)!!
        // Markers carry no hotel id, so the tapped one is found by position: the stub hotel's lat
        // and long.
        map!!.performMarkerClick(map!!.markers.first { it.position == LatLng(alanya.lat, alanya.long) })
        app.idle()
        // After the tap exactly one item must be active, and it is the tapped hotel.
        val picked = mapFragment.viewModel.mapItemsLiveData.value!!.list.single { it.isActive }
        assertEquals(LatLng(alanya.lat, alanya.long), picked.coordinates)
        // The active item's markerPos is used as the adapter position of its card in the carousel.
        val card = cards.layOut().findViewHolderForAdapterPosition(picked.markerPos)!!.itemView
        assertTrue(card.texts().toString(), alanya.name in card.texts())

        app.click(card.view(R.id.btnTourMap))
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(TourListingActivity::class.java.name, intent.component?.className)
        val params = intent.getParcelableExtra<TourSearchParamsModel>("key_tour_search_params")!!
        assertEquals(alanya.name, intent.getParcelableExtra<HotelShortModel>("key_hotel_model")!!.name)
        // The tour listing's hotel filter holds only the card's hotel.
        assertEquals(listOf(alanya.name), params.hotelsName)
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

        // Built with markerPos 7 while the map holds only three hotels, and with isActive false.
        val stray = kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterItem(
            1.0, "kzt", markers[0].coordinates, markerPos = 7, isActive = false
        )
        viewModel.updateMapList(stray, markers[0])
        // The active flags, compared in list order, must be exactly as before the call.
        assertEquals(before, viewModel.mapItemsLiveData.value!!.list.map { it.isActive })
    }
}
