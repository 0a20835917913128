/*
 * Routes an item from the hotels list to a screen chosen by the item's runtime type.
 * HttpHotelModel and RecommendedHotelsHotelResponseModel both open hotel info. Their routing data
 * is built from the same view-model state: search id, search params, filters, destination,
 * fromWhichCase and the fragment's order-hotel flag. StoriesRoutingData opens the stories feature.
 * Every route goes through the fragment's hotelsListingRouter.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.data.common.routing_data.StoriesRoutingData
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel
import kz.dalbera.feature.hotels_listing.presentation.mapper.mapToHotelInfoRoutingData
import kz.dalbera.presentation.model.tour.HttpHotelModel

internal class ObservableItemHandler(
    private val fragment: HotelsListFragment
) {
    suspend fun handle(item: Any?) {
        // Returns early when the fragment has no activity, so the requireActivity call in the
        // stories branch is only reached while an activity is present.
        fragment.activity ?: return
        // Null, or an item of any other type, matches no branch and is ignored.
        when (item) {
            is HttpHotelModel -> {
                // The mapping receives the default dispatcher. This is the only branch that also
                // passes a selectedTag, taken from the item.
                fragment.hotelsListingRouter.openHotelInfo(
                    fragment = fragment,
                    hotelData = item.mapToHotelInfoRoutingData(
                        dispatcher = fragment.dispatchers.default,
                        searchId = fragment.viewModel.searchDataState.value.searchId,
                        selectedSearchParams = fragment.viewModel.searchParams,
                        selectedFilters = fragment.viewModel.filterLiveData.value,
                        selectedDestinationModel = fragment.viewModel.globalDestination,
                        isOrderHotelFlow = fragment.isOrderHotelFlow,
                        selectedTag = item.selectedTag,
                        fromWhichCase = fragment.viewModel.fromWhichCase
                    )
                )
            }
            is RecommendedHotelsHotelResponseModel -> {
                // Uses the same mapping inputs as the HttpHotelModel branch, except that no
                // selectedTag is passed.
                fragment.hotelsListingRouter.openHotelInfo(
                    fragment = fragment,
                    hotelData = item.mapToHotelInfoRoutingData(
                        dispatcher = fragment.dispatchers.default,
                        searchId = fragment.viewModel.searchDataState.value.searchId,
                        selectedSearchParams = fragment.viewModel.searchParams,
                        selectedFilters = fragment.viewModel.filterLiveData.value,
                        selectedDestinationModel = fragment.viewModel.globalDestination,
                        isOrderHotelFlow = fragment.isOrderHotelFlow,
                        fromWhichCase = fragment.viewModel.fromWhichCase
                    )
                )
            }
            is StoriesRoutingData -> {
                // Passes the routing item through unchanged as the data to share, with the host
                // activity as context.
                fragment.hotelsListingRouter.openStoriesFeature(
                    context = fragment.requireActivity(),
                    dataToShare = item
                )
            }
        }
    }
}
