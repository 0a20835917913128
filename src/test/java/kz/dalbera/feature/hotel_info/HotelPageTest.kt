package kz.dalbera.feature.hotel_info

import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kz.dalbera.R
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotel_info.presentation.fragment.HotelInfoFragment
import kz.dalbera.presentation.adapters.RoomVariantsHotelInfoAdapter
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.dialogs.ScreenshotDialog
import kz.dalbera.presentation.dialogs.error.ErrorBottomDialogFragment
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.feature.hotel_info.HotelTestApp.Companion.find
import kz.dalbera.presentation.screens.map.hotel.HotelMapActivity
import kz.dalbera.presentation.screens.tour_order.TourPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hotel page, the hotel on the map and share: the page of hotel 1 of the stand-in server,
 * and for the screenshot share, a tour of that hotel.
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

    /** The server's hotel is shown, and "show tours" opens the tours of this hotel. */
    @Test
    fun theHotelIsShownAndShowToursOpensItsTours() {
        val hotel = HotelPage.open(app)
        app.waitUntil("description") { hotel.findViewById<TextView>(R.id.hotelDescription)!!.text.contains("aqua park") }
        assertEquals(hotel.getString(R.string.show_tours_string), hotel.findViewById<TextView>(R.id.showToursBtn)!!.text.toString())

        app.click(hotel, R.id.showToursBtn)

        val tours = nextStarted(hotel)
        assertEquals(TourListingActivity::class.java.name, tours.component?.className)
        assertEquals(1, tours.getIntExtra("KEY_HOTEL_ID_INT", 0))
        val params = tours.getParcelableExtra<TourSearchParamsModel>("key_tour_search_params")!!
        assertEquals(listOf(1), params.hotelsId)
        assertEquals(1, params.countryId)
    }

    /** The hotel's street address from the server is shown under its country and region. */
    @Test
    fun theHotelsAddressIsShown() {
        val hotel = HotelPage.open(app)
        app.waitUntil("address") { hotel.findViewById<TextView>(R.id.streetName)!!.text.isNotBlank() }
        assertEquals("Lara Beach, Antalya", hotel.findViewById<TextView>(R.id.streetName)!!.text.toString())
    }

    /** A hotel the server does not know shows the error instead of a page. */
    @Test
    fun anUnknownHotelShowsTheError() {
        val hotel = HotelPage.launch(app, 999)

        app.waitUntil("error dialog") { hotel.find(ErrorBottomDialogFragment::class.java) != null }
        assertEquals("", hotel.findViewById<TextView>(R.id.hotelName)!!.text.toString())
    }

    /** The map button opens the map, which shows one marker, at the hotel's coordinates. */
    @Test
    fun theMapShowsOneMarkerAtTheHotel() {
        val hotel = HotelPage.open(app)

        app.click(hotel, R.id.onMapBtn)

        val screen = app.launchNext(hotel, HotelMapActivity::class.java)
        var map: GoogleMap? = null
        screen.find(SupportMapFragment::class.java)!!.getMapAsync { map = it }
        app.waitUntil("hotel marker") { map?.markers?.isNotEmpty() == true }
        val marker = map!!.markers.single()
        assertEquals(36.8541, marker.position.latitude, 1e-6)
        assertEquals(30.8571, marker.position.longitude, 1e-6)
    }

    /** Offline, the map's route button opens no route; online, it opens Google Maps there. */
    @Test
    fun theRouteOpensOnlyOnline() {
        val hotel = HotelPage.open(app)
        app.click(hotel, R.id.onMapBtn)
        val screen = app.launchNext(hotel, HotelMapActivity::class.java)
        val connectivity = shadowOf(screen.getSystemService(ConnectivityManager::class.java)!!)
        val network = screen.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo

        connectivity.setActiveNetworkInfo(null)
        app.click(screen, R.id.btnHotelMap)
        assertNull(shadowOf(screen).nextStartedActivity)

        connectivity.setActiveNetworkInfo(network)
        app.click(screen, R.id.btnHotelMap)
        val route = shadowOf(screen).nextStartedActivity!!
        assertEquals("com.google.android.apps.maps", route.`package`)
        assertTrue(route.data.toString(), route.data.toString().startsWith("geo:36.854100,30.857100"))
    }

    /** Share hands a link built from the hotel's id, name and photo to Android's share sheet. */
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
        assertTrue(link.getQueryParameter("si")!!.endsWith("/h1_1.jpg"))
    }

    /** A tour's share offers its screenshot, which goes to the share sheet with the tour's link. */
    @Test
    fun aTourSharesItsScreenshotWithItsLink() {
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)

        app.click(order, R.id.ivShareButton)
        app.waitUntil("screenshot dialog") { order.find(ScreenshotDialog::class.java) != null }
        app.click(order.find(ScreenshotDialog::class.java)!!.requireView().findViewById(R.id.btnSendScreenshot)!!)

        var chooser: Intent? = null
        app.waitUntil("share sheet") {
            generateSequence { shadowOf(order).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                ?.also { chooser = it } != null
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().endsWith("shared_image.png"))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Uri.parse(text.substring(text.indexOf("https://")).split(Regex("\\s"))[0])
        assertEquals(order.getString(R.string.share_tour_link) + tour.id, link.getQueryParameter("link"))
    }

    /** A room row that showed a photo and is reused for a room without photos shows the placeholder. */
    @Test
    fun aRoomWithoutPhotosDoesNotKeepThePreviousRoomsPhoto() {
        val hotel = HotelPage.open(app)
        val rooms = hotel.findViewById<RecyclerView>(R.id.rvRoomVariants)!!
        app.waitUntil("rooms") { (rooms.adapter?.itemCount ?: 0) > 0 }
        val room = (rooms.adapter as RoomVariantsHotelInfoAdapter).list!!.first() as RoomDetailsResponseModel
        val page = hotel.find(HotelInfoFragment::class.java)!!
        page.handleRoomVariants(listOf(room) + List(5) { room.copy(photos = null) })
        // One row at a time, as when scrolling through the rooms
        fun photoAt(position: Int): ImageView {
            rooms.scrollToPosition(position)
            rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY))
            rooms.layout(0, 0, 1080, 1)
            return rooms.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.roomIv)!!
        }
        // The first room's photo as the image loader shows it once it has arrived
        photoAt(0).setImageBitmap(Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888))

        for (position in 1..5) {
            assertEquals(R.drawable.place_holder_hotel, shadowOf(photoAt(position).drawable).createdFromResId)
        }
    }
}
