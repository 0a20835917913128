/*
 * Each test opens the profile tab as a guest, since start() drops any token, and taps Log in. It
 * launches AuthorizationActivity with the intent the tab started, then sends the phone with
 * sendPhone. The code typed next is the one the server recorded for PHONE, so it can only be read
 * after the phone step has reached the server. The checks read both sides: the activity's result
 * and stored token, and app.server.state.
 */
package kz.dalbera.presentation.screens.authorization

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.dialogs.error.ErrorBottomDialogFragment
import kz.dalbera.presentation.screens.authorization.enter_code.EnterCodeFragment
import kz.dalbera.presentation.screens.authorization.payer_data.PayerDataFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Login by phone and one-time code, opened from the guest profile's "Log in".
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** The guest profile's "Log in" starts the login screen; the phone is sent and the code screen opens. */
    private fun openCodeScreen(extras: Intent.() -> Unit = {}): AuthorizationActivity {
        val main = app.openTab(R.id.profile_nav)
        app.waitUntil("guest profile") { main.findViewById<View>(R.id.logInButton) != null }
        app.click(main, R.id.logInButton)
        // The extras are applied before the launch so the activity sees them when it is created,
        // as IS_ORDER does in the booking test.
        val intent = app.nextStarted(main)!!.apply(extras)
        val auth = app.launch(AuthorizationActivity::class.java, intent)

        app.sendPhone(auth)
        return auth
    }

    @Test
    fun theCodeSentToThePhoneLogsInAndReturnsTheProfile() {
        val auth = openCodeScreen()
        // The !! fails the test if the phone step never reached the server.
        val sent = app.server.sentCode(PHONE)!!

        app.typeCode(auth, sent)

        // The finishing activity is the signal, because the result code and intent are set before
        // it finishes.
        app.waitUntil("login finished") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertEquals(PHONE, shadowOf(auth).resultIntent.getParcelableExtra<ProfileModel>("key_user_profile")?.phone)
        // The token stored on the phone must map to PHONE in the server's sessions. Since every
        // test starts with no token, it can only come from this login.
        val token = app.get<HtKzAppPreferences>().getJwtToken()
        assertEquals(PHONE, app.server.state.sessions[token])
    }

    @Test
    fun aWrongCodeIsRefusedAndNoTokenIsStored() {
        val auth = openCodeScreen()
        // Picks a code that surely differs from the sent one: if the server sent 111111, 222222 is
        // typed, otherwise 111111.
        val wrong = if (app.server.sentCode(PHONE) == "111111") "222222" else "111111"

        app.typeCode(auth, wrong)

        app.waitUntil("error shown") { auth.requireViewById<View>(R.id.tvErrorMessage).visibility == View.VISIBLE }
        assertEquals(auth.getString(R.string.wrong_code), auth.requireViewById<TextView>(R.id.tvErrorMessage).text.toString())
        assertFalse(auth.isFinishing)
        // The token is empty after start(), so any token here would have come from this refused
        // attempt.
        assertTrue(app.get<HtKzAppPreferences>().getJwtToken().isEmpty())
    }

    @Test
    fun aBookingLoginOfANewClientGoesOnToThePayerData() {
        // IS_ORDER marks a login made for a booking. After the code, it moves on to the payer step
        // instead of finishing.
        val auth = openCodeScreen { putExtra(AuthorizationActivity.IS_ORDER, true) }

        app.typeCode(auth, app.server.sentCode(PHONE)!!)

        app.waitUntil("payer data step") { auth.find(PayerDataFragment::class.java) != null }
        assertFalse(auth.isFinishing)

        // Names and an IIN, no e-mail: Continue stores the payer and returns to the booking
        app.waitUntil("citizenships") { auth.requireViewById<AutoCompleteTextView>(R.id.etCitizenOrder).adapter != null }
        auth.requireViewById<EditText>(R.id.etCustomerFirstNameAuthorization).setText("AIGERIM")
        auth.requireViewById<EditText>(R.id.etCustomerLastNameAuthorization).setText("AKHMETOVA")
        // A twelve-digit IIN, the length PayerValidator accepts.
        auth.requireViewById<EditText>(R.id.etPayerIIN).setText("900101400123")
        app.click(auth, R.id.btnAuthorizationSubmit)
        app.waitUntil("back to the booking") { auth.isFinishing }
        // The surname typed on the phone is stored as the server client's secondName.
        assertEquals("AKHMETOVA", app.server.state.clients[PHONE]!!.profile.secondName)
    }

    /** A phone that cannot reach the server gets an error instead of silence. */
    @Test
    fun aPhoneSentWithoutAConnectionShowsAnError() {
        val main = app.openTab(R.id.profile_nav)
        app.waitUntil("guest profile") { main.findViewById<View>(R.id.logInButton) != null }
        app.click(main, R.id.logInButton)
        val auth = app.launch(AuthorizationActivity::class.java, app.nextStarted(main)!!)
        // These are the same steps sendPhone takes, written out so the server can be stopped
        // between filling the phone and submitting it.
        app.waitUntil("phone codes from the server") { auth.findViewById<AutoCompleteTextView>(R.id.etPhoneCode)?.adapter?.count == 3 }
        auth.requireViewById<EditText>(R.id.etPhoneNumber).setText(PHONE.drop(1))
        // Waits until a device key has been stored, so the submit below is the request that meets
        // the stopped server.
        app.waitUntil("device key") { app.get<HtKzAppPreferences>().getDeviceKeyValue().isNotBlank() }

        app.server.stop()
        app.click(auth, R.id.btnAuthorizationSubmit)

        app.waitUntil("error shown") { auth.find(ErrorBottomDialogFragment::class.java) != null }
        // The refused send must not move on to the code step.
        assertEquals(null, auth.find(EnterCodeFragment::class.java))
    }
}
