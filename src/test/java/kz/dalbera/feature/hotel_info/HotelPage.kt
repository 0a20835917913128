package kz.dalbera.feature.hotel_info

import android.widget.TextView
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens the hotel page the way the hot-tours, hunter and stories screens do: through the HOTEL_INFO
 * coordinator with the hotel's routing data, then waits until the server's details are shown.
 */
object HotelPage {

    fun open(app: HotelTestApp, hotelId: Long = 1, name: String = "Sunrise Resort & Spa", miniSearch: Boolean = false): HotelInfoActivity {
        val hotel = launch(app, hotelId, miniSearch)
        app.waitUntil("hotel details") { hotel.findViewById<TextView>(R.id.hotelName)!!.text.toString() == name }
        return hotel
    }

    /** The hotel page just started, before anything arrives from the server. */
    fun launch(app: HotelTestApp, hotelId: Long, miniSearch: Boolean = false): HotelInfoActivity {
        val context = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOTEL_INFO.qualifier).navigateToFeature(
            context,
            HotelInfoRoutingData(
                FromWhichCase.FROM_STORIES, miniSearch, false, false, hotelId,
                null, null, null, null, null, null, null, null, null, null, null, null
            )
        )
        return app.launch(HotelInfoActivity::class.java, shadowOf(context).nextStartedActivity)
    }
}
