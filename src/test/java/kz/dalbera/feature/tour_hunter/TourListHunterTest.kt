package kz.dalbera.feature.tour_hunter

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.layOut
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter
import kz.dalbera.stubserver.newClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tour hunter from the tours list: a tour's heart puts it into the signed-in client's tour hunter on the
 * server and a second tap takes it out, the row's heart showing each state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class TourListHunterTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun aToursHeartTracksItAndStopsTracking() {
        // A client signed in, as the login leaves it
        val client = app.server.newClient(PHONE)
        app.server.state.clients[PHONE] = client
        app.server.state.sessions["token-$PHONE"] = PHONE
        app.get<HtKzAppPreferences>().setJwtToken("token-$PHONE")
        val activity = ResultsFlow.openToursOfFirstCard(app)
        val first = ResultsFlow.tours(activity).first()
        // Package tours of the hotel: their flight is included
        assertFalse(activity.view<View>(R.id.partNoFlight).isShown)
        val rows = activity.view<RecyclerView>(R.id.rvToursList)
        val index = (rows.adapter as TourListAdapter).items.indexOf(first)
        fun heart(): View = rows.layOut().findViewHolderForAdapterPosition(index)!!.itemView.view(R.id.cbFavoriteGood)

        app.click(heart())
        app.waitUntil("tracked on the server") { client.hunters.singleOrNull()?.tourId == first.tour.id }
        app.waitUntil("heart on") { heart().let { (it as Checkable).isChecked && it.visibility == View.VISIBLE } }

        app.click(heart())
        app.waitUntil("tracking removed on the server") { client.hunters.isEmpty() }
        app.waitUntil("heart off") { heart().let { !(it as Checkable).isChecked && it.visibility == View.VISIBLE } }
    }

    private companion object {
        const val PHONE = "77011234567"
    }
}
