package kz.dalbera.feature.tour_order_fill

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import java.io.File
import java.time.LocalDate
import kz.dalbera.feature.tour_order_fill.presentation.activity.order_comment.OrderCommentActivity
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportBottomFragmentDialog
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportCheckDataBottomDialog
import kz.dalbera.feature.tour_order_fill.presentation.fragment.TourOrderFillFragment
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportsRequiredDialogFragment
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.presentation.screens.tour_order.OrderViewModel
import kz.dalbera.presentation.screens.tour_order.TourPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in client with full payer data books a tour with its later flight: "Book" on
 * the tour leads to the booking form, each tourist gets one of the client's saved passports, a
 * comment is added, and the reservation reaches the stand-in server, priced with that flight; then
 * My tour opens with the new tour package.
 */
@RunWith(RobolectricTestRunner::class)
class BookingTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /** Taps the empty passport slot of [slot] and picks the saved passport at [saved] in the sheet. */
    private fun OrderActivity.choosePassport(slot: Int, saved: Int) {
        val list = findViewById<RecyclerView>(R.id.rvOrderPassportList)!!
        app.waitUntil("slot $slot") { list.findViewHolderForAdapterPosition(slot) != null }
        app.click(list.findViewHolderForAdapterPosition(slot)!!.itemView)
        app.waitUntil("passports sheet") { find(PassportBottomFragmentDialog::class.java) != null }
        val sheet = find(PassportBottomFragmentDialog::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rvPassportDialog)!!
        app.waitUntil("saved passports") { sheet.findViewHolderForAdapterPosition(saved) != null }
        app.click(sheet.findViewHolderForAdapterPosition(saved)!!.itemView)
        app.waitUntil("sheet closed") { find(PassportBottomFragmentDialog::class.java) == null }
    }

    private fun OrderActivity.orderButton(): View =
        listOf(R.id.bottomContentNewAb, R.id.bottomContentOldAb).map { findViewById<View>(it)!! }
            .first { it.isShown }.findViewById(R.id.btnTourOrderCheckData)!!

    @Test
    fun theReservationReachesTheServerAndMyTourOpens() {
        val client = TourPage.signInPayer(app)
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        // The later flight, as its choice leaves it: "Next step" recounts the tour with it.
        app.waitUntil("flights") { order.findViewById<View>(R.id.tvFlightSelection)!!.isShown }
        order.getViewModel<OrderViewModel>().flightID = "#fl1-forward-${tour.id}:fl1-backward-${tour.id}#"
        app.click(order, R.id.btnContinue)
        app.waitUntil("recounted price") { order.findViewById<View>(R.id.partPriceChanged)!!.visibility == View.VISIBLE }
        app.click(order, R.id.btnContinue)
        app.waitUntil("booking form") { order.find(TourOrderFillFragment::class.java) != null }
        order.choosePassport(0, 0)
        // The sheet offers only the passports no tourist has yet.
        order.choosePassport(1, 0)
        // A comment, written on its own screen.
        app.click(order, R.id.part_order_comment)
        val request = app.nextStarted(order, OrderCommentActivity::class.java)
        val editor = app.launch(OrderCommentActivity::class.java, request)
        editor.findViewById<EditText>(R.id.etOrderCommentEditor)!!.setText("Late check-in, please")
        app.click(editor, R.id.btnAddOrderCommentEditor)
        shadowOf(order).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        app.click(order.orderButton())

        val myTour = app.nextStarted(order, MainActivity::class.java)
        app.waitUntil("reservation") { client.packages.size == 2 }
        val reservation = client.packages.last()
        assertEquals(tour.id, reservation.tourId)
        assertEquals(app.server.tours.price(tour) + 12000, reservation.totalCost)
        assertEquals(listOf("AIGERIM", "MARAT"), reservation.passports.map { it.firstName })
        assertEquals("Late check-in, please", reservation.comment)
        assertEquals(true, myTour.getBooleanExtra("key_tourOrder", false))
        assertEquals(reservation.id, myTour.getIntExtra("key_tour_package_id", 0))
    }

    /** A passport sent as a PDF scan is recognised by the server and, once confirmed, fills the tourist's slot. */
    @Test
    fun aScannedPassportIsRecognisedAndFillsTheSlot() {
        TourPage.signInPayer(app)
        val order = TourPage.openBookingForm(app)
        val list = order.findViewById<RecyclerView>(R.id.rvOrderPassportList)!!
        app.waitUntil("slot 0") { list.findViewHolderForAdapterPosition(0) != null }
        app.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        app.waitUntil("passports sheet") { order.find(PassportBottomFragmentDialog::class.java) != null }
        app.click(order.find(PassportBottomFragmentDialog::class.java)!!.requireView().findViewById(R.id.llPdfPassportDialog)!!)

        // The system's file picker returns the scan.
        val picker = generateSequence { shadowOf(order).nextStartedActivity }.first { it.action == Intent.ACTION_GET_CONTENT }
        val scan = File.createTempFile("passport", ".pdf").apply { deleteOnExit(); writeText("%PDF-1.4 passport scan") }
        shadowOf(order).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(scan)))

        app.waitUntil("recognised passport") { order.find(PassportCheckDataBottomDialog::class.java) != null }
        val check = order.find(PassportCheckDataBottomDialog::class.java)!!.requireView()
        val name = check.findViewById<TextView>(R.id.tvPassportFullName)!!.text.toString()
        assertTrue(name, name.matches(Regex("[A-Z]+ [A-Z]+")))
        app.click(check.findViewById(R.id.llAllOk)!!)

        app.waitUntil("slot filled") {
            val slot = list.findViewHolderForAdapterPosition(0)!!.itemView
            listOf(R.id.tvNamePassport, R.id.tvPassportFullName).any { slot.findViewById<TextView>(it)?.text?.toString() == name }
        }
    }

    /** A tourist left without a passport keeps the reservation from being sent. */
    @Test
    fun aMissingTouristKeepsTheReservationFromBeingSent() {
        val client = TourPage.signInPayer(app)
        val order = TourPage.openBookingForm(app)
        order.choosePassport(0, 0)

        app.click(order.orderButton())

        app.waitUntil("passports required") { order.find(PassportsRequiredDialogFragment::class.java) != null }
        assertEquals(1, client.packages.size)
    }

    /** Hotel-only mode: a hotel stay (a tour id starting with "h") is booked without passports. */
    @Test
    fun aHotelStayIsBookedWithoutPassports() {
        val client = TourPage.signInPayer(app)
        val stay = TourPage.tour(app, hotelOnly = true)
        val order = TourPage.openBookingForm(app, stay) { putExtra("KEY_FROM_WHICH_CASE_VALUE", "deeplink") }
        assertEquals(order.getString(R.string.order_hotel), (order.orderButton() as TextView).text.toString())

        app.click(order.orderButton())

        app.nextStarted(order, MainActivity::class.java)
        assertEquals(stay.id, client.packages.last().tourId)
        assertTrue(client.packages.last().passports.isEmpty())
    }

    /** The passport check after a scan whose surname was not recognised marks the name as not scanned. */
    @Test
    fun aScanWithoutTheSurnameShowsTheNameAsNotScanned() {
        TourPage.signInPayer(app)
        val tour = TourPage.tour(app)
        val order = TourPage.openBookingForm(app, tour)
        val form = order.find(TourOrderFillFragment::class.java)!!
        val scanned = PassportModel(
            "N1234567", null, "", "AIGERIM", "1990-01-01", null, "900101400123", null,
            tour.returnDate.plusYears(5).toString(), "2020-01-01", "MIA", 2, nationalityId = 1
        )

        val check = PassportCheckDataBottomDialog.newInstance(scanned, 0, tour.returnDate.toString(), null)
        check.show(form.childFragmentManager, "check")
        app.idle()

        assertEquals(order.getString(R.string.not_scanned), check.requireView().findViewById<TextView>(R.id.tvPassportFullName)!!.text.toString())
    }

    /**
     * The passport check after a scan: a passport that ends less than half a year after the tour's
     * return is flagged; one valid for years is not.
     */
    @Test
    fun aPassportEndingSoonAfterTheTripIsFlagged() {
        TourPage.signInPayer(app)
        val tour = TourPage.tour(app)
        val order = TourPage.openBookingForm(app, tour)
        val form = order.find(TourOrderFillFragment::class.java)!!

        fun flagShown(expires: LocalDate): Boolean {
            val scanned = PassportModel(
                "N1234567", null, "AKHMETOVA", "AIGERIM", "1990-01-01", null, "900101400123", null,
                expires.toString(), "2020-01-01", "MIA", 2, nationalityId = 1
            )
            val check = PassportCheckDataBottomDialog.newInstance(scanned, 0, tour.returnDate.toString(), null)
            check.show(form.childFragmentManager, "check")
            app.idle()
            val shown = check.requireView().findViewById<View>(R.id.tvPassportExpireBeforeTour)!!.visibility == View.VISIBLE
            check.dismiss()
            app.idle()
            return shown
        }

        assertTrue(flagShown(tour.returnDate.plusMonths(3)))
        assertFalse(flagShown(tour.returnDate.plusYears(5)))
    }
}
