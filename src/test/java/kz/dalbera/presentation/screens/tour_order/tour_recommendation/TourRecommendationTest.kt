package kz.dalbera.presentation.screens.tour_order.tour_recommendation

import android.view.View
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelPage
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.presentation.screens.tour_order.TourPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * For a tour of a hotel chosen from its page, the "good choice" block of the booking form opens why the hotel is recommended: its rating,
 * tours sold and reviews as the server gives them for hotel 1.
 */
@RunWith(RobolectricTestRunner::class)
class TourRecommendationTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theGoodChoiceShowsWhyTheHotelIsRecommended() {
        TourPage.signInPayer(app)
        // The hotel as its page hands it on to the tours of the hotel, which pass it to the tour.
        val hotelPage = HotelPage.open(app)
        app.click(hotelPage, R.id.showToursBtn)
        val hotel = app.nextStarted(hotelPage, TourListingActivity::class.java).getParcelableExtra<HotelShortModel>("key_hotel_model")!!
        val order = TourPage.openBookingForm(app) { putExtra("key_hotel_model", hotel) }
        app.waitUntil("good choice") { order.findViewById<View>(R.id.clGoodChoice)!!.visibility == View.VISIBLE }

        app.click(order, R.id.clGoodChoice)

        app.waitUntil("recommendation") { order.find(TourRecommendationFragment::class.java) != null }
        val page = order.find(TourRecommendationFragment::class.java)!!.requireView()
        assertEquals("9.1", page.findViewById<TextView>(R.id.tvHotelRating)!!.text.toString())
        assertEquals("1840", page.findViewById<TextView>(R.id.tvCountSellTours)!!.text.toString())
        assertEquals(true, page.findViewById<TextView>(R.id.tvReviewCount)!!.text.contains("2310"))
    }
}
