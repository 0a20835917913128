package kz.dalbera.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.jivosite.sdk.Jivo
import kotlin.concurrent.thread
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.MyTourFragment
import kz.dalbera.presentation.screens.tour_search.TourSearchFragment
import kz.dalbera.start.StartTestApp
import kz.dalbera.stubserver.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push handed to NotificationService as the push SDK hands it shows a notification whose
 * tap opens MainActivity with the push's data, routed by its type; a chat push is titled as the
 * support's and marks the chat unread. A new push token goes to the server under the
 * device's key (and to AppsFlyer and the chat).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    private val app = StartTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private val manager get() = app.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg push: Pair<String, String>) =
        Robolectric.setupService(NotificationService::class.java).onMessageReceived(RemoteMessage(bundleOf(*push)))

    /** The notifications shown, less the ones the HTTP inspector (Chucker) shows for the app's requests. */
    private fun shown() = shadowOf(manager).allNotifications.filter { it.channelId != "chucker_transactions" }

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** The intent the notification's tap starts. */
    private fun Notification.tap(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun aDocumentReadyPushOpensMyTourAtThePackage() {
        receive(
            "gcm.n.title" to "Tour package 42", "gcm.n.body" to "Your documents are ready",
            "push_type" to "3", "push_uuid" to "n-pkg-42", "additional" to "42"
        )
        val notification = shown().single()
        assertEquals("Tour package 42", notification.title())
        assertEquals("Your documents are ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        val tap = notification.tap()
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))

        val main = app.controller(tap).get() as MainActivity
        assertEquals(42, main.tourId)
        assertTrue(main.isShowDialog)
        assertEquals(R.id.my_tour_nav, main.binding.bnvMain.selectedItemId)
        val navHost = main.supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment
        assertEquals(MyTourFragment::class.java, navHost.childFragmentManager.primaryNavigationFragment?.javaClass)
        // The push is marked read on the server
        app.waitUntil("the push marked read") { app.server.state.readNotifications.any { it.endsWith("/n-pkg-42") } }
    }

    @Test
    fun eachNotificationsTapOpensItsOwnPush() {
        receive("gcm.n.title" to "Tour package 42", "gcm.n.body" to "Your documents are ready", "push_type" to "3", "additional" to "42")
        // The second push comes a moment later, so it is shown under an id of its own (the wall
        // clock's millisecond)
        Thread.sleep(5)
        receive("gcm.n.title" to "Tour package 43", "gcm.n.body" to "Your tour is confirmed", "push_type" to "4", "additional" to "43")

        val taps = shown().associate { it.title() to it.tap() }
        assertEquals("3", taps.getValue("Tour package 42").getStringExtra("push_type"))
        assertEquals("42", taps.getValue("Tour package 42").getStringExtra("additional"))
        assertEquals("4", taps.getValue("Tour package 43").getStringExtra("push_type"))
        assertEquals("43", taps.getValue("Tour package 43").getStringExtra("additional"))
    }

    /** A push with a picture, then one without: the second shows no picture. */
    @Test
    fun aPushWithoutAnImageShowsNoPictureOfTheOneBefore() {
        val service = Robolectric.setupService(NotificationService::class.java)
        // The push SDK hands messages over on a worker thread, where the image is loaded
        fun push(vararg data: Pair<String, String>) = thread { service.onMessageReceived(RemoteMessage(bundleOf(*data))) }.join()
        push("gcm.n.title" to "Summer sale", "gcm.n.body" to "Turkey from 300", "gcm.n.image" to "${app.server.url}/img/sale.png")
        Thread.sleep(5)
        push("gcm.n.title" to "Hello", "gcm.n.body" to "Have a nice day")

        val shown = shown().associateBy { it.title() }
        assertNotNull(shown.getValue("Summer sale").extras.get(Notification.EXTRA_PICTURE))
        assertNull(shown.getValue("Hello").extras.get(Notification.EXTRA_PICTURE))
        assertNull(shown.getValue("Hello").getLargeIcon())
    }

    @Test
    fun aChatPushIsTheSupportsAndMarksTheChatUnread() {
        receive("gcm.n.title" to "Aigerim", "gcm.n.body" to "Your visa is ready", "jivo_chat_id" to "7")

        assertEquals(app.application.getString(R.string.technical_support), shown().single().title())
        assertTrue(app.get<HtKzAppPreferences>().getHasUnreadChatMessage())
    }

    @Test
    fun aPushWithoutTextShowsNothingAndOneWithoutTypeOnlyOpensTheApp() {
        receive("push_type" to "1", "additional" to "77")
        assertTrue(shown().isEmpty())

        receive("gcm.n.title" to "Hello", "gcm.n.body" to "Have a nice day", "additional" to "77")
        val main = app.controller(shown().single().tap()).get() as MainActivity
        app.idle()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment
        assertEquals(TourSearchFragment::class.java, navHost.childFragmentManager.primaryNavigationFragment?.javaClass)
        assertNull(shadowOf(main).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" })
        assertFalse(main.isShowDialog)
    }

    @Test
    fun aNewTokenIsSentUnderTheDeviceKey() {
        val device = Device("dk-push", "push-device").also { app.server.state.devices[it.key] = it }
        val service = Robolectric.setupService(NotificationService::class.java)

        // Before the device has its key the token goes nowhere on the server
        service.onNewToken("token-before-key")
        assertEquals("", device.fcmKey)

        app.get<HtKzAppPreferences>().setDeviceKeyValue(device.key)
        service.onNewToken("token-2")
        assertEquals("token-2", device.fcmKey)
        assertEquals("token-2", AppsFlyerLib.getInstance().uninstallToken)
        assertEquals("token-2", Jivo.pushToken)
    }
}
