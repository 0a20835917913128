/*
 * Robolectric tests of the shell's Profile tab through AccountTestApp. They check a signed-in
 * client's name, e-mail and phone as the stub server returns them, and the guest view with its
 * log-in button. The log-out test first seeds local data: the loaded profile, a passport and a
 * tracked tour. It then checks that confirming in DeleteLogOutBottomDialog restarts MainActivity,
 * empties the JWT token and clears every seeded table.
 */
package kz.dalbera.presentation.screens.my_tour.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity
import kz.dalbera.data.storage.database.entity.user.PassportEntity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.dialogs.profile.DeleteLogOutBottomDialog
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.profile.guest.GuestUserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile and guest profile, and log out (token, profile, passports and tracked tours dropped):
 * the Profile tab of the shell.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun aSignedInClientSeesTheProfileFromTheServer() {
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV"; profile.email = "aidar@mail.kz" }

        val main = app.openTab(R.id.profile_nav)

        app.waitUntil("profile loaded") { main.find(ProfileFragment::class.java) != null && main.text(R.id.nameTV).isNotBlank() }
        // The name is shown surname first: secondName, then firstName.
        assertEquals("NURLANOV AIDAR", main.text(R.id.nameTV))
        assertEquals("aidar@mail.kz", main.text(R.id.emailTV))
        // Only the digits are compared, so formatting and the country prefix do not matter; the
        // number must end in these ten digits.
        assertTrue(main.text(R.id.phoneTV).filter { it.isDigit() }.endsWith("7011234567"))
    }

    @Test
    fun aGuestSeesTheGuestProfileWithLogIn() {
        val main = app.openTab(R.id.profile_nav)

        app.waitUntil("guest profile") { main.find(GuestUserFragment::class.java) != null }
        assertTrue(main.requireViewById<View>(R.id.logInButton).isShown)
    }

    @Test
    fun logOutClearsTheSessionAndTheUsersDataAndRestartsTheShellAsAGuest() {
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV" }
        val main = app.openProfile()
        // What the phone keeps of this user: the profile just loaded, a saved passport, a tracked tour.
        val data = app.get<AppDataDatabase>()
        val hunters = app.get<ToursSearchDatabase>().getHunterTourDao()
        // Written straight to the database with id 501, so log out has a passport row to delete.
        data.getPassportDao().addPassport(PassportEntity("N1234567", "NURLANOV", "AIDAR", 1, "1990-05-01", null, null, null, "2031-01-01", null, null, 1, id = 501))
        // A tracked tour is written the same way, to be cleared by log out.
        hunters.addHunterTour(HunterTourEntity(7, "h1", "h1"))
        // The profile row is awaited before logging out; otherwise the later check that no profile
        // exists could pass without log out deleting anything.
        app.waitUntil("profile stored") { data.getProfileDao().isProfileExist() }

        app.click(main, R.id.tvLogout)
        val dialog = main.find(DeleteLogOutBottomDialog::class.java)
        assertNotNull(dialog)
        app.click(dialog!!.requireView().requireViewById(R.id.btnLogOut))

        var restarted: Intent? = null
        // The restart intent is kept as soon as it appears, so the same intent is checked
        // afterwards.
        app.waitUntil("shell restarted") { app.nextStarted(main)?.also { restarted = it } != null }
        assertEquals(MainActivity::class.java.name, restarted!!.component?.className)
        // The token must be empty, and no profile, passport or tracked tour may remain.
        assertTrue(app.get<HtKzAppPreferences>().getJwtToken().isEmpty())
        assertFalse(data.getProfileDao().isProfileExist())
        assertTrue(data.getPassportDao().getPassportList().isEmpty())
        assertTrue(hunters.getHunterTours().isEmpty())
    }
}
