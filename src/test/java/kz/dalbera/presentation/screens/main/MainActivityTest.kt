/*
 * Robolectric tests of MainActivity through StartTestApp. They cover tab switching between the
 * bottom navigation and the NavHostFragment, and a "deep_link" extra routed to HotelInfoActivity.
 * They also cover a push handled by NotificationService, whose notification's content intent is
 * fed back into MainActivity. Routing is checked through the intents recorded as started, not
 * through the screens themselves. The push test also shows that the remote config flag for the
 * second hot offers version is read when an intent arrives, not only at launch.
 */
package kz.dalbera.presentation.screens.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.RemoteConfigServer
import com.jivosite.sdk.Jivo
import kz.dalbera.R
import kz.dalbera.feature.hot_tours_listing_v2.presentation.activity.HotToursListingV2Activity
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.tour_hunter.presentation.fragment.TourHunterFragment
import kz.dalbera.presentation.screens.hot_offers_list.HotOfferListActivity
import kz.dalbera.presentation.screens.my_tour.MyTourFragment
import kz.dalbera.presentation.screens.my_tour.profile.guest.GuestUserFragment
import kz.dalbera.presentation.screens.notifications.NotificationListFragment
import kz.dalbera.presentation.screens.tour_search.TourSearchFragment
import kz.dalbera.service.notification.NotificationService
import kz.dalbera.start.StartTestApp
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shell's bottom tabs each open their screen, and the chat is set up for the device; a
 * "deep_link" extra to a hotel opens the hotel screen; a HOT_TOUR push opens the hot offers.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = StartTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun mainIntent() = Intent(app.application, MainActivity::class.java)

    @Test
    fun eachTabOpensItsScreen() {
        Jivo.setData("", "")
        val main = app.launch(mainIntent()) as MainActivity
        // Tabs are clicked only once the search form is shown, that is, once the start destination
        // is on screen.
        app.waitUntil("the search form") { main.findViewById<View>(R.id.clTourInfoData)?.isShown == true }
        val navHost = main.supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment

        // Each pair is a bottom menu item id and the fragment class the nav host must show after
        // its click. No one signs in here, so the profile tab is expected to show
        // GuestUserFragment.
        listOf(
            R.id.tour_hunter_nav to TourHunterFragment::class.java,
            R.id.my_tour_nav to MyTourFragment::class.java,
            R.id.notifications_nav to NotificationListFragment::class.java,
            R.id.profile_nav to GuestUserFragment::class.java,
            R.id.tour_search_nav to TourSearchFragment::class.java,
        ).forEach { (tab, screen) ->
            app.click(main, tab)
            // The primaryNavigationFragment of the nav host's child manager is the fragment of the
            // current destination.
            assertEquals(screen, navHost.childFragmentManager.primaryNavigationFragment?.javaClass)
            assertEquals(tab, main.binding.bnvMain.selectedItemId)
        }
        // The chat is set up once the device has its key
        app.waitUntil("the chat set up") { Jivo.userToken?.isNotBlank() == true }
    }

    @Test
    fun aHotelLinkOpensTheHotelScreen() {
        val hotel = StubData.hotels.first()
        // The link is the share_hotel_link string with the hotel's id appended; an id of 12, for
        // example, gives that string followed by "12".
        app.launch(mainIntent().putExtra("deep_link", app.application.getString(R.string.share_hotel_link) + hotel.id))

        val next = app.started("the hotel screen")
        assertEquals(HotelInfoActivity::class.java.name, next.component?.className)
        // With 0 as the default, a missing id extra fails the check unless the stub hotel's id is
        // 0.
        assertEquals(hotel.id, next.getIntExtra("KEY_HOTEL_ID_INT", 0))
        assertTrue(next.getBooleanExtra("KEY_IS_BY_DEEP_LINK", false))
    }

    @Test
    fun aHotTourPushOpensTheHotOffers() {
        val service = Robolectric.setupService(NotificationService::class.java)
        // gcm.n.title, gcm.n.body and gcm.n.image are the notification fields RemoteMessage reads
        // from the bundle. push_type and additional are passed as data, and "77" is expected back
        // as key_hot_offer_id.
        service.onMessageReceived(RemoteMessage(bundleOf(
            "gcm.n.title" to "Hot tours", "gcm.n.body" to "New offers to Turkey", "gcm.n.image" to app.server.url + "/img/push.png",
            "push_type" to "1", "additional" to "77"
        )))
        val manager = app.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications on the chucker_transactions channel are skipped, so single() fails unless
        // the push posted exactly one other notification. The saved intent is the one wrapped by
        // its PendingIntent.
        val push = shadowOf(shadowOf(manager).allNotifications.single { it.channelId != "chucker_transactions" }.contentIntent).savedIntent

        // The push's intent starts MainActivity, which then starts the hot offers screen.
        val main = app.controller(push)
        val offers = app.started("the hot offers")
        assertEquals(HotOfferListActivity::class.java.name, offers.component?.className)
        assertEquals("77", offers.getStringExtra("key_hot_offer_id"))

        // With the second version of the hot offers switched on, the same push opens its listing
        RemoteConfigServer.values[app.application.getString(R.string.key_android_hot_offer_use_v2)] = "true"
        // The same push is delivered again to the running activity after the flag is switched on,
        // so the route must be chosen again when the intent arrives.
        main.newIntent(push)
        assertEquals(HotToursListingV2Activity::class.java.name, app.started("the hot offers v2").component?.className)
    }
}
