/*
 * Launches the app from its launcher intent on a StartTestApp stub, follows the start into
 * TutorialActivity, and drives the language-and-currency dialog and the tutorial pages by clicks.
 * It checks that the choice reaches LocaleTool, HtKzAppPreferences and the stub server's single
 * device record. The second test changes the JVM's default Locale, which every later test shares,
 * so it restores the phone locale in finally.
 */
package kz.dalbera.feature.tutorial

import android.net.Uri
import android.view.View
import android.widget.TextView
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.language_and_currency.presentation.dialog.LanguageAndCurrencySelectDialog
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.start.StartTestApp
import kz.dalbera.start.StartTestApp.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the first start the tutorial asks for a language and a currency (Continue only once both
 * are picked) and stores them, its pages end in the main screen, and the launch link goes along.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private val app = StartTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theChoiceIsStoredAndThePagesLeadToTheMainScreenWithTheLink() {
        // The shared hotel link with "12" appended rides in as the launch intent's data, so its
        // arrival in the main screen can be checked.
        val link = app.application.getString(R.string.share_hotel_link) + "12"
        app.launch(app.launcherIntent().setData(Uri.parse(link)))
        // started returns the intent the launch started, which is launched in turn and must be the
        // tutorial.
        val tutorial = app.launch(app.started("the tutorial")) as TutorialActivity
        app.waitUntil("the language and currency chooser") {
            tutorial.find(LanguageAndCurrencySelectDialog::class.java)?.dialog?.isShowing == true
        }
        val chooser = tutorial.find(LanguageAndCurrencySelectDialog::class.java)!!.requireView()
        val continueButton = chooser.findViewById<View>(R.id.btnContinue)!!

        app.click(chooser.findViewById<View>(R.id.btn_language_KZ)!!)
        // A language alone leaves Continue disabled; it turns on only after a currency is picked
        // too.
        assertFalse(continueButton.isEnabled)
        app.click(chooser.findViewById<View>(R.id.btn_currency_usd)!!)
        assertTrue(continueButton.isEnabled)
        app.click(continueButton)

        val localeTool = app.get<LocaleTool>()
        // The language is stored as "kk_KZ" with an underscore, while the server is sent "kk-KZ"
        // with a hyphen.
        app.waitUntil("the language stored") { localeTool.appLanguage == "kk_KZ" && localeTool.isUserSelectedPreferredLanguage() }
        assertEquals("usd", app.get<HtKzAppPreferences>().getCurrency())
        app.waitUntil("the language sent to the server") { app.server.state.devices.values.single().language == "kk-KZ" }

        // One button walks the pages, and its label tells them apart.
        val button = tutorial.findViewById<TextView>(R.id.btnTutorial)!!
        app.click(button)
        assertEquals(tutorial.getString(R.string.next_string), button.text.toString())
        // The tutorial's shown flag is still false on the middle page and turns true once the last
        // page's label appears.
        assertFalse(app.get<HtKzAppPreferences>().isTutorialShow())
        app.click(button)
        assertEquals(tutorial.getString(R.string.begin_hotel_search_string), button.text.toString())
        assertTrue(app.get<HtKzAppPreferences>().isTutorialShow())

        app.click(button)
        // A third click leaves the last page for MainActivity, with the launch link in its
        // "deep_link" extra.
        val next = app.started("the main screen")
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(link, next.getStringExtra("deep_link"))
    }

    @Test
    fun theLanguageOfThePhoneChosenInTheTutorialStaysWhenThePhoneLanguageChanges() {
        // The phone locale is kept so finally can put it back whatever fails.
        val phoneLocale = Locale.getDefault()
        try {
            // As on a first start: no language stored yet by an earlier test in this JVM.
            val store = app.get<IPrefsDataStore>()
            store.removePreference(PrefsDataStoreKeys.APP_LANGUAGE)
            store.removePreference(PrefsDataStoreKeys.IS_LANGUAGE_SET_BY_USER)
            // Removal is asynchronous, so the test waits until both stored values read as defaults
            // and the in-memory copy of the user flag is false too.
            app.waitUntil("no language stored") {
                runBlocking { store.getFirstPreference(PrefsDataStoreKeys.APP_LANGUAGE, "") }.isEmpty() &&
                    !runBlocking { store.getFirstPreference(PrefsDataStoreKeys.IS_LANGUAGE_SET_BY_USER, false) } &&
                    !store.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.IS_LANGUAGE_SET_BY_USER, false)
            }
            // The phone speaks Russian before launch, so Russian is the language the dialog offers
            // from the phone.
            Locale.setDefault(Locale("ru", "RU"))
            app.launch(app.launcherIntent())
            val tutorial = app.launch(app.started("the tutorial")) as TutorialActivity
            app.waitUntil("the language and currency chooser") {
                tutorial.find(LanguageAndCurrencySelectDialog::class.java)?.dialog?.isShowing == true
            }
            val chooser = tutorial.find(LanguageAndCurrencySelectDialog::class.java)!!.requireView()
            app.click(chooser.findViewById<View>(R.id.btn_language_RU)!!)
            app.click(chooser.findViewById<View>(R.id.btn_currency_kzt)!!)
            app.click(chooser.findViewById<View>(R.id.btnContinue)!!)
            val localeTool = app.get<LocaleTool>()
            app.waitUntil("the language sent to the server") { app.server.state.devices.values.single().language == "ru-RU" }
            app.waitUntil("the choice stored") { localeTool.isUserSelectedPreferredLanguage() }

            // The phone language changes after the user's choice is stored, and the app language
            // stays "ru_RU".
            Locale.setDefault(Locale("kk", "KZ"))
            assertEquals("ru_RU", localeTool.appLanguage)
        } finally {
            Locale.setDefault(phoneLocale)
        }
    }
}
