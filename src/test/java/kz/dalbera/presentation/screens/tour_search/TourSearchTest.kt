package kz.dalbera.presentation.screens.tour_search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.DepartChangesDialog
import kz.dalbera.presentation.screens.tour_search.SearchTestApp.Companion.find
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate

/**
 * The tour search form on the first tab, filled from the server's search data, changed
 * through a picker, and "Find" handing exactly those parameters to the hotel list.
 */
@RunWith(RobolectricTestRunner::class)
class TourSearchTest {

    private val app = SearchTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun text(main: android.app.Activity, id: Int) = main.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun findOpensTheHotelListWithTheParametersOnTheForm() {
        val main = app.openSearch()
        val shell = main.get()
        // The server's defaults: from Almaty to Turkey, 6 to 8 nights, two adults
        assertEquals("Almaty", text(shell, R.id.etDepartTourSearch))
        assertEquals("Turkey", text(shell, R.id.etDestinationTourSearch).substringBefore(","))

        // One more adult through the tourists picker
        app.click(shell, R.id.flTouristsTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            app.waitUntil("tourists picker") { picker.findViewById<TextView>(R.id.travelersAmountLabel)?.text?.isNotEmpty() == true }
            app.click(picker, R.id.plusBtn)
        }
        app.waitUntil("three adults on the form") { text(shell, R.id.etTouristsTourSearch).startsWith("3") }

        app.click(shell, R.id.btnTourSearch)
        val intent = app.started(shell, HotelsListingActivity::class.java)
        val data = app.routingData(intent) as HotelsListingRoutingData
        val params = data.selectedSearchParams!!
        assertEquals(FromWhichCase.FROM_MAIN_SEARCH_TOURS, data.fromWhichCase)
        assertEquals(1, params.departCityId)
        assertEquals(1, params.countryId)
        assertEquals(3, params.adultsAmount)
        assertEquals(6, params.nightsFrom)
        assertEquals(8, params.nightsTo)
    }

    @Test
    fun theTouristsPickerStopsAtTheBoundsFromTheDatabase() {
        val main = app.openSearch()
        app.click(main.get(), R.id.flTouristsTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            val label = { picker.findViewById<TextView>(R.id.travelersAmountLabel)!!.text.toString() }
            app.waitUntil("tourists picker") { label().isNotEmpty() }
            // The server's bounds allow four adults at most and one at least
            repeat(4) { app.click(picker, R.id.plusBtn) }
            assertTrue(label(), label().startsWith("4"))
            repeat(5) { app.click(picker, R.id.minusBtn) }
            assertTrue(label(), label().startsWith("1"))
        }
    }

    /** Separate rooms, offered (and chosen by default) for four adults and two children, stay chosen with one child less. */
    @Test
    fun separateRoomsStayChosenWhileThePartyStillNeedsThem() {
        val main = app.openSearch()
        app.click(main.get(), R.id.flTouristsTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            app.waitUntil("tourists picker") { picker.findViewById<TextView>(R.id.travelersAmountLabel)?.text?.isNotEmpty() == true }
            repeat(2) { app.click(picker, R.id.plusBtn) }
            repeat(2) {
                app.click(picker, R.id.addChildBtn)
                app.clickText(picker.findViewById<View>(R.id.ageDataView)!!, "5")
            }
            app.click(picker, R.id.minusChildBtn)

            val result = shadowOf(picker).resultIntent
            assertEquals(listOf(5), result.getSerializableExtra("KEY_CHILDREN_AMOUNT_LIST_INT"))
            assertTrue(result.getBooleanExtra("key_is_split_room", false))
        }
    }

    @Test
    fun theNightsPickerOffersTheNightsOfTheDirectionFromTheDatabase() {
        val main = app.openSearch()
        app.click(main.get(), R.id.flDaysTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            // Almaty to Turkey is sold for 5 to 14 nights
            app.waitUntil("nights range") { picker.findViewById<TextView>(R.id.tvMaxDays)?.text?.isNotEmpty() == true }
            assertTrue(picker.findViewById<TextView>(R.id.tvMinDays)!!.text.startsWith("5"))
            assertTrue(picker.findViewById<TextView>(R.id.tvMaxDays)!!.text.startsWith("14"))
        }
    }

    /** The form departing from Shymkent, whose alternative city is Almaty. */
    private fun departFromShymkent(main: ActivityController<MainActivity>) {
        app.click(main.get(), R.id.flDepartTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            val cities = picker.findViewById<RecyclerView>(R.id.rvDepart)!!
            app.waitUntil("departure cities") { app.layOut(cities); app.textView(cities, "Shymkent") != null }
            app.click(app.textView(cities, "Shymkent")!!)
            app.waitUntil("Shymkent returned") { picker.findViewById<android.view.View>(R.id.btnComplete)!!.isShown }
        }
        app.waitUntil("Shymkent on the form") { text(main.get(), R.id.etDepartTourSearch) == "Shymkent" }
    }

