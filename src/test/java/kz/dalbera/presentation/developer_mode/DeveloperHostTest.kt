/*
 * Reaches DeveloperActivity as a guest, through the profile tab and Help, and checks its REST host
 * field. A saved host restarts the app into SplashActivity and is still read after a fresh app
 * process. A blank field keeps the submit button disabled.
 */
package kz.dalbera.presentation.developer_mode

import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.help.HelpActivity
import kz.dalbera.presentation.screens.my_tour.profile.guest.GuestUserFragment
import kz.dalbera.presentation.screens.splash.SplashActivity
import kz.dalbera.startAppProcess
import kz.dalbera.view.widgets.DesignEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Developer mode's host switch (opened by 20 taps in Help) stores the REST host, restarts the
 * app, and the next start builds its API client on it.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperHostTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun openHosts(): DeveloperActivity {
        val main = app.openTab(R.id.profile_nav)
        app.waitUntil("guest profile") { main.find(GuestUserFragment::class.java) != null }
        app.click(main, R.id.helpBtn)
        val help = app.launchNext(main, HelpActivity::class.java)
        // The title taps start only once the help screen's contacts have loaded.
        app.waitUntil("contacts loaded") { help.requireViewById<TextView>(R.id.tvSelectedCity).text.isNotEmpty() }
        repeat(20) { help.requireViewById<View>(R.id.tvTitleQualityControl).performClick() }
        return app.launchNext(help, DeveloperActivity::class.java)
    }

    @Test
    fun theSavedRestHostIsUsedByTheNextStart() {
        val dev = openHosts()
        // Only the path, common-test, is expected to carry over to the stored host.
        dev.requireViewById<DesignEditText>(R.id.tilResttDeveloper).editText!!.setText("https://api.staging.example/common-test")

        app.click(dev, R.id.btnSubmitDeveloper)

        assertEquals(SplashActivity::class.java.name, app.nextStarted(dev)?.component?.className)
        // Stopping Koin and starting the app process again rebuilds every dependency, as a new
        // process would, so the host must come from storage.
        stopKoin()
        startAppProcess()
        // The expectation is the test server's base with any trailing slash trimmed, plus
        // "/common-test/", so the typed path is kept with one slash on each side.
        assertEquals(System.getProperty("kz.dalbera.server")!!.trimEnd('/') + "/common-test/", app.get<HtKzAppPreferences>().getRestCommonHost())
    }

    @Test
    fun aBlankHostCannotBeSaved() {
        val dev = openHosts()

        // A single space counts as blank; idle lets the field's change reach the button before it
        // is checked.
        dev.requireViewById<DesignEditText>(R.id.tilResttDeveloper).editText!!.setText(" ")
        app.idle()

        assertFalse(dev.requireViewById<View>(R.id.btnSubmitDeveloper).isEnabled)
    }
}
