package kz.dalbera.service.hotel_loading

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kz.dalbera.R
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.ResultsSearch
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.start.StartTestApp
import kz.dalbera.stubserver.Device
import kz.dalbera.stubserver.TourQuery
import kz.dalbera.stubserver.Tourists
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Nothing in the app starts HotelSearchService, but it is declared; started by an intent with
 * a search, it runs the hotel search over the stand-in server's WAMP socket and broadcasts its states
 * to the LoadingReceiver the screens register, with the count of hotels found in its notification.
 */
@RunWith(RobolectricTestRunner::class)
class HotelSearchServiceTest {

    private val app = StartTestApp()

    @Before
    fun setUp() {
        app.start()
        // The device as its first start left it: registered with the server (the socket's login needs the key)
        val device = Device("dk-service", "service-device").also { app.server.state.devices[it.key] = it }
        app.get<HtKzAppPreferences>().setDeviceKeyValue(device.key)
        // The app has started: its search form has loaded the directions the results are read with
        val main = app.launch(Intent(app.application, MainActivity::class.java))
        app.waitUntil("the search form") { main.findViewById<View>(R.id.clTourInfoData)?.isShown == true }
    }

    @After
    fun tearDown() = app.stop()

    private val manager get() = app.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The notifications shown, less the ones the HTTP inspector (Chucker) shows for the app's requests. */
    private fun shown() = shadowOf(manager).allNotifications.filter { it.channelId != "chucker_transactions" }

    private class States {
        val lists = ArrayList<List<TourModel>>()
        val progress = ArrayList<String>()
        var visible = false
        var finish: Pair<Boolean, Boolean>? = null
    }

    /** The screens' receiver, registered for the service's broadcasts as they register it. */
    private fun listen(): States {
        val states = States()
        val receiver = app.get<LoadingReceiver>()
        receiver.onLoadingState = { list ->
            states.lists += list
            shown().forEach { states.progress += it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        }
        receiver.onVisibleState = { states.visible = true }
        receiver.onFinishStateV1 = { isEmpty, hasCoordinate -> states.finish = isEmpty to hasCoordinate }
        LocalBroadcastManager.getInstance(app.application).registerReceiver(receiver, IntentFilter(HotelSearchService.ACTION_LOADING))
        return states
    }

    private fun start(intent: Intent) =
        Robolectric.buildService(HotelSearchService::class.java, intent).create().startCommand(0, 1).get()

    @Test
    fun aStartedSearchBroadcastsTheHotelsFoundAndStops() {
        val intent = Intent(app.application, HotelSearchService::class.java)
        assertNotNull("the service is declared", app.application.packageManager.resolveService(intent, 0))
        val states = listen()
        val params = ResultsSearch.params()

        val service = start(intent.putExtra("service_command", 1).putExtra("key_tour_search_params", params))
        app.waitUntil("the search finished") { states.finish != null }

        val from = java.time.LocalDate.parse(params.dateFrom)
        val found = app.server.tours.find(TourQuery(ResultsSearch.ALMATY, ResultsSearch.TURKEY, from, from.plusDays(3), 7, 7, Tourists(2, emptyList())))
        assertTrue(found.isNotEmpty())
        val shown = states.lists.last()
        assertEquals(found.map { it.hotel.name }.toSet(), shown.map { it.hotelModel?.name }.toSet())
        assertTrue(states.visible)
        // Found, with hotels on the map
        assertEquals(false to true, states.finish)
        assertTrue(states.progress.toString(), app.application.resources.getQuantityString(R.plurals.found_hotel_count_string, shown.size, shown.size) in states.progress)
        // Stopped, its notification gone
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shown().isEmpty())
    }

    /** Offline, the search waits for the network; the service stopped before it is back, no search runs then. */
    @Test
    fun aSearchStoppedWhileOfflineRunsNothingWhenTheNetworkIsBack() {
        var failure: Failure? = null
        val receiver = app.get<LoadingReceiver>().apply { onErrorState = { failure = it } }
        LocalBroadcastManager.getInstance(app.application).registerReceiver(receiver, IntentFilter(HotelSearchService.ACTION_LOADING))
        val connectivity = app.application.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val intent = Intent(app.application, HotelSearchService::class.java)
            .putExtra("service_command", 1).putExtra("key_tour_search_params", ResultsSearch.params())
        val service = Robolectric.buildService(HotelSearchService::class.java, intent).create().startCommand(0, 1)
        app.waitUntil("the connection error") { failure == Failure.NetworkConnection }
        val searches = app.server.state.searches.size

        service.destroy()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // As long as a search takes to be answered here
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end) app.idle().also { Thread.sleep(50) }
        assertEquals(searches, app.server.state.searches.size)
    }

    @Test
    fun aStartWithoutASearchRunsNothing() {
        val states = listen()
        val searches = app.server.state.searches.size

        start(Intent(app.application, HotelSearchService::class.java).putExtra("service_command", 1))
        // As long as a search takes to be answered here
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end) app.idle().also { Thread.sleep(50) }
        assertTrue(states.lists.isEmpty())
        assertEquals(null, states.finish)
        assertEquals(searches, app.server.state.searches.size)
    }
}
