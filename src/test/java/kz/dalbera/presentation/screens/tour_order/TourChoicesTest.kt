/*
 * Drives the tour screen through each of its choice screens. A test opens the tour with TourPage
 * and taps a choice. It takes the Intent that OrderActivity started, launches that screen by hand,
 * picks a row, and hands the chooser's result back with receive. Assertions check both ends: the
 * extra the chooser put in its result, and what OrderViewModel or the tour's views hold once that
 * result arrives. Loads are asynchronous, so each step polls with waitUntil before it taps or
 * reads.
 */
package kz.dalbera.presentation.screens.tour_order

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.presentation.screens.tour_order.TourPage.amount
import kz.dalbera.presentation.screens.tour_order.difficultFlight.DifficultFlightActivity
import kz.dalbera.presentation.screens.tour_order.flight.FlightActivity
import kz.dalbera.presentation.screens.tour_order.tour_room_list.TourRoomListActivity
import kz.dalbera.presentation.screens.tour_order.tour_services.TourServiceSelectionActivity
import kz.dalbera.stubserver.Tour
import kz.dalbera.stubserver.TourQuery
import kz.dalbera.stubserver.Tourists
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Flights, room and services: each choice screen opened from the tour lists the
 * server's options, and the chosen one goes back into the tour; a flight with a change shows its legs.
 */
