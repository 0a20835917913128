package kz.dalbera.feature.hotel_info

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.dialogs.error.ErrorBottomDialogFragment
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.presentation.screens.map.hotel.HotelMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H-1 hotel page, H-5 hotel on the map and H-6 share: the page of hotel 1 of the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class HotelPageTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private fun nextStarted(hotel: HotelInfoActivity): Intent {
        app.waitUntil("next screen") { shadowOf(hotel).peekNextStartedActivity() != null }
        return shadowOf(hotel).nextStartedActivity
    }

    /** H-1: the server's hotel is shown, and "show tours" opens the tours of this hotel. */
    @Test
    fun theHotelIsShownAndShowToursOpensItsTours() {
        val hotel = HotelPage.open(app)
        app.waitUntil("description") { hotel.findViewById<TextView>(R.id.hotelDescription)!!.text.contains("aqua park") }

        app.click(hotel, R.id.showToursBtn)

        val tours = nextStarted(hotel)
        assertEquals(TourListingActivity::class.java.name, tours.component?.className)
        assertEquals(1, tours.getIntExtra("KEY_HOTEL_ID_INT", 0))
        val params = tours.getParcelableExtra<TourSearchParamsModel>("key_tour_search_params")!!
        assertEquals(listOf(1), params.hotelsId)
        assertEquals(1, params.countryId)
    }

    /** H-1: a hotel the server does not know shows the error instead of a page. */
    @Test
    fun anUnknownHotelShowsTheError() {
        val hotel = HotelPage.launch(app, 999)

        app.waitUntil("error dialog") { hotel.find(ErrorBottomDialogFragment::class.java) != null }
        assertEquals("", hotel.findViewById<TextView>(R.id.hotelName)!!.text.toString())
    }

    /** H-5: the map button opens the map with the hotel at its coordinates. */
    @Test
    fun theMapShowsTheHotelAtItsCoordinates() {
        val hotel = HotelPage.open(app)

        app.click(hotel, R.id.onMapBtn)

        val map = nextStarted(hotel)
        assertEquals(HotelMapActivity::class.java.name, map.component?.className)
        val model = map.getParcelableExtra<HotelModel>("key_hotel_model")!!
        assertEquals(36.8541, model.latitude!!, 1e-6)
        assertEquals(30.8571, model.longitude!!, 1e-6)
    }

    /** H-6: share hands a link built from the hotel's id and name to Android's share sheet. */
    @Test
    fun shareHandsTheHotelLinkToTheShareSheet() {
        val hotel = HotelPage.open(app)

        app.click(hotel, R.id.shareBtn)

        val chooser = nextStarted(hotel)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val link = Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)!!.trim())
        assertEquals(hotel.getString(R.string.share_hotel_link) + "1", link.getQueryParameter("link"))
        assertEquals("Sunrise Resort & Spa", link.getQueryParameter("st"))
    }
}
