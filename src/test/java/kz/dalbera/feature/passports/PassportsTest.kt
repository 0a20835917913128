/*
 * Drives the passport screens in a Robolectric app backed by the stub server. Each test signs a
 * client in, with any passports seeded into that client's server record, then reaches a screen in
 * one of two ways: through the profile's passport list, or by launching the passport form with the
 * extras the booking uses. It then acts on views and waits until either the server state or the
 * screen changes. Form tests type one character at a time so the input masks react as they would
 * to a keyboard. On success they read the result the form sets when it finishes.
 */
package kz.dalbera.feature.passports

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.passports.presentation.passport.PassportActivity
import kz.dalbera.feature.passports.presentation.passport_list.PassportListActivity
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.dialogs.error.ErrorBottomDialogFragment
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.Passport
import kz.dalbera.view.widgets.DesignEditText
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
 * The saved passports (from the profile), and a new passport as the booking opens it.
 */
@RunWith(RobolectricTestRunner::class)
class PassportsTest {

    /**
     * JUnit creates a new test-class instance for each test, so every test gets its own app and
     * its own server.
     */
    private val app = AccountTestApp()

    /**
     * Runs before each test body, so every signIn and launch below finds the app already started.
     */
    @Before
    fun setUp() = app.start()

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    fun tearDown() = app.stop()

    /**
     * Reaches the list the way a user does: open the profile, tap its passports row, then launch
     * the activity that tap asked for.
     */
    private fun openList(): PassportListActivity {
        val main = app.openProfile()
        app.click(main, R.id.llProfilePassports)
        return app.launchNext(main, PassportListActivity::class.java)
    }

