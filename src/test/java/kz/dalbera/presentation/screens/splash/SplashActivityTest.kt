/*
 * Checks the launcher screen under Robolectric with a shadow that can make Remote Config fetches
 * fail. A later start applies the fetched values and passes the launch link to MainActivity. A
 * failed fetch shows a no-connection dialog whose button fetches again. Without Play services,
 * only a dialog appears, and its button finishes the screen. Each test calls app.start itself
 * because the Play services setting differs between tests.
 */
package kz.dalbera.presentation.screens.splash

import android.content.DialogInterface
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.RemoteConfigServer
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tutorial.TutorialActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.start.StartTestApp
import kz.dalbera.utils.tools.ABTestingConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The launcher screen checks Play services, fetches Remote Config and routes a later start to
 * the main screen with the launch link (the first start, to the tutorial, is AppStartRun's run);
 * a failed fetch offers a retry, and a phone without Play services gets only a closing dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowUnreachableRemoteConfig::class])
class SplashActivityTest {

    private val app = StartTestApp()

    @Before
    fun setUp() {
        // reachable lives in a companion object, so it is shared by every test. It is reset here
        // so a test that set it false cannot make the next one's fetch fail.
        ShadowUnreachableRemoteConfig.reachable = true
    }

    @After
    fun tearDown() = app.stop()

    private fun string(id: Int) = app.application.getString(id)

    /**
     * The cast assumes the latest dialog is an AppCompat AlertDialog, so its buttons and views can
     * be read.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun aLaterStartOpensTheMainScreenWithTheLinkAndTheRemoteValues() {
        app.start()
        // Marking the tutorial as shown makes this a later start, so the route leads to
        // MainActivity.
        app.get<HtKzAppPreferences>().setTutorialShown()
        // The flag starts as false, so reading true afterwards proves the Remote Config value set
        // it.
        ABTestingConfig.setChatShowing(false)
        RemoteConfigServer.values[string(R.string.key_android_show_chat)] = "true"
        // The calendar type "Graph" must leave getIsPriceTableCalendarType false.
        RemoteConfigServer.values[string(R.string.key_android_calendar_price_graph)] = "Graph"
        // A hotel share link with id 12 becomes the launch intent's data and must reach
        // MainActivity unchanged as "deep_link".
        val link = string(R.string.share_hotel_link) + "12"

        app.launch(app.launcherIntent().setData(Uri.parse(link)))

        val next = app.started("the main screen")
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(link, next.getStringExtra("deep_link"))
        assertTrue(ABTestingConfig.isChatShowing())
        assertFalse(app.get<HtKzAppPreferences>().getIsPriceTableCalendarType())
    }

    @Test
    fun aFailedRemoteConfigFetchOffersARetry() {
        app.start()
        // Made unreachable after start but before launch, so the splash screen's own fetch is the
        // one that fails.
        ShadowUnreachableRemoteConfig.reachable = false
        app.launch(app.launcherIntent())
        app.idle()

        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(string(R.string.no_connection_text_string), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The failed fetch must block routing: no activity has been started.
        assertNull(shadowOf(app.application).peekNextStartedActivity())

        // Refresh fetches again; with the connection back the first start goes on to the tutorial
        ShadowUnreachableRemoteConfig.reachable = true
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The tutorial was never marked shown in this test, so the retried start counts as the
        // first one.
        assertEquals(TutorialActivity::class.java.name, app.started("the tutorial").component?.className)
    }

    @Test
    fun withoutPlayServicesOnlyAClosingDialogShows() {
        // The app is started without Play services, so the screen must stop at the check and never
        // fetch.
        app.start(playServices = false)
        val splash = app.launch(app.launcherIntent())
        app.idle()

        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(string(R.string.no_google_services_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(shadowOf(app.application).peekNextStartedActivity())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        // The dialog's positive button closes the splash screen.
        assertTrue(splash.isFinishing)
    }
}
