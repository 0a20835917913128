/*
 * openCallScreen signs a payer in and opens the booking form. It taps the form's phone button and
 * launches CallManagerActivity from the intent that tap started. It returns once the short tour
 * number shows. openCallbackSheet taps the call-order button and returns the sheet's view. The
 * tests then fill or leave empty its phone field and read app.server.state.callbackRequests.
 */
package kz.dalbera.presentation.screens.call_manager

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.presentation.dialogs.book_or_order.OrderManagerCallbackDialog
import kz.dalbera.presentation.screens.tour_order.TourPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The call button of the booking form opens the call screen with the company's phones of the city and
 * the tour's short number, and a callback request with a phone reaches the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CallManagerTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun openCallScreen(): CallManagerActivity {
        TourPage.signInPayer(app)
        val order = TourPage.openBookingForm(app)
        // The button is looked up with !! but waited on with isShown, so the tap happens only once
        // the form shows it.
        app.waitUntil("call button") { order.findViewById<View>(R.id.phone)!!.isShown }
        app.click(order, R.id.phone)
        val call = app.launchNext(order, CallManagerActivity::class.java)
        // A T followed by six digits, for example T123456. Waiting for it means the screen has
        // loaded the tour.
        app.waitUntil("short number") { call.findViewById<TextView>(R.id.tvShortTourId)!!.text.matches(Regex("T\\d{6}")) }
        return call
    }

    private fun openCallbackSheet(call: CallManagerActivity): View {
        app.click(call, R.id.btnOrderCall)
        app.waitUntil("callback sheet") { call.find(OrderManagerCallbackDialog::class.java) != null }
        return call.find(OrderManagerCallbackDialog::class.java)!!.requireView()
    }

    @Test
    fun thePhonesAndTheTourNumberShowAndACallbackReachesTheServer() {
        val call = openCallScreen()
        // The phones of the first city, Almaty.
        app.waitUntil("phones") { call.findViewById<RecyclerView>(R.id.rvOfficesPhones)!!.adapter?.itemCount == 2 }
        val sheet = openCallbackSheet(call)

        // Ten digits are typed without the leading 7.
        sheet.findViewById<EditText>(R.id.etPhoneNumber)!!.setText("7013334455")
        app.click(sheet.findViewById(R.id.btnOrderCall)!!)

        app.waitUntil("callback request") { app.server.state.callbackRequests.isNotEmpty() }
        // The server gets eleven digits: the typed 7013334455 is sent as 77013334455. single()
        // also fails if more than one request was made.
        assertEquals("77013334455", app.server.state.callbackRequests.single()["phone"])
        // The sheet closes only after the request has gone out.
        app.waitUntil("sheet closed") { call.find(OrderManagerCallbackDialog::class.java) == null }
    }

    /** Without a phone number the request is not made. */
    @Test
    fun anEmptyPhoneIsRefused() {
        val call = openCallScreen()
        val sheet = openCallbackSheet(call)

        // The tap is made with the phone field left empty.
        app.click(sheet.findViewById(R.id.btnOrderCall)!!)

        // Checked right after the tap: no request was recorded, and the sheet is still open for a
        // phone to be entered.
        assertTrue(app.server.state.callbackRequests.isEmpty())
        assertTrue(call.find(OrderManagerCallbackDialog::class.java) != null)
    }
}
