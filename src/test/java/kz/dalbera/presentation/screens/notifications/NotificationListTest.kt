/*
 * Checks the notifications tab for a signed-in client. The stub server's five notifications are
 * listed newest first, and the first row shows a month header. The package notice is reported read
 * on the server. Tapping it switches to the my-tour tab on that package. Rows are found among the
 * laid-out children by their title text.
 */
package kz.dalbera.presentation.screens.notifications

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.AccountTestApp.Companion.rowTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notifications tab lists the server's notifications, newest first with a month header
 * per month, marks them read, and a tap opens the target through the shell.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * Only children laid out as views are returned, not every adapter item.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun theServersNotificationsAreListedMarkedReadAndOpenTheirTarget() {
        val client = app.signIn { profile.firstName = "AIDAR" }
        // single() requires the signed-in client to have exactly one package, whose id names the
        // expected notification.
        val packageId = client.packages.single().id

        val main = app.openTab(R.id.notifications_nav)
        val list = main.requireViewById<RecyclerView>(R.id.rvNotifications)
        app.waitUntil("notifications listed") { "Tour package $packageId" in list.rowTexts(R.id.tvTitle) }

        // Newest first: today's package and review notices on top, the 40-day-old welcome last.
        val titles = list.rowTexts(R.id.tvTitle)
        assertEquals(5, titles.size)
        assertEquals("Welcome", titles.last())
        assertEquals(View.VISIBLE, list.getChildAt(0).requireViewById<View>(R.id.tvPushMonth).visibility)
        // Read marks are keyed on the server as phone, then "n-pkg-" and the package id.
        app.waitUntil("marked read on the server") { app.server.state.readNotifications.contains("$PHONE/n-pkg-$packageId") }

        app.click(list.rows().first { it.requireViewById<TextView>(R.id.tvTitle).text == "Tour package $packageId" })

        // The tap switches the bottom bar to the my-tour tab and sets tourId to the notification's
        // package.
        assertEquals(R.id.my_tour_nav, main.requireViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId)
        assertEquals(packageId, main.tourId)
    }
}
