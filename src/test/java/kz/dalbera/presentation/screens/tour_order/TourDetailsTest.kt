package kz.dalbera.presentation.screens.tour_order

import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.tour_order.TourPage.amount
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
 * The details of a tour of the stand-in server, the price re-check before booking, and
 * "Book" leading on to the login when nobody is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class TourDetailsTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theTourIsShownAndBookAsksAGuestToLogIn() {
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        assertEquals(app.server.tours.price(tour), order.findViewById<TextView>(R.id.tvTourPreviewPrice)!!.amount())
        val dates = order.findViewById<TextView>(R.id.tvTourPreviewDateAndNight)!!.text.toString()
        assertTrue(dates, dates.startsWith(order.getString(R.string.tour_info_from_string, "Almaty") + " "))

        // The first tap re-checks the price; an unchanged price goes on to the booking.
        app.click(order, R.id.btnContinue)

        val login = app.nextStarted(order, AuthorizationActivity::class.java)
        assertTrue(login.getBooleanExtra("IS_ORDER", false))
        assertEquals(tour.id, login.getStringExtra("KEY_TOUR_ID_INT"))
    }

    /** A price that changed on the server since the tour was shown is shown as changed, and nothing is booked yet. */
    @Test
    fun aChangedPriceIsShownBeforeBooking() {
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        val before = order.findViewById<TextView>(R.id.tvTourPreviewPrice)!!.amount()
        app.server.changePrice(tour.id, 25000)

        app.click(order, R.id.btnContinue)

        app.waitUntil("price changed") { order.findViewById<View>(R.id.partPriceChanged)!!.visibility == View.VISIBLE }
        assertEquals(before + 25000, order.findViewById<TextView>(R.id.tvContinueBtn)!!.amount())
        val started = generateSequence { shadowOf(order).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(AuthorizationActivity::class.java.name in started)
    }

    /**
     * A signed-in client's bonuses (the welcome 5 000) take the price down when applied, once; a
     * price re-counted on the server (25 000 more) offers them again.
     */
    @Test
    fun bonusesLowerThePriceWhenAppliedAndAreReCountedForANewPrice() {
        TourPage.signInPayer(app)
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        val apply = order.findViewById<View>(R.id.flCalculateWithBonuses)!!
        app.waitUntil("bonus offer") { apply.visibility == View.VISIBLE }

        app.click(apply)

        val price = order.findViewById<TextView>(R.id.tvTourPreviewPrice)!!
        app.waitUntil("price with bonuses") { price.amount() == app.server.tours.price(tour) - 5000 }
        assertEquals(View.GONE, apply.visibility)

        // The price re-checked before booking comes back higher: it is shown without bonuses, which are offered again.
        app.server.changePrice(tour.id, 25000)
        app.click(order, R.id.btnContinue)
        app.waitUntil("re-counted price") { price.amount() == app.server.tours.price(tour) }
        app.waitUntil("bonus offer again") { apply.visibility == View.VISIBLE }
        app.click(apply)
        app.waitUntil("new price with bonuses") { price.amount() == app.server.tours.price(tour) - 5000 }
    }

    /** Hotel-only mode: a hotel stay (an id starting with "h", opened from a link) shows no flight. */
    @Test
    fun aHotelStayIsShownWithoutFlights() {
        val stay = TourPage.tour(app, hotelOnly = true)
        val order = TourPage.open(app, stay) { putExtra("KEY_FROM_WHICH_CASE_VALUE", "deeplink") }

        assertEquals(order.getString(R.string.hotel_order_includes), order.findViewById<TextView>(R.id.tvTourInclude)!!.text.toString())
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.partNoFlight)!!.visibility)
        assertFalse(order.findViewById<View>(R.id.skeletonFlight)!!.isShown)
    }
}
