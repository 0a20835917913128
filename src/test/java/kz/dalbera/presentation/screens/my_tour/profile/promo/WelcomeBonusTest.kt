/*
 * Follows a guest through a bonus link. The shell routes the link to an intent with a
 * KEY_DLINK_PROMO_CODE extra, and the test delivers it back as a new intent. The offer dialog for
 * the code starts login for result with request 151. The test drives the AuthorizationActivity by
 * hand and feeds its result to the shell, which then opens EnterPromoActivity to apply the code.
 */
package kz.dalbera.presentation.screens.my_tour.profile.promo

import android.content.Intent
import android.app.Activity
import android.view.View
import android.widget.TextView
import kz.dalbera.presentation.dialogs.WelcomeBonusDialog
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.my_tour.profile.promo.success.BonusAppliedSuccessFragment
import kz.dalbera.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A guest opens a bonus link; the shell offers the welcome bonus, "register" leads to the
 * login (request 151), and after it the promo code is applied.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeBonusTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun aGuestsBonusLinkLeadsThroughLoginToTheAppliedCode() {
        val main = app.openShell("https://www.example.com/promo?code=SUMMER5&amount=5000&currency=KZT")
        var routed: Intent? = null
        // The shell restarts itself with the link's data, and only an intent carrying the
        // promo-code extra ends the wait.
        app.waitUntil("link routed to the shell") { app.nextStarted(main)?.also { routed = it }?.hasExtra("KEY_DLINK_PROMO_CODE") == true }
        // Hands the routed intent to the running shell as onNewIntent, instead of starting a
        // second one.
        app.newIntent(main, routed!!)

        // The offer of the link (a new device may also get the plain welcome offer).
        val offer = main.supportFragmentManager.fragments.filterIsInstance<WelcomeBonusDialog>()
            .single { dialog -> dialog.requireArguments().let { args -> args.keySet().any { args.getString(it) == "SUMMER5" } } }
        assertEquals("Register and activate the promo code SUMMER5 to receive bonuses",
            offer.requireView().requireViewById<TextView>(R.id.tvBonusesDescription).text.toString())
        app.click(offer.requireView().requireViewById<View>(R.id.loginButton))
        val login = shadowOf(main).nextStartedActivityForResult
        // 151 is the request code the shell must use for this login, so its result is matched to
        // the promo flow.
        assertEquals(151, login.requestCode)
        // Robolectric only records a started activity, so the login screen is launched from the
        // recorded intent.
        val auth = app.launch(AuthorizationActivity::class.java, login.intent)
        app.sendPhone(auth)
        app.typeCode(auth, app.server.sentCode(PHONE)!!)
        app.waitUntil("logged in") { auth.isFinishing }
        // Delivers the login's outcome to the shell as its activity result. Without this, the
        // shell would never hear that login succeeded and would not open the promo screen.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(auth).resultIntent)

        val promo = app.launchNext(main, EnterPromoActivity::class.java)
        app.waitUntil("code applied") { promo.find(BonusAppliedSuccessFragment::class.java) != null }
        assertTrue("SUMMER5" in app.server.state.clients.getValue(PHONE).appliedPromoCodes)
    }
}
