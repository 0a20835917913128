/*
 * Tests that analytics events reach each SDK logger with the expected names and parameters,
 * through the running test app. JUnit runs setUp before each test and tearDown after it, so every
 * test gets a freshly started app. Each test builds a Loggers snapshot only after the app has
 * settled, then acts, waits with waitUntil and compares. Only what the loggers received after that
 * snapshot is compared.
 */
package kz.dalbera.utils.tools

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.start.StartTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An event of a screen (the shell's tour hunter tab, once the tab tells how it opened) goes
 * through its analytics logger and StatisticsTool to Firebase, Facebook, AppsFlyer and Amplitude;
 * a screen view goes to Firebase alone, AppsFlyer's own parameters to AppsFlyer alone, and a list
 * parameter is sent as text.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsToolTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test has its own
     * harness, started in setUp and stopped in tearDown.
     */
    private val app = StartTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** What each logger has received since this test started: name to the parameters, in order. */
    private inner class Loggers {
        // The start sizes are read when Loggers is constructed, so events logged earlier, such as
        // those from launching the activity, are left out of every list below.
        private val google = FirebaseAnalytics.getInstance(app.application)
        private val googleStart = google.loggedEvents.size
        private val facebookStart = AppEventsLogger.getLoggedEvents().size
        private val appsFlyerStart = AppsFlyerLib.getInstance().loggedEvents.size
        private val amplitude = app.get<StatisticsTool>().amplitude
        private val amplitudeStart = amplitude.trackedEvents.size

        // The Bundle is turned into a map so that assertEquals compares parameters by value;
        // Bundle itself does not compare its contents in equals.
        fun google() = google.loggedEvents.drop(googleStart).map { it.name to it.params.keySet().associateWith { k -> it.params.get(k) } }
        fun facebook() = AppEventsLogger.getLoggedEvents().drop(facebookStart).map { it.name to it.params.keySet().associateWith { k -> it.params.get(k) } }
        fun appsFlyer() = AppsFlyerLib.getInstance().loggedEvents.drop(appsFlyerStart).map { it.name to it.values }
        fun amplitude() = amplitude.trackedEvents.drop(amplitudeStart)
    }

    @Test
    fun theTourHunterTabsClickReachesEveryLogger() {
        // The device key is stored before the launch, and the last assertion expects the tracked
        // Amplitude event to carry it as its device id.
        app.get<HtKzAppPreferences>().setDeviceKeyValue("dk-analytics")
        val main = app.launch(Intent(app.application, MainActivity::class.java)) as MainActivity
        // Loggers is built only once the search form shows, so events from opening the screen are
        // not counted against the click.
        app.waitUntil("the search form") { main.findViewById<View>(R.id.clTourInfoData)?.isShown == true }
        val loggers = Loggers()

        app.click(main, R.id.tour_hunter_nav)

        val event = "tabs_click_tour_hunter"
        // A new device has not seen the tour hunter's introduction yet
        val params = mapOf("screen_state" to "onboarding")
        // The other three loggers are filtered by this event's name. A list with a single pair
        // then requires exactly one such event in each, whatever else the tab switch logs.
        app.waitUntil("the event at every logger") { loggers.amplitude().any { it.eventType == event } }
        assertEquals(listOf(event to params), loggers.google().filter { it.first == event })
        assertEquals(listOf(event to params), loggers.facebook().filter { it.first == event })
        assertEquals(listOf(event to params), loggers.appsFlyer().filter { it.first == event })
        // single fails if the event was tracked zero times or more than once.
        val tracked = loggers.amplitude().single { it.eventType == event }
        assertEquals(params, tracked.eventProperties)
        assertEquals("dk-analytics", tracked.deviceId)
    }

    @Test
    fun aScreenViewGoesToFirebaseAloneAndParametersAreSplitOrTurnedToText() {
        val tool = app.get<StatisticsTool>()
        val loggers = Loggers()

        tool.screenViewEvent("Hotel - Reviews", "ReviewFragment")
        // With sendToAppsflyer, the af_revenue key goes only to AppsFlyer and hotel only to the
        // other loggers, as the assertions below expect.
        tool.logEvent("purchase", bundleOf("af_revenue" to 5000, "hotel" to "Sunrise"), sendToAppsflyer = true)
        // The list is sent as one text value, "Antalya, Alanya", joined with a comma and a space.
        tool.selectDestinationRegion(listOf("Antalya", "Alanya"))
        val names = setOf("screen_view", "purchase", "select_destination_region")
        // Sorted by name, with screen_view read as "0" so it comes first. Plain sorting would put
        // it between purchase and select_destination_region, since "pu" < "sc" < "se".
        fun <T> List<Pair<String, T>>.ours() = filter { it.first in names }.sortedBy { it.first.replace("screen_view", "0") }
        // Amplitude expects 2 of the events, since screen views do not go there, while Firebase
        // expects all 3.
        app.waitUntil("the events sent") { loggers.amplitude().count { it.eventType in names } == 2 && loggers.google().ours().size == 3 }

        // The screen view carries a from_which_case key even with no value; the map must hold it
        // with null for the comparison to pass.
        assertEquals(
            listOf(
                "screen_view" to mapOf("screen_name" to "Hotel - Reviews", "screen_class" to "ReviewFragment", "from_which_case" to null),
                "purchase" to mapOf("hotel" to "Sunrise"),
                "select_destination_region" to mapOf("regions" to "Antalya, Alanya")
            ),
            loggers.google().ours()
        )
        // Facebook receives both events but no screen view.
        assertEquals(listOf("purchase", "select_destination_region"), loggers.facebook().ours().map { it.first })
        assertEquals(
            listOf("purchase" to mapOf<String, Any?>("af_revenue" to 5000), "select_destination_region" to mapOf<String, Any?>("regions" to "Antalya, Alanya")),
            loggers.appsFlyer().ours()
        )
        assertEquals(listOf("purchase", "select_destination_region"), loggers.amplitude().map { it.eventType }.filter { it in names }.sorted())
    }
}
