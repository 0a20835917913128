/*
 * Robolectric tests of the language and currency chooser, opened from the profile tab of the
 * client signed in by setUp. openChooser waits for the profile name before clicking the language
 * row. chooseRow clicks a radio button inside a row picked by its child index. The Continue test
 * checks every place the choice reaches: the device record on the stub server, LocaleTool,
 * AppCompat's application locales, the stored prefs, the data store's in-memory copy and the
 * profile texts. The other test leaves through the toolbar's up button and checks that the
 * currency and language stay as they were.
 */
package kz.dalbera.presentation.screens.my_tour.profile

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.language_and_currency.presentation.activity.SelectLanguageActivity
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's language and currency screen; the choice is stored, the language goes to the
 * server, and the profile's texts and prices follow.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageAndCurrencyTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() {
        app.start()
        app.signIn { profile.firstName = "AIDAR"; profile.secondName = "NURLANOV" }
    }

    @After
    fun tearDown() = app.stop()

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** From the profile's language row; rows: languages ru_RU, kk_KZ and currencies kzt, usd. */
    private fun openChooser(main: MainActivity): SelectLanguageActivity {
        app.waitUntil("profile loaded") { main.text(R.id.nameTV).isNotBlank() }
        app.click(main, R.id.llLanguage)
        return app.launchNext(main, SelectLanguageActivity::class.java)
    }

    private fun Activity.chooseRow(list: Int, position: Int, button: Int) =
        app.click(requireViewById<RecyclerView>(list).getChildAt(position).requireViewById(button))

    @Test
    fun kazakhAndDollarsAreStoredSentAndShownOnTheProfile() {
        val main = app.openTab(R.id.profile_nav)
        val chooser = openChooser(main)

        chooser.chooseRow(R.id.rvLanguage, 1, R.id.rbLanguage)
        chooser.chooseRow(R.id.rvCurrency, 1, R.id.rbCurrency)
        app.click(chooser, R.id.btnContinue)

        assertTrue(chooser.isFinishing)
        // The server gets the tag with a hyphen, kk-KZ, while LocaleTool keeps kk_KZ with an
        // underscore.
        app.waitUntil("the language sent to the server") { app.server.state.devices.values.single().language == "kk-KZ" }
        assertEquals("kk_KZ", app.get<LocaleTool>().appLanguage)
        assertEquals("kk-KZ", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("usd", app.get<HtKzAppPreferences>().getCurrency())
        // The data store's RAM copy is awaited, because it can lag behind the preference asserted
        // just above.
        app.waitUntil("the currency reaches the requests") {
            app.get<IPrefsDataStore>().getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.CURRENCY, "") == "usd"
        }

        // Back on the profile: the language title, and the welcome bonus (5000 KZT) in dollars.
        app.backToShell()
        // The suffix is awaited before the whole text is compared.
        app.waitUntil("bonus in dollars") { main.text(R.id.availableBonusTV).endsWith("USD") }
        assertEquals("Kazakh/$", main.text(R.id.tvCurrentLanguage))
        // 5000 KZT shown as 10 USD works out, with the stub rates, to 500 KZT a dollar.
        assertEquals("10 USD", main.text(R.id.availableBonusTV))
    }

    @Test
    fun leavingWithoutContinueKeepsTheStoredChoice() {
        val main = app.openTab(R.id.profile_nav)
        val chooser = openChooser(main)
        // Read before any choice, so it can be compared after leaving.
        val language = app.get<LocaleTool>().appLanguage

        chooser.chooseRow(R.id.rvLanguage, 1, R.id.rbLanguage)
        chooser.chooseRow(R.id.rvCurrency, 1, R.id.rbCurrency)
        val toolbar = chooser.requireViewById<Toolbar>(R.id.tbHelp)
        // The toolbar's up button is its only ImageButton child. Leaving through it, rather than
        // Continue, must keep kzt and the earlier language.
        app.click((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })

        assertTrue(chooser.isFinishing)
        assertEquals("kzt", app.get<HtKzAppPreferences>().getCurrency())
        assertEquals(language, app.get<LocaleTool>().appLanguage)
    }
}