@RunWith(RobolectricTestRunner::class)
class TourChoicesTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own harness.
     */
    private val app = HotelTestApp()

    /**
     * start runs before each test and stop after it, so no test sees another's screens or server
     * changes.
     */
    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * Taps a row, or the view with id child inside it. A row may not be loaded or bound yet. So it
     * first waits for more than position items (position 3 needs at least 4). It then scrolls
     * there and waits for a bound holder, because findViewHolderForAdapterPosition gives null for
     * rows that are not laid out.
     */
    private fun RecyclerView.tap(position: Int, child: Int? = null) {
        app.waitUntil("row $position") { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        app.waitUntil("row $position shown") { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        // With no child id the whole row is clicked; a child id missing from the row fails on the
        // !!.
        app.click(child?.let { row.findViewById(it)!! } ?: row)
    }

    /** Hands the chosen screen's result back to the tour, as Android does when it closes. */
    private fun OrderActivity.receive(request: Intent, chooser: Activity) {
        // The chooser must already have called finish, since its result is only handed on after
        // that.
        assertTrue(chooser.isFinishing)
        // Delivers the chooser's result code and intent to this activity as the answer to request.
        // idle then runs what that result sets off on the main looper.
        shadowOf(this).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        app.idle()
    }

    @Test
    fun theChosenFlightGoesBackToTheTour() {
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        // The flight choice only becomes visible once the tour's flights have loaded.
        app.waitUntil("flight choice") { order.findViewById<View>(R.id.tvFlightSelection)!!.visibility == View.VISIBLE }
        app.click(order, R.id.tvFlightSelection)
        // nextStarted takes the Intent the tour started, and launching it by hand keeps the extras
        // the tour passed.
        val request = app.nextStarted(order, FlightActivity::class.java)
        val flights = app.launch(FlightActivity::class.java, request)
        val list = flights.findViewById<RecyclerView>(R.id.rvChoseFlights)!!
        // This tour has two alternatives, so tapping position 1 picks the second.
        app.waitUntil("alternatives") { list.adapter?.itemCount == 2 }

        list.tap(1, R.id.btnChoseFlight)

        // The chosen flight's id comes back under key_id_f and is built from the tour id. The same
        // value must reach flightID after receive.
        assertEquals("#fl1-forward-${tour.id}:fl1-backward-${tour.id}#", shadowOf(flights).resultIntent.getStringExtra("key_id_f"))
        order.receive(request, flights)
        assertEquals("#fl1-forward-${tour.id}:fl1-backward-${tour.id}#", order.getViewModel<OrderViewModel>().flightID)
    }

    /** A flight with a change (from Shymkent through Almaty) shows each leg: two flights and the change between them. */
    @Test
    fun aMultiLegFlightShowsItsLegs() {
        val first = app.server.tours.firstDay()
        // The first query field is 3 here, not the 1 that TourPage.tour uses. The other fields
        // match it: hotel 1, two adults, seven nights, a start within 20 days of the first sold
        // day.
        val tour = app.server.tours.find(TourQuery(3, 1, first, first.plusDays(20), 7, 7, Tourists(2, emptyList()), hotels = listOf(1))).first()
        val order = TourPage.open(app, tour)
        app.waitUntil("flight details") { order.findViewById<View>(R.id.tvFlightDetails)!!.isShown }

        app.click(order, R.id.tvFlightDetails)

        val legs = app.launchNext(order, DifficultFlightActivity::class.java)
        // Only the forward list is waited for; once it holds its rows, the backward list is read
        // at once.
        app.waitUntil("legs") { legs.findViewById<RecyclerView>(R.id.rvForward)?.adapter?.itemCount == 3 }
        assertEquals("Shymkent - Antalya", legs.findViewById<TextView>(R.id.forwardTitleTv)!!.text.toString())
        assertEquals(3, legs.findViewById<RecyclerView>(R.id.rvBackward)!!.adapter!!.itemCount)
    }

    @Test
    fun theChosenRoomChangesTheTour() {
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        app.waitUntil("room choice") { order.findViewById<TextView>(R.id.tvRoomSelection)!!.text.isNotBlank() }
        // The tap goes to the skeleton container of the rooms block, not to its text.
        app.click(order, R.id.skeletonRooms)
        val request = app.nextStarted(order, TourRoomListActivity::class.java)
        val rooms = app.launch(TourRoomListActivity::class.java, request)
        val list = rooms.findViewById<RecyclerView>(R.id.rvRoomTourDetails)!!

        // The rooms are listed cheapest first, after a header: standard, family, suite.
        list.tap(3, R.id.rbRoom)
        // btRoomList confirms the checked radio button and finishes the screen with the result.
        app.click(rooms, R.id.btRoomList)

        // The expected tour is this tour with its room swapped for the suite. Its id is what the
        // list returns, and its server price is what the tour must show afterwards.
        val suite: Tour = tour.copy(room = tour.hotel.rooms.first { it.name == "Suite" })
        assertEquals(suite.id, shadowOf(rooms).resultIntent.getStringExtra("KEY_TOUR_ID_INT"))
        order.receive(request, rooms)
        app.waitUntil("suite shown") {
            order.findViewById<TextView>(R.id.tvTourPreviewPrice)!!.amount() == app.server.tours.price(suite)
        }
        assertEquals("Suite", order.findViewById<TextView>(R.id.tvTourSelectable)!!.text.toString())
    }

    /** Turning the phone lists each room once, as before. */
    @Test
    fun theRoomsAreListedOnceAfterThePhoneTurns() {
        val order = TourPage.open(app, TourPage.tour(app))
        app.waitUntil("room choice") { order.findViewById<TextView>(R.id.tvRoomSelection)!!.text.isNotBlank() }
        app.click(order, R.id.skeletonRooms)
        // Built with a controller, not app.launch, so the test can recreate the activity the way a
        // rotation does.
        val rooms = Robolectric.buildActivity(TourRoomListActivity::class.java, app.nextStarted(order, TourRoomListActivity::class.java)).setup()
        // A lambda, so every call reads the current instance; after recreate, rooms.get() gives
        // the rebuilt activity.
        val rows = { rooms.get().findViewById<RecyclerView>(R.id.rvRoomTourDetails)!!.adapter!!.itemCount }
        val before = rows()

        // Destroys the activity and rebuilds it from its saved state. Rows added again on top of
        // the restored ones would raise the count.
        rooms.recreate()

        assertEquals(before, rows())
        // Runs the controller through the rest of its lifecycle so the activity ends with the
        // test.
        rooms.pause().stop().destroy()
    }

    @Test
    fun theChosenServiceGoesBackIntoTheTour() {
        val tour = TourPage.tour(app)
        val order = TourPage.open(app, tour)
        // The insurance button only shows once the services have loaded.
        app.waitUntil("services") { order.findViewById<View>(R.id.btnInsurancePreview)!!.isShown }
        app.click(order, R.id.btnInsurancePreview)
        val request = app.nextStarted(order, TourServiceSelectionActivity::class.java)
        val services = app.launch(TourServiceSelectionActivity::class.java, request)
        val list = services.findViewById<RecyclerView>(R.id.rvTourServiceSelection)!!
        app.waitUntil("services listed") { (list.adapter?.itemCount ?: 0) > 0 }
        // Each service comes with the server's description.
        app.waitUntil("description") {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvDescriptionTourServiceDefault)!!
                .text.endsWith("for the whole trip.")
        }

        // Position 0 is the service whose description was just checked. Its default button selects
        // it, and btnTourServiceSelection confirms.
        list.tap(0, R.id.btnTourServiceDefault)
        app.click(services, R.id.btnTourServiceSelection)

        // One tap gives one id under key_insurance_ids, and the tour's view model must hold the
        // same list after receive.
        val chosen = shadowOf(services).resultIntent.getStringArrayListExtra("key_insurance_ids")!!
        assertEquals(1, chosen.size)
        order.receive(request, services)
        assertEquals(chosen, order.getViewModel<OrderViewModel>().selectedServicesIds)
    }

    @Test
    fun aServiceRuleLinksTheWordsBetweenItsMarks() {
        // rule pairs a text with a link. The two \r characters mark where the linked words start
        // and end.
        val service = TourServicesModel(
            id = "7", name = "Insurance", price = 5000, currency = "kzt",
            rule = "Read the \rterms (PDF)\r before buying." to "https://example.kz/terms/"
        )
        // The list is passed straight in the intent under key_insurance_list, so the screen opens
        // on its own, not from a tour.
        val request = Intent(RuntimeEnvironment.getApplication(), TourServiceSelectionActivity::class.java)
            .putParcelableArrayListExtra("key_insurance_list", arrayListOf(service))
        val services = app.launch(TourServiceSelectionActivity::class.java, request)
        val list = services.findViewById<RecyclerView>(R.id.rvTourServiceSelection)!!
        app.waitUntil("service listed") { list.findViewHolderForAdapterPosition(0) != null }

        val rule = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvLinkTourServiceDefault)!!
        // The marks are dropped from the text that is shown.
        assertEquals("Read the terms (PDF) before buying.", rule.text.toString())
        val text = SpannableString(rule.text)
        // Collects the text under every URLSpan. Exactly one span must exist, over the words
        // between the marks and over nothing else.
        val linked = text.getSpans(0, text.length, URLSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("terms (PDF)"), linked)
    }
}
