/*
 * Routes the hotel info screen to two destinations: the tour listing activity, started by an
 * intent built from routing data plus the fragment's arguments, and the main search mini feature,
 * which the coordinator opens inside a stored container. setContainerId has to run before
 * openMainSearchMiniFragment for the container id to be known.
 */
package kz.dalbera.feature.hotel_info.presentation.router

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import kz.dalbera.coordinator.IFeatureCoordinatorToFragment
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.MainSearchMiniRoutingData
import kz.dalbera.feature.hotel_info.presentation.router.data.HotelInfoToToursListingRoutingData
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity

internal class HotelInfoRouter(
    private val dispatchers: IDispatchersProvider,
    private val mainSearchMiniCoordinator: IFeatureCoordinatorToFragment
) {
    /**
     * Stays null until setContainerId is called, and openMainSearchMiniFragment passes it on as
     * is.
     */
    private var containerId: Int? = null

    fun setContainerId(containerId: Int) {
        this.containerId = containerId
    }

    context(Fragment)
    /**
     * Does nothing when routingData is null, since no intent is built; the Fragment context
     * receiver supplies startActivity and the arguments merged into the intent.
     */
    fun openToursListing(routingData: HotelInfoToToursListingRoutingData?) {
        logUnlimited("---HotelInfoRouter->openToursListing->routingData=$routingData")

        val intent = getIntentForToursListing(routingData = routingData)
        intent?.let {
            logUnlimited("---HotelInfoRouter->openToursListing->${intent.extras}")
            startActivity(intent)
        }
    }

    context(FragmentActivity)
    fun openMainSearchMiniFragment(
        routingData: MainSearchMiniRoutingData?
    ) {
        // this@FragmentActivity passes the context receiver as the activity the coordinator
        // navigates from.
        mainSearchMiniCoordinator.navigateToFeature(this@FragmentActivity, containerId, routingData = routingData)
    }

    private fun Fragment.getIntentForToursListing(
        routingData: HotelInfoToToursListingRoutingData?
    ): Intent? {
        // requireActivity throws if the fragment is not attached to an activity when this runs.
        return routingData?.let { routing ->
            val intent = Intent(requireActivity(), TourListingActivity::class.java)
            // Search params are copied with combined set to tourType and isSplitRoom taken from
            // isSplitRoomFromIntent when that is not null, otherwise kept as it was; a null
            // searchParams stays null, and filters default to an empty map so that extra is never
            // null.
            val extras = bundleOf(
                "KEY_FROM_WHICH_CASE_VALUE" to routing.fromWhichCase,
                "KEY_HOTEL_ID_INT" to routing.hotelId,
                "KEY_SELECTED_REGIONS" to routing.selectedRegions,
                "key_tour_search_params" to routing.searchParams?.copy(
                    combined = routing.tourType,
                    isSplitRoom = routing.isSplitRoomFromIntent ?: routing.searchParams.isSplitRoom
                ),
                "key_filters" to ((routing.filters ?: emptyMap()) as Serializable),
                "key_filter_result_model" to routing.filterResult,
                "hotel_location" to routing.countryData,
                "LISTING_SEARCH_ID" to routing.listingSearchId,
                "key_is_hot_search" to routing.isHotTours,
                /** Передаем ID поиска если поступает с календаря */
                "KEY_PRICE_CALENDAR_SEARCH_ID" to routing.calendarSearchId,
                "KEY_ORDER_HOTEL_FLOW" to routing.isOrderHotelFlow,
                /** Передаем Страну и Регион */
                "KEY_DESTINATION_COUNTRY_NAME_STRING" to routing.hotelCountryName,
                "KEY_DESTINATION_REGION_NAME_STRING" to routing.hotelRegionName
            )
            // The hotel model is added only when present, so without it the intent carries no
            // key_hotel_model unless the fragment's arguments hold one.
            routing.hotelInfo?.let { intent.putExtra("key_hotel_model", it) }
            // Order matters: the fragment's arguments overwrite key_hotel_model if they hold that
            // key, and the extras built above overwrite any same-named argument. A fragment
            // without arguments adds none.
            arguments?.let { intent.putExtras(it) }
            intent.putExtras(extras)
            intent
        }
    }

}
