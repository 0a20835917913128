package kz.dalbera.presentation.dialogs.credit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.tour_order.TourPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tour shows the monthly payment for its price through the bank of the app's
 * configuration (6, 12 or 24 months), and another term can be chosen in the loan sheet; after a
 * booking, My tour reminds of paying in parts.
 */
@RunWith(RobolectricTestRunner::class)
class CreditTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun TextView.amount(): Int = text.filter { it.isDigit() }.toString().toInt()

    @Test
    fun theMonthlyPaymentShowsAndAnotherTermCanBeChosen() {
        val tour = TourPage.tour(app)
        // 667 500 over 24 months (0.0508) is 33 909 exactly, which a Double of the Float coefficient counts one lower.
        app.server.changePrice(tour.id, 667500 - app.server.tours.price(tour))
        val order = TourPage.open(app, tour)
        val price = app.server.tours.price(tour)
        val row = order.findViewById<TextView>(R.id.tvCreditPrice)!!
        app.waitUntil("loan row") { row.visibility == View.VISIBLE }
        // The tour's rate names the 12-month offer of the configuration (coefficient 0.0917).
        assertEquals((price * 0.0917).toInt(), row.amount())

        app.click(row)
        app.waitUntil("loan sheet") { order.find(CreditBottomDialog::class.java) != null }
        val sheet = order.find(CreditBottomDialog::class.java)!!.requireView()
        val terms = sheet.findViewById<RecyclerView>(R.id.rvCredits)!!
        app.waitUntil("terms") { terms.findViewHolderForAdapterPosition(0) != null }
        val longest = terms.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals((price * 0.0508).toInt(), longest.findViewById<TextView>(R.id.tvPaymentAmount)!!.amount())
        assertEquals(order.getString(R.string.per_moth), longest.findViewById<TextView>(R.id.tvPerMonth)!!.text.toString())
        app.click(terms.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.viewClickArea)!!)
        app.click(sheet.findViewById(R.id.btnAccept)!!)

        // 6 months, coefficient 0.1834.
        app.waitUntil("6 months") { row.amount() == (price * 0.1834).toInt() }
    }

    /** After a hotel stay is booked, My tour reminds of the smallest monthly payment for it (24 months, 0.0508). */
    @Test
    fun myTourRemindsOfTheLoanAfterABooking() {
        val client = TourPage.signInPayer(app)
        val order = TourPage.openBookingForm(app, TourPage.tour(app, hotelOnly = true)) { putExtra("KEY_FROM_WHICH_CASE_VALUE", "deeplink") }
        app.click(listOf(R.id.bottomContentNewAb, R.id.bottomContentOldAb).map { order.findViewById<View>(it)!! }
            .first { it.isShown }.findViewById(R.id.btnTourOrderCheckData)!!)

        val main = app.launchNext(order, MainActivity::class.java)

        app.waitUntil("loan reminder") { main.find(CreditReminderBottomDialog::class.java) != null }
        val title = main.find(CreditReminderBottomDialog::class.java)!!.requireView().findViewById<TextView>(R.id.dialogTitle)!!
        assertEquals((client.packages.last().totalCost * 0.0508).toInt(), title.amount())
        assertEquals(1, Regex("month").findAll(title.text).count())
    }
}
