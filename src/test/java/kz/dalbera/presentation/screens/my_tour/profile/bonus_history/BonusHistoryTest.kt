/*
 * Checks under Robolectric that tapping the profile's bonus area opens the bonus history with one
 * row per stub-server operation. Each test starts AccountTestApp and stops it afterwards, signIn
 * seeds the client's data, and the assertions read the bound rows of the history list.
 */
package kz.dalbera.presentation.screens.my_tour.profile.bonus_history

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.stubserver.BonusOperation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's bonus block opens the history of accruals and write-offs from the server.
 */
@RunWith(RobolectricTestRunner::class)
class BonusHistoryTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun accrualsAndWriteOffsAreListedWithTheirSign() {
        app.signIn {
            profile.firstName = "AIDAR"
            // Only this write-off of 2000 is added, so the expected "Welcome bonus" row must
            // already belong to the signed-in client.
            bonuses += BonusOperation("expense", 2000, "Paid for a tour", "2025-01-10 10:00:00", "2025-01-10 10:00:00", "2026-01-10")
        }
        val main = app.openProfile()

        app.click(main, R.id.bonusesHistoryClickArea)

        // childCount counts only rows laid out as views, so the wait holds until both rows exist
        // before they are read.
        app.waitUntil("history shown") { main.find(BonusHistoryFragment::class.java) != null && main.requireViewById<RecyclerView>(R.id.historyRV).childCount == 2 }
        val rows = main.requireViewById<RecyclerView>(R.id.historyRV)
        val amounts = (0 until rows.childCount).map { rows.getChildAt(it).requireViewById<TextView>(R.id.amountTV).text.toString() }
        val names = (0 until rows.childCount).map { rows.getChildAt(it).requireViewById<TextView>(R.id.operationNameTV).text.toString() }
        assertEquals(setOf("Paid for a tour", "Welcome bonus"), names.toSet())
        // Names are compared as a set, but signs in row order: the first row must start with '-',
        // the second with '+'.
        assertEquals(listOf('-', '+'), amounts.map { it.first() })
    }
}
