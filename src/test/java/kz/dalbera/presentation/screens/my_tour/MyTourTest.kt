package kz.dalbera.presentation.screens.my_tour

import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.presentation.screens.AccountTestApp
import kz.dalbera.presentation.screens.AccountTestApp.Companion.PHONE
import kz.dalbera.presentation.screens.AccountTestApp.Companion.find
import kz.dalbera.presentation.screens.my_tour.tour_packages.ActiveTourPackageFragment
import kz.dalbera.stubserver.StubData
import kz.dalbera.stubserver.Tour
import kz.dalbera.stubserver.TourPackage
import kz.dalbera.stubserver.Tourists
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M-1: the "My tour" tab shows a signed-in client's packages from the server; a guest gets the
 * sign-in offer.
 */
@RunWith(RobolectricTestRunner::class)
class MyTourTest {

    private val app = AccountTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** A booked tour a month ahead, with the prepayment made. */
    private fun bookFutureTour(): TourPackage {
        val state = app.server.state
        val hotel = StubData.hotel(2)!!
        val tour = Tour(hotel, StubData.city(1), state.today().plusDays(30), 7, StubData.meal(4)!!, hotel.rooms.first(), Tourists(2, emptyList()))
        val pkg = TourPackage(
            state.nextId(), tour.id, "${state.today()} 12:00:00",
            mapOf("firstName" to "AIDAR", "secondName" to "NURLANOV", "phone" to PHONE, "sex" to 1),
            emptyList(), emptyList(), emptyList(), null, app.server.tours.price(tour), "kzt"
        )
        pkg.paid = pkg.totalCost / 3
        return pkg
    }

    @Test
    fun aSignedInClientSeesTheBookedPackageFromTheServer() {
        val client = app.signIn { profile.firstName = "AIDAR" }
        // Booked after the past trip that every new client has, so it is the newest package.
        val booked = bookFutureTour().also { client.packages += it }

        val main = app.openTab(R.id.my_tour_nav)

        app.waitUntil("package shown") { main.find(ActiveTourPackageFragment::class.java) != null }
        val number = main.requireViewById<TextView>(R.id.tvPackageNumber)
        app.waitUntil("package number") { number.text.isNotEmpty() }
        assertEquals("№${booked.id}", number.text.toString())
        assertFalse(main.requireViewById<View>(R.id.llNotAuthContainer).isShown)
    }

    @Test
    fun aGuestIsOfferedToSignIn() {
        val main = app.openTab(R.id.my_tour_nav)

        app.waitUntil("my tour tab") { main.find(MyTourFragment::class.java) != null }
        assertTrue(main.requireViewById<View>(R.id.llNotAuthContainer).isShown)
    }
}
