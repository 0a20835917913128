package kz.dalbera.presentation.screens.tour_order

import android.content.Intent
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.feature.tour_order_fill.presentation.fragment.TourOrderFillFragment
import kz.dalbera.stubserver.Client
import kz.dalbera.stubserver.Passport
import kz.dalbera.stubserver.Tour
import kz.dalbera.stubserver.TourQuery
import kz.dalbera.stubserver.Tourists
import org.robolectric.RuntimeEnvironment

/**
 * A tour of the stand-in server and its details screen, opened the way the stories' "tour" action
 * opens it: OrderActivity with the tour's id.
 */
object TourPage {

    /** A package tour (or hotel stay when [hotelOnly]) of hotel 1 for two adults, a week from the first sold day. */
    fun tour(app: HotelTestApp, hotelOnly: Boolean = false): Tour {
        val first = app.server.tours.firstDay()
        return app.server.tours.find(
            TourQuery(if (hotelOnly) null else 1, 1, first, first.plusDays(20), 7, 7, Tourists(2, emptyList()), hotels = listOf(1))
        ).first()
    }

    fun open(app: HotelTestApp, tour: Tour, extras: Intent.() -> Unit = {}): OrderActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java)
            .putExtra("KEY_TOUR_ID_INT", tour.id).apply(extras)
        val order = app.launch(OrderActivity::class.java, intent)
        app.waitUntil("tour details") {
            order.findViewById<TextView>(R.id.tvTourPreviewPrice)!!.text.isNotBlank() &&
                order.findViewById<TextView>(R.id.tvHotelTitle)!!.text.toString() == tour.hotel.name
        }
        return order
    }

    /** A signed-in client with full payer data and two saved passports. */
    fun signInPayer(app: HotelTestApp): Client = app.signIn {
        profile.firstName = "AIGERIM"
        profile.secondName = "AKHMETOVA"
        profile.sex = "woman"
        profile.email = "aigerim@example.kz"
        profile.nationalityId = 1
        profile.iin = "900101400123"
        passports += Passport(501, 2, "AKHMETOVA", "AIGERIM", "1990-01-01", null, "900101400123", null, "N1234567", "2035-01-01", "2020-01-01", "MIA", 1)
        passports += Passport(502, 1, "AKHMETOV", "MARAT", "1988-05-05", null, "880505300456", null, "N7654321", "2035-01-01", "2020-01-01", "MIA", 1)
    }

    /** Opens the tour and goes on from "Book" to the booking form (the client must be a full payer). */
    fun openBookingForm(app: HotelTestApp, tour: Tour = tour(app), extras: Intent.() -> Unit = {}): OrderActivity {
        val order = open(app, tour, extras)
        app.click(order, R.id.btnContinue)
        app.waitUntil("booking form") { order.find(TourOrderFillFragment::class.java) != null }
        return order
    }

    /** The digits of a shown price, e.g. "1 234 500 ₸" gives 1234500. */
    fun TextView.amount(): Int = text.filter { it.isDigit() }.toString().toInt()
}