    /** Signs in with these saved passports and opens their list once it shows them all. */
    private fun openListOf(vararg saved: Passport): Pair<Client, RecyclerView> {
        // The block fills the client's record on the server before the list is opened, so the list
        // loads exactly these passports.
        val client = app.signIn {
            profile.firstName = "AIDAR"
            passports += saved
        }
        val list = openList().requireViewById<RecyclerView>(R.id.rvPassportList)
        // The first row must also have its name view, not just the right count. Otherwise names()
        // could reach a row without tvNamePassport, and requireViewById would throw.
        app.waitUntil("passports listed") { list.childCount == saved.size && list.getChildAt(0).findViewById<TextView>(R.id.tvNamePassport) != null }
        return client to list
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, in their on-screen order.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvNamePassport).text.toString() }

    @Test
    fun theSavedPassportsAreListedAndDeleteRemovesOneOnTheServer() {
        val (client, list) = openListOf(
            Passport(501, 1, "NURLANOV", "AIDAR", "1990-05-01", null, "900501300123", null, "N1234567", "2031-01-01", "2021-01-01", "MVD", 1),
            Passport(502, 2, "NURLANOVA", "ALIYA", "1992-07-03", null, "920703400123", null, "N7654321", "2032-01-01", "2022-01-01", "MVD", 1)
        )
        // Compared as sets, so the order of the rows is not part of the check.
        assertEquals(setOf("NURLANOV AIDAR", "NURLANOVA ALIYA"), names(list).toSet())

        // Finds the second passport's row by its shown name, since its position is not relied on.
        val aliya = (0 until list.childCount).first { names(list)[it] == "NURLANOVA ALIYA" }
        app.click(list.getChildAt(aliya).requireViewById(R.id.ivAdditionalActionPassport))

        // Waits on the server's record, not the screen, so the deletion is known to have arrived.
        // The checks that follow confirm which passport remained and that the list dropped the
        // other row.
        app.waitUntil("deleted on the server") { client.passports.size == 1 }
        assertEquals("N1234567", client.passports.single().number)
        assertEquals(listOf("NURLANOV AIDAR"), names(list))
    }

    /** Two saved passports with the same number (an old one and its renewal): deleting one keeps the other listed. */
    @Test
    fun deletingOneOfTwoPassportsWithTheSameNumberKeepsTheOther() {
        // The two entries share number, names and IIN and differ only in id and dates. The test
        // checks that exactly one row remains listed after one of them is deleted.
        val (client, list) = openListOf(
            Passport(501, 1, "NURLANOV", "AIDAR", "1990-05-01", null, "900501300123", null, "N1234567", "2026-01-01", "2016-01-01", "MVD", 1),
            Passport(502, 1, "NURLANOV", "AIDAR", "1990-05-01", null, "900501300123", null, "N1234567", "2036-01-01", "2026-01-01", "MVD", 1)
        )

        // Deletes whichever of the two sits in the first row. Either way, one row with the same
        // shown name must remain.
        app.click(list.getChildAt(0).requireViewById(R.id.ivAdditionalActionPassport))

        app.waitUntil("deleted on the server") { client.passports.size == 1 }
        // Confirms that the list view itself is still shown after the deletion, not only that its
        // rows are right.
        assertTrue(list.isShown)
        assertEquals(listOf("NURLANOV AIDAR"), names(list))
    }

    /** A saved passport opened to be viewed while offline shows the connection error, then loads once the network is back. */
    @Test
    fun aSavedPassportOpenedOfflineLoadsOnceTheNetworkIsBack() {
        app.signIn {
            profile.firstName = "AIDAR"
            passports += Passport(501, 1, "NURLANOV", "AIDAR", "1990-05-01", null, "900501300123", null, "N1234567", "2031-01-01", "2021-01-01", "MVD", 1)
        }
        // Only number and id carry values here. The names the form shows later can therefore only
        // come from the server's record with id 501.
        val chosen = PassportModel(
            number = "N1234567", id = 501, secondName = "", firstName = "", birthday = "",
            iin = null, series = null, expirationDate = "", issuedDate = "", issued = "", sex = 1
        )
        // The current network info is saved so it can be restored after the form has failed
        // offline.
        val connectivity = app.get<Context>().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        // Clearing the active network before launch means the form's first load runs with no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val intent = Intent(app.get<Context>(), PassportActivity::class.java)
            .putExtra("passport_edit", true).putExtra("is_passport_edit", false).putExtra("passport_model", chosen)
        val form = app.launch(PassportActivity::class.java, intent)
        // find looks up a fragment of that type on the activity. The error sheet appearing shows
        // that the load ran while offline.
        app.waitUntil("connection error") { form.find(ErrorBottomDialogFragment::class.java) != null }

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Restoring the info does not notify anyone, so each registered callback gets onAvailable
        // by hand. The callbacks are copied into a list first, so one unregistering during the
        // loop cannot disturb the iteration.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The first name filling in shows the record was fetched after reconnecting. isFinishing
        // then confirms the earlier error did not close the screen.
        app.waitUntil("passport shown from the server") {
            form.requireViewById<EditText>(R.id.etPassportFirstName).text.toString() == "AIDAR"
        }
        assertFalse(form.isFinishing)
    }

    /** The booking's "add a tourist" opens the passport form this way (request 170). */
    private fun openNewPassport(): Activity {
        // No passport_model extra is passed, so the form starts empty apart from what it loads
        // itself.
        val intent = Intent(app.get<Context>(), PassportActivity::class.java)
            .putExtra("tourist_number", 0)
            .putExtra("TOUR_RETURN_DATE", "2030-01-10")
        val form = app.launch(PassportActivity::class.java, intent)
        // Every test that uses this helper starts from a form whose citizenship field is already
        // filled.
        app.waitUntil("nationalities loaded") { form.requireViewById<EditText>(R.id.etCitizenOrder).text.isNotEmpty() }
        return form
    }

    /** Types character by character, as a keyboard does, so the masks format as they go. */
    private fun Activity.type(id: Int, text: String) {
        val field = requireViewById<EditText>(id)
        field.requestFocus()
        // Each character goes in at the cursor, so the field's watchers run after every character.
        // coerceAtLeast(0) covers a selectionEnd of -1. idle then runs the work those watchers
        // posted.
        text.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString()) }
        app.idle()
    }

    @Test
    fun aNewPassportIsCheckedByTheServerAndReturnedToTheBooking() {
        // This client has no saved passports, so the returned passport can only come from the
        // typed fields.
        app.signIn { profile.firstName = "AIDAR" }
        val form = openNewPassport()

        form.type(R.id.etPassportLastName, "NURLANOV")
        form.type(R.id.etPassportFirstName, "AIDAR")
        // Digits only; the mask adds the separators. The form returns this date as 1990-05-01, as
        // the assertion below checks.
        form.type(R.id.etPassportBirthday, "01051990")
        form.type(R.id.etPassportNumber, "N1234567")
        form.type(R.id.etPassportWhoGave, "MVD")
        form.type(R.id.etPassportDateGave, "01012021")
        form.type(R.id.etPassportExpireDate, "01012035")
        form.type(R.id.etPayerIIN, "900501300123")
        app.click(form.requireViewById<RadioButton>(R.id.rbtPassportMale))
        app.click(form, R.id.btnPassportSubmit)

        // The form finishing marks success. What is handed back is the result code plus the
        // parcelable passport_model in the result intent.
        app.waitUntil("checked and returned") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val returned = shadowOf(form).resultIntent.getParcelableExtra<PassportModel>("passport_model")!!
        // The typed 01012035 comes back as 2035-01-01, in year-month-day order.
        assertEquals(listOf("NURLANOV", "AIDAR", "1990-05-01", "2035-01-01"), listOf(returned.secondName, returned.firstName, returned.birthday, returned.expirationDate))
    }

    /** The booking's "edit" of a saved tourist opens the form this way (request 170). */
    @Test
    fun anEditedPassportIsFilledFromTheServerCheckedAndReturned() {
        app.signIn {
            profile.firstName = "AIDAR"
            passports += Passport(501, 1, "NURLANOV", "AIDAR", "1990-05-01", null, "900501300123", null, "N1234567", "2031-01-01", "2021-01-01", "MVD", 1)
        }
        val chosen = PassportModel(
            number = "N1234567", id = 501, secondName = "", firstName = "", birthday = "",
            iin = null, series = null, expirationDate = "", issuedDate = "", issued = "", sex = 1
        )
        val intent = Intent(app.get<Context>(), PassportActivity::class.java)
            .putExtra("tourist_number", 0).putExtra("passport_edit", true).putExtra("passport_model", chosen)
            .putExtra("TOUR_RETURN_DATE", "2030-01-10")
        val form = app.launch(PassportActivity::class.java, intent)
        // Waits for both the server fill and the nationalities before editing. The birthday is
        // shown as 01.05.1990, although the server holds 1990-05-01.
        app.waitUntil("form filled from the server") {
            form.requireViewById<EditText>(R.id.etPassportFirstName).text.toString() == "AIDAR" &&
                form.requireViewById<EditText>(R.id.etCitizenOrder).text.isNotEmpty()
        }
        assertEquals("01.05.1990", form.requireViewById<EditText>(R.id.etPassportBirthday).text.toString())

        // setText is used instead of type() because this check needs no masking. Only the first
        // name changes, so the returned model pairs the server's surname with the edited first
        // name.
        form.requireViewById<EditText>(R.id.etPassportFirstName).setText("AIDAN")
        app.click(form, R.id.btnPassportSubmit)

        app.waitUntil("checked and returned") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val returned = shadowOf(form).resultIntent.getParcelableExtra<PassportModel>("passport_model")!!
        assertEquals("NURLANOV" to "AIDAN", returned.secondName to returned.firstName)
    }

    @Test
    fun namesNotInLatinLettersAreRefused() {
        app.signIn { profile.firstName = "AIDAR" }
        val form = openNewPassport()

        // A surname in Cyrillic letters. After submit, its field must carry an error and the form
        // must stay open.
        form.type(R.id.etPassportLastName, "Нурланов")
        app.click(form, R.id.btnPassportSubmit)

        assertTrue(form.requireViewById<DesignEditText>(R.id.tilPassportLastName).error?.isNotEmpty() == true)
        assertFalse(form.isFinishing)
    }

    @Test
    fun anImpossibleDateIsCorrectedToTheMonthsLastDay() {
        app.signIn { profile.firstName = "AIDAR" }
        val form = openNewPassport()

        // Day 31 in February: the field turns 31.02.1991 into 28.02.1991, because 1991 is not a
        // leap year.
        form.type(R.id.etPassportBirthday, "31021991")

        assertEquals("28.02.1991", form.requireViewById<EditText>(R.id.etPassportBirthday).text.toString())
    }

    @Test
    fun aSpaceTypedAfterThePassportNumberIsDropped() {
        app.signIn { profile.firstName = "AIDAR" }
        val form = openNewPassport()

        // The trailing space is dropped and the field shows no error, so the space is removed
        // rather than flagged.
        form.type(R.id.etPassportNumber, "N1234567 ")

        assertEquals("N1234567", form.requireViewById<EditText>(R.id.etPassportNumber).text.toString())
        assertTrue(form.requireViewById<DesignEditText>(R.id.tilPassportNumber).error.isNullOrEmpty())
    }
}
