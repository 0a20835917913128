package kz.dalbera.presentation.screens.tour_order

import android.content.Intent
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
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

    /** The digits of a shown price, e.g. "1 234 500 ₸" gives 1234500. */
    fun TextView.amount(): Int = text.filter { it.isDigit() }.toString().toInt()
}
