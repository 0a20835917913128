/*
 * Checks the promo-code screen opened from the profile. A known code is applied on the stub
 * server, shows the success fragment and finishes with RESULT_OK and the bonus amount. An unknown
 * code shows the server's message as the field error. openPromoScreen waits for the input fragment
 * before apply types into it.
 */
package kz.dalbera.presentation.screens.my_tour.profile.promo

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.my_tour.profile.promo.success.BonusAppliedSuccessFragment
import kz.dalbera.view.widgets.DesignEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile's "Enter promo code" opens the promo screen; a known code is applied on the
 * server and the bonus shows, an unknown one is refused under the field.
 */
@RunWith(RobolectricTestRunner::class)
class EnterPromoTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() {
        app.start()
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV" }
    }

    @After
    fun tearDown() = app.stop()

    private fun openPromoScreen(): EnterPromoActivity {
        val main = app.openProfile()
        app.click(main, R.id.enterPromoButton)
        val promo = app.launchNext(main, EnterPromoActivity::class.java)
        app.waitUntil("promo input") { promo.find(EnterPromoCodeFragment::class.java) != null }
        return promo
    }

    /**
     * Types the code and presses apply. The caller waits for the outcome.
     */
    private fun apply(promo: Activity, code: String) {
        promo.requireViewById<EditText>(R.id.promoCodeET).setText(code)
        app.click(promo, R.id.applyButton)
    }

    @Test
    fun aKnownCodeIsAppliedAndTheBonusShows() {
        val promo = openPromoScreen()

        apply(promo, "SUMMER5")

        app.waitUntil("bonus applied") { promo.find(BonusAppliedSuccessFragment::class.java) != null }
        // Only digits are kept, so grouping or a currency sign does not matter: "5 000 ₸" becomes
        // "5000".
        assertTrue(promo.requireViewById<TextView>(R.id.bonusAppliedTV).text.filter { it.isDigit() }.contains("5000"))
        assertEquals(Activity.RESULT_OK, shadowOf(promo).resultCode)
        // Defaulting to 0 makes a missing "amount" extra fail the check instead of throwing.
        assertEquals(5000, shadowOf(promo).resultIntent.getIntExtra("amount", 0))
        assertTrue("SUMMER5" in app.server.state.clients.getValue(PHONE).appliedPromoCodes)
    }

    @Test
    fun anUnknownCodeIsRefusedWithTheServerMessage() {
        val promo = openPromoScreen()

        apply(promo, "NOSUCHCODE")

        val field = promo.requireViewById<DesignEditText>(R.id.promoCodeInputLayout)
        app.waitUntil("refusal shown") { field.error != null }
        // "not found" is part of the stub server's refusal text, so this proves the server's
        // message reached the field.
        assertTrue(field.error.toString().contains("not found"))
        assertTrue(promo.find(BonusAppliedSuccessFragment::class.java) == null)
    }
}
