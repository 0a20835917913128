/*
 * Checks the profile edit screen against the stub server. Changed fields are saved on the server
 * and returned to the profile as the "user_profile" extra with RESULT_OK. An invalid email
 * disables submitting. A stored birthday round-trips through the date mask. openEditScreen waits
 * until the fields are filled from the signed-in profile, so later edits are not replaced by that
 * fill.
 */
package kz.dalbera.presentation.screens.my_tour.profile.edit

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.view.widgets.DesignEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile's edit button opens the edit screen; changes go to the server and come back to
 * the profile.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() {
        app.start()
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV"; profile.email = "aidar@mail.kz" }
    }

    @After
    fun tearDown() = app.stop()

    private fun openEditScreen(): Activity {
        val main = app.openProfile()
        app.click(main, R.id.icEditProfile)
        val edit = app.launchNext(main, EditProfileActivity::class.java)
        // "AIDAR" is the first name set in setUp, so seeing it means loading has finished.
        app.waitUntil("fields filled") { edit.findViewById<EditText>(R.id.etCustomerFirstNameEditProfile)?.text.toString() == "AIDAR" }
        return edit
    }

    @Test
    fun changedNameAndEmailReachTheServerAndGoBackToTheProfile() {
        val edit = openEditScreen()

        edit.requireViewById<EditText>(R.id.etCustomerFirstNameEditProfile).setText("ERLAN")
        edit.requireViewById<EditText>(R.id.etEmailEditProfile).setText("erlan@mail.kz")
        app.click(edit, R.id.btnEditProfileSubmit)

        // The activity finishing is the signal that the save has completed.
        app.waitUntil("saved") { edit.isFinishing }
        val profile = app.server.state.clients.getValue(PHONE).profile
        assertEquals("ERLAN", profile.firstName)
        assertEquals("erlan@mail.kz", profile.email)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The edited profile travels back as a parcelable under "user_profile", so the profile can
        // show the new name without fetching it again.
        assertEquals("ERLAN", shadowOf(edit).resultIntent.getParcelableExtra<ProfileModel>("user_profile")?.firstName)
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeSending() {
        val edit = openEditScreen()

        edit.requireViewById<EditText>(R.id.etEmailEditProfile).setText("aidar-at-mail")
        // Lets the email validation run before the field error and the button state are checked.
        app.idle()

        assertNotNull(edit.requireViewById<DesignEditText>(R.id.tilEmailEditProfile).error)
        assertFalse(edit.requireViewById<TextView>(R.id.btnEditProfileSubmit).isEnabled)
        // The server still holds the email from setUp, so the invalid one was never sent.
        assertEquals("aidar@mail.kz", app.server.state.clients.getValue(PHONE).profile.email)
    }

    /** A stored birthday is shown as the mask's day/month/year and goes back unchanged with an edit. */
    @Test
    fun aStoredBirthdayShowsAsTheMaskAndTheEditStillSends() {
        // The birthday is set on the server before the screen opens, so it arrives with the
        // profile load. It is stored as year-month-day ("1990-05-12") and must be shown as
        // day/month/year ("12/05/1990").
        app.server.state.clients.getValue(PHONE).profile.birthday = "1990-05-12"
        val edit = openEditScreen()
        assertEquals("12/05/1990", edit.requireViewById<EditText>(R.id.etBirthday).text.toString())

        edit.requireViewById<EditText>(R.id.etCustomerFirstNameEditProfile).setText("ERLAN")
        app.click(edit, R.id.btnEditProfileSubmit)

        app.waitUntil("saved") { edit.isFinishing }
        val profile = app.server.state.clients.getValue(PHONE).profile
        assertEquals("ERLAN", profile.firstName)
        // Only the name was edited, yet the birthday must come back in its stored form, not in the
        // mask's form.
        assertEquals("1990-05-12", profile.birthday)
    }
}
