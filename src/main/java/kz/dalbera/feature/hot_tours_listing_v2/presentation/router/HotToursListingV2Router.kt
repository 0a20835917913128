/*
 * Routes the hot-tours listing flow by opening the listing and its three overlay screens inside
 * one container, and hands off to the hotel-info feature through a coordinator. setContainerId
 * should run before any open call, because every fragment transaction reads the stored container
 * id, which stays null until then. The listing opens without a back-stack entry. The depart-city
 * selector, destination-country selector and expired screen share one slide animation set, add = 1
 * and a back-stack entry. Opening hotel info copies the selected hot-tour parameters into routing
 * data.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.router

import android.content.Context

import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.router.FragmentTransactionAnimations
import kz.dalbera.coordinator.router.FragmentTransactionParams
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment.HotToursListingV2DepartCitySelectorFragment
import kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment.HotToursListingV2DestinationCountrySelectorFragment
import kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment.HotToursListingV2Fragment
import kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment.HotToursListingV2TtlExpiredFragment
import kz.dalbera.hot_tours_listing_v2.presentation.data.HotToursListingV2SelectedParams

class HotToursListingV2Router(
    private val dispatchers: IDispatchersProvider,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    private val hotelInfoCoordinator: IFeatureCoordinatorToActivity
) {

    /**
     * Held between calls and shared by all four fragment opens; it is passed on as null if
     * setContainerId was never called.
     */
    private var _containerId: Int? = null

    fun setContainerId(containerId: Int) {
        _containerId = containerId
    }

    /**
     * Opened with isAddToBackStack false and no animations, so it leaves no back-stack entry,
     * unlike the three screens opened from a fragment.
     */
    fun openHotToursListingV2Fragment(
        activity: BaseAppActivity<*>
    ) {
        activity.fragmentsRouter.openFragment(
            activity,
            HotToursListingV2Fragment::class.java,
            _containerId,
            FragmentTransactionParams(
                isAddToBackStack = false
            )
        )
    }

    /**
     * Uses the slide_up and slide_down animations with add = 1 and a back-stack entry, so Back can
     * pop this screen off again.
     */
    fun openHotToursListingV2DepartSelectorFragment(
        fragment: BaseAppFragment<*>
    ) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while the fragment is attached to its activity.
        val activity = fragment.requireActivity()
        fragment.fragmentsRouter.openFragment(
            activity,
            HotToursListingV2DepartCitySelectorFragment::class.java,
            _containerId,
            FragmentTransactionParams(
                fragmentTransactionAnimations = FragmentTransactionAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                ),
                add = 1,
                isAddToBackStack = true
            )
        )
    }

    /**
     * Uses the same transaction settings as the depart selector; only the fragment class differs.
     */
    fun openHotToursListingV2DestinationSelectorFragment(
        fragment: BaseAppFragment<*>
    ) {
        val activity = fragment.requireActivity()
        fragment.fragmentsRouter.openFragment(
            activity,
            HotToursListingV2DestinationCountrySelectorFragment::class.java,
            _containerId,
            FragmentTransactionParams(
                fragmentTransactionAnimations = FragmentTransactionAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                ),
                add = 1,
                isAddToBackStack = true
            )
        )
    }

    /**
     * Opens the expired screen with the same settings as the two selectors, so it also goes on the
     * back stack.
     */
    fun openHotToursListingV2ExpiredFragment(
        fragment: BaseAppFragment<*>
    ) {
        val activity = fragment.requireActivity()
        fragment.fragmentsRouter.openFragment(
            activity,
            HotToursListingV2TtlExpiredFragment::class.java,
            _containerId,
            FragmentTransactionParams(
                fragmentTransactionAnimations = FragmentTransactionAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                ),
                add = 1,
                isAddToBackStack = true
            )
        )
    }

    /**
     * Sets the origin to FROM_MAIN_SEARCH_HOT_TOURS_V2 with mini search and hot search both on,
     * and always sends zero children whatever the selection holds. The other fields, such as
     * nights and price, copy across one to one.
     */
    fun openHotelInfoFeature(context: Context, dataToShare: HotToursListingV2SelectedParams) {
        hotelInfoCoordinator.navigateToFeature(
            context,
            HotelInfoRoutingData(
                fromWhichCase = FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS_V2,
                isUseMiniSearch = true,
                isHotSearch = true,
                hotelId = dataToShare.hotelId,
                departCityId = dataToShare.departCityId,
                departCityName = dataToShare.departCityName,
                departCityCountryName = dataToShare.departCityCountryName,
                numOfAdults = (dataToShare.numOfAdults),
                numOfChildren = 0,
                dateFrom = dataToShare.dateFrom,
                dateTo = dataToShare.dateTo,
                airlineDataParcels = dataToShare.airlineDataParcels,
                mealDataParcels = dataToShare.mealDataParcels,
                nights = dataToShare.nights,
                price = dataToShare.price,
                discountPercent = dataToShare.discountPercent
            )
        )
    }
}
