/*
 * Robolectric tests of the help screen reached from the guest profile. openHelp opens the profile
 * tab, taps Help, launches HelpActivity and waits until a city name is shown, which is the sign
 * that contacts have loaded. The tests choose a city and read its phones and then open the FAQ.
 * They also tap the quality-control title to reach developer mode and check the office map, both
 * its reused cards and its markers when the map is ready first.
 */
package kz.dalbera.presentation.screens.help

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kz.dalbera.R
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.presentation.developer_mode.DeveloperActivity
import kz.dalbera.presentation.dialogs.help.CitySelectBottomSheetFragment
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.AccountTestApp.Companion.rowTexts
import kz.dalbera.presentation.screens.help.map.HelpOfficeMapActivity
import kz.dalbera.presentation.screens.help.map.OfficesAdapter
import kz.dalbera.presentation.screens.my_tour.profile.guest.GuestUserFragment
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Help contacts by city (from the profile's "Help"), its FAQ page, and the hidden entry
 * to developer mode.
 */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun openHelp(): HelpActivity {
        val main = app.openTab(R.id.profile_nav)
        app.waitUntil("guest profile") { main.find(GuestUserFragment::class.java) != null }
        app.click(main, R.id.helpBtn)
        val help = app.launchNext(main, HelpActivity::class.java)
        // The selected city text stays empty until the contacts arrive, so a non-empty text marks
        // the end of loading.
        app.waitUntil("contacts loaded") { help.requireViewById<TextView>(R.id.tvSelectedCity).text.isNotEmpty() }
        return help
    }

    /**
     * Reads the phone-number text of each bound row of the offices' phone list.
     */
    private fun HelpActivity.phones() = requireViewById<RecyclerView>(R.id.rvOfficesPhones).rowTexts(R.id.tvHelpNumber)

    @Test
    fun choosingACityShowsItsPhonesFromTheServer() {
        val help = openHelp()
        // Almaty is the city chosen when the screen first opens.
        assertEquals("Almaty", help.requireViewById<TextView>(R.id.tvSelectedCity).text.toString())

        app.click(help, R.id.llCityOffices)
        val cities = help.find(CitySelectBottomSheetFragment::class.java)!!.requireView().requireViewById<RecyclerView>(R.id.rvCitySelection)
        // The city sheet lists three cities from the stub server.
        app.waitUntil("cities listed") { cities.childCount == 3 }
        val astana = (0 until cities.childCount).map { cities.getChildAt(it).requireViewById<RadioButton>(R.id.radioButton) }.first { it.text == "Astana" }
        // The radio button is checked directly rather than clicked, and idle lets its change
        // listener's work run.
        astana.isChecked = true
        app.idle()

        app.waitUntil("Astana shown") { help.requireViewById<TextView>(R.id.tvSelectedCity).text == "Astana" }
        app.waitUntil("Astana phones") { help.phones().isNotEmpty() }
        // The phones list is passed as the failure message, so a miss shows what was listed.
        assertTrue(help.phones().toString(), "+7 701 200 00 02" in help.phones())
        assertEquals(help.getString(R.string.offices_in_selected_city, "Astana"), help.requireViewById<TextView>(R.id.tvOfficesInSelectedCity).text.toString())
    }

    @Test
    fun theFaqOpensInTheWebView() {
        val help = openHelp()

        app.click(help, R.id.faqButton)

        val page = app.nextStarted(help)!!
        assertEquals(LinkViewerActivity::class.java.name, page.component?.className)
        // The page is passed to the web view by key under "key_link", not as an address.
        assertEquals("faq_link", page.getStringExtra("key_link"))
    }

    @Test
    fun twentyTapsOnQualityControlOpenDeveloperMode() {
        val help = openHelp()
        val title = help.requireViewById<View>(R.id.tvTitleQualityControl)

        // Nineteen taps must start nothing, and the twentieth starts DeveloperActivity, so the
        // threshold is exactly twenty.
        repeat(19) { title.performClick() }
        assertEquals(null, app.nextStarted(help))
        title.performClick()

        assertEquals(DeveloperActivity::class.java.name, app.nextStarted(help)?.component?.className)
    }

    /** The office map's cards: a card reused from a closed office for an open one drops the closed label. */
    @Test
    fun anOfficeCardReusedForAnOpenOfficeDropsTheClosedLabel() {
        val help = openHelp()
        val offices = help.requireViewById<RecyclerView>(R.id.rvHelpOfficesAddress)
        app.waitUntil("offices listed") { offices.childCount == 2 }
        app.click(offices.getChildAt(0).requireViewById<View>(R.id.llOfficeItem))
        val map = app.launchNext(help, HelpOfficeMapActivity::class.java)
        val cards = map.requireViewById<RecyclerView>(R.id.rvOfficeMap)
        app.waitUntil("office cards") { cards.adapter is OfficesAdapter }

        // Almaty's first office is open and its second closed: one card bound to both in turn, as a scroll reuses it
        val adapter = cards.adapter!!
        // One holder is created and bound to each position in turn, copying how a scroll reuses a
        // row. The text must go from the closed label to empty, not keep the old one.
        val card = adapter.createViewHolder(cards, adapter.getItemViewType(1))
        val label = card.itemView.requireViewById<TextView>(R.id.tvIsOfficeOpen)
        adapter.bindViewHolder(card, 1)
        assertEquals(help.getString(R.string.help_office_closed_now), label.text.toString())
        adapter.bindViewHolder(card, 0)
        assertEquals("", label.text.toString())
    }

    /** The office map marks the city's offices when the map is ready before the offices are read. */
    @Test
    fun theOfficeMapMarksOfficesReadAfterTheMapIsReady() {
        val help = openHelp()
        val offices = help.requireViewById<RecyclerView>(R.id.rvHelpOfficesAddress)
        app.waitUntil("offices listed") { offices.childCount == 2 }
        // The offices' read waits while the database is held, as on a slow phone
        val data = app.get<AppDataDatabase>().openHelper.writableDatabase
        data.beginTransaction()
        app.click(offices.getChildAt(0).requireViewById<View>(R.id.llOfficeItem))
        val screen = app.launchNext(help, HelpOfficeMapActivity::class.java)
        var map: GoogleMap? = null
        screen.find(SupportMapFragment::class.java)!!.getMapAsync { map = it }
        app.waitUntil("the map") { map != null }
        data.endTransaction()

        app.waitUntil("office cards") { screen.requireViewById<RecyclerView>(R.id.rvOfficeMap).adapter is OfficesAdapter }
        // Both Almaty offices must get a marker even though they arrive after the map.
        app.waitUntil("the offices' markers") { map?.markers?.size == 2 }
    }
}
