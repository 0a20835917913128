/*
 * Checks that for a client without trips, the profile's promo card leads to the earned-codes
 * fragment with a single code. Applying that code opens a share chooser whose text carries the
 * client's referral code. The steps must follow the screen flow: the card list is laid out first,
 * then the fragment appears, and then its code list is filled.
 */
package kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_profile.ShareBonusWithFriendsByProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's promo card opens the earned codes, and the chosen one is shared as a link.
 */
@RunWith(RobolectricTestRunner::class)
class ShareBonusTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theFreeRegistrationCodeIsSharedAsALink() {
        // Without trips the only card is the registration code's.
        val client = app.signIn { profile.firstName = "AIDAR"; packages.clear() }
        val main = app.openTab(R.id.profile_nav)
        val cards = main.requireViewById<RecyclerView>(R.id.rvPromoBlock)
        app.waitUntil("promo card shown") { cards.childCount > 0 }

        app.click(cards.getChildAt(0))
        app.waitUntil("codes shown") { main.find(ShareBonusWithFriendsByProfileFragment::class.java) != null }
        // itemCount of the adapter is checked rather than childCount, so the code counts once it
        // is bound, even if it is not yet laid out.
        app.waitUntil("code listed") { main.requireViewById<RecyclerView>(R.id.rvPromoCodes).adapter?.itemCount == 1 }
        app.click(main, R.id.applyButton)

        var chooser: Intent? = null
        app.waitUntil("share started") { app.nextStarted(main)?.also { chooser = it } != null }
        // Sharing goes through a chooser, so the text sits in the wrapped EXTRA_INTENT, not in the
        // chooser intent itself.
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the assertion message, so a failure shows what was actually sent.
        assertTrue(shared, shared.contains(client.referralCode))
    }
}