    /** Egypt, sold only from Almaty, chosen and confirmed, up to the departure warning. */
    private fun chooseEgypt(picker: TourCreationActivity) {
        val countries = picker.findViewById<RecyclerView>(R.id.rvDestination)!!
        app.waitUntil("countries") { app.layOut(countries); app.textView(countries, "Egypt") != null }
        app.clickText(countries, "Egypt")
        app.waitUntil("regions") { picker.findViewById<android.view.View>(R.id.btnComplete)!!.isShown }
        app.click(picker, R.id.btnComplete)
        app.waitUntil("warning") { picker.find(DepartChangesDialog::class.java) != null }
    }

    @Test
    fun aCountryOnlySoldFromAnotherCityWarnsThatTheDepartureChanges() {
        val main = app.openSearch()
        val shell = main.get()
        departFromShymkent(main)

        // Egypt is not sold from Shymkent, only from Almaty
        app.click(shell, R.id.flDestinationTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            chooseEgypt(picker)
            val warning = picker.find(DepartChangesDialog::class.java)!!.requireView()
            assertTrue(warning.findViewById<TextView>(R.id.tvDialogTitle)!!.text.contains("Almaty"))
            assertTrue(!picker.isFinishing)
            app.click(warning.findViewById<android.view.View>(R.id.btnOk)!!)
            assertTrue(picker.isFinishing)
        }
        app.waitUntil("Egypt from Almaty on the form") {
            text(shell, R.id.etDestinationTourSearch).startsWith("Egypt") && text(shell, R.id.etDepartTourSearch) == "Almaty"
        }
    }

    /** OK on the departure warning that comes back after the phone turns still closes the picker. */
    @Test
    fun theDepartureWarningStillClosesThePickerAfterThePhoneTurns() {
        val main = app.openSearch()
        departFromShymkent(main)
        app.click(main.get(), R.id.flDestinationTourSearch)
        val picker = app.controller(TourCreationActivity::class.java, app.startedForResult(main.get(), TourCreationActivity::class.java).intent)
        chooseEgypt(picker.get())

        picker.recreate()
        app.waitUntil("warning back") { picker.get().find(DepartChangesDialog::class.java) != null }
        app.click(picker.get().find(DepartChangesDialog::class.java)!!.requireView().findViewById<View>(R.id.btnOk)!!)

        assertTrue(picker.get().isFinishing)
    }

    @Test
    fun aDateBeyondThePriceCalendarStaysSearchableWhereAnyDateIsSold() {
        // Almaty flies to Turkey every day, so its dates need no prices; the stored date is three
        // months out, past the two months the price calendar covers
        app.openSearch().pause().stop().destroy()
        val dao = app.get<AppDataDatabase>().getDefaultDataDao()
        dao.updateDefaultData(dao.getDefaultData()!!.copy(dateFrom = LocalDate.now().plusDays(90).toString()))
        val main = app.openSearch()
        val shell = main.get()

        // Any picked value checks the dates again: here one more adult
        app.click(shell, R.id.flTouristsTourSearch)
        app.pick(main, TourCreationActivity::class.java) { picker ->
            app.waitUntil("tourists picker") { picker.findViewById<TextView>(R.id.travelersAmountLabel)?.text?.isNotEmpty() == true }
            app.click(picker, R.id.plusBtn)
        }
        app.waitUntil("three adults on the form") { text(shell, R.id.etTouristsTourSearch).startsWith("3") }

        // A check that found no dates would turn Find off within moments
        val findButton = shell.findViewById<View>(R.id.btnTourSearch)!!
        val end = System.currentTimeMillis() + 3_000
        while (findButton.isEnabled && System.currentTimeMillis() < end) {
            app.idle()
            Thread.sleep(50)
        }
        assertTrue(findButton.isEnabled)
        assertEquals(shell.getString(R.string.find_tours_string), text(shell, R.id.btnTourSearch))
    }

    @Test
    fun aFormWithAFieldMissingIsNotReadyToSearch() {
        // A phone whose stored search holds nobody (no adults, no children) opens the app again
        app.openSearch().pause().stop().destroy()
        val dao = app.get<AppDataDatabase>().getDefaultDataDao()
        dao.updateDefaultData(dao.getDefaultData()!!.copy(touristAdult = 0, touristChildren = emptyList()))
        val shell = app.launch(MainActivity::class.java)
        app.waitUntil("the other fields") {
            text(shell, R.id.etDepartTourSearch) == "Almaty" && text(shell, R.id.etDaysTourSearch).isNotEmpty()
        }
        app.idle()
        // The tourists field stays empty, and the form, with its Find, stays behind the skeleton
        assertEquals("", text(shell, R.id.etTouristsTourSearch))
        assertNotEquals(View.VISIBLE, shell.findViewById<View>(R.id.clTourInfoData)!!.visibility)
        assertEquals(View.VISIBLE, shell.findViewById<View>(R.id.clTourInfoSkeleton)!!.visibility)
    }
}
