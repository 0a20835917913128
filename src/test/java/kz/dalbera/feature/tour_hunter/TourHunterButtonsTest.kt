package kz.dalbera.feature.tour_hunter

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.screens.tour_order.TourPage
import kz.dalbera.presentation.screens.tour_order.tour_details.TourDetailsFragment
import kz.dalbera.presentation.screens.tour_order.tour_details.TourDetailsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/**
 * The tour hunter from the tour details: the heart puts the tour into the signed-in client's tour hunter on the
 * server and a second tap takes it out, the heart showing each state; a guest is offered to sign in
 * and nothing is tracked.
 */
@RunWith(RobolectricTestRunner::class)
class TourHunterButtonsTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun heart(order: FragmentActivity) =
        order.find(TourDetailsFragment::class.java)!!.requireView().findViewById<CompoundButton>(R.id.cbFavoriteTour)!!

    @Test
    fun theTourDetailsHeartTracksTheTourAndStopsTracking() {
        val client = app.signIn()
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        // The heart adds the tour once the screen has read whether it is tracked already
        val details = order.find(TourDetailsFragment::class.java)!!
        app.waitUntil("the tracking read") { details.getViewModel<TourDetailsViewModel>().isHunterDetectLiveData.value == false }

        app.click(heart(order))
        app.waitUntil("tracked on the server") { client.hunters.singleOrNull()?.tourId == tour.id }
        app.waitUntil("heart on") { heart(order).isChecked && heart(order).isShown }

        app.click(heart(order))
        app.waitUntil("tracking removed on the server") { client.hunters.isEmpty() }
        app.waitUntil("heart off") { !heart(order).isChecked && heart(order).isShown }
    }

    @Test
    fun aGuestIsOfferedToSignIn() {
        val order = TourPage.open(app, TourPage.tour(app))

        app.click(heart(order))

        app.waitUntil("sign-in offer") { order.find(TwoActionBottomDialog::class.java) != null }
        assertFalse(heart(order).isChecked)
        assertTrue(app.server.state.clients.values.all { it.hunters.isEmpty() })
    }
}
