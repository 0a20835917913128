/*
 * Checks that deleting the account from the profile's log-out dialog needs a chosen reason. With a
 * reason, the deletion sends it to the stub server, clears the stored JWT and restarts
 * MainActivity. Without one, nothing is sent or started. setUp signs in before every test, so each
 * test begins with a stored token.
 */
package kz.dalbera.presentation.screens.my_tour.profile.delete_acc

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.dialogs.profile.DeleteLogOutBottomDialog
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Delete the account from the profile's log-out dialog, with a reason.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() {
        app.start()
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV" }
    }

    @After
    fun tearDown() = app.stop()

    /**
     * The screen is reached the way a user gets there: the profile, the log-out button, then the
     * delete button inside DeleteLogOutBottomDialog, which must already be showing when it is
     * looked up.
     */
    private fun openDeleteScreen(): DeleteAccountActivity {
        val main = app.openProfile()
        app.click(main, R.id.tvLogout)
        app.click(main.find(DeleteLogOutBottomDialog::class.java)!!.requireView().requireViewById(R.id.btnDeleteAcc))
        return app.launchNext(main, DeleteAccountActivity::class.java)
    }

    @Test
    fun theChosenReasonDeletesTheAccountAndTheShellOpensAsAGuest() {
        val delete = openDeleteScreen()
        val reasons = delete.requireViewById<RecyclerView>(R.id.rvDeleteReason)
        app.waitUntil("reasons shown") { reasons.childCount > 0 }
        // The first reason's text is read before it is tapped, so it can be compared later with
        // what the server stored.
        val reason = reasons.getChildAt(0).requireViewById<TextView>(R.id.rbPaymentCount).text.toString()

        app.click(reasons.getChildAt(0).requireViewById<View>(R.id.viewClickArea))
        app.click(delete, R.id.btnDeleteAcc)

        var shell: Intent? = null
        // The lambda stores the started intent in shell as a side effect, so the intent that ended
        // the wait is the one checked.
        app.waitUntil("shell opened") { app.nextStarted(delete)?.also { shell = it } != null }
        assertEquals(MainActivity::class.java.name, shell!!.component?.className)
        // The stored reason may come wrapped in double quotes; trim('"') strips them so it can
        // match the shown text.
        assertEquals(reason, app.server.state.clients.getValue(PHONE).profile.deletedReason?.trim('"'))
        assertTrue(app.get<HtKzAppPreferences>().getJwtToken().isEmpty())
    }

    @Test
    fun withoutAReasonNothingIsSent() {
        val delete = openDeleteScreen()

        app.click(delete, R.id.btnDeleteAcc)

        // Checked right after the click, without waiting: nothing may have been started.
        assertNull(app.nextStarted(delete))
        assertNull(app.server.state.clients.getValue(PHONE).profile.deletedReason)
        assertFalse(app.get<HtKzAppPreferences>().getJwtToken().isEmpty())
    }
}
