/*
 * Routes the hotels listing screen to two screens. Stories are opened through an injected
 * coordinator. Hotel details are opened with an explicit Intent to HotelInfoActivity, whose extras
 * come from a routing data object under fixed string keys. openHotelInfo must be called from a
 * coroutine. It builds the Intent and starts the activity on the provider's default dispatcher.
 */
package kz.dalbera.feature.hotels_listing.presentation.router

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlinx.coroutines.withContext
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.StoriesRoutingData
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotels_listing.presentation.router.data.HotelsListingToHotelInfoRoutingData

class HotelsListingRouter(
    private val dispatchers: IDispatchersProvider,
    private val hotelInfoCoordinator: IFeatureCoordinatorToActivity,
    private val storiesCoordinator: IFeatureCoordinatorToActivity
) {

    fun openStoriesFeature(
        context: Context,
        dataToShare: StoriesRoutingData
    ) {
        // Passes the context and data through unchanged, so how the stories screen is launched
        // depends on the coordinator.
        storiesCoordinator.navigateToFeature(
            context,
            dataToShare
        )
    }

    suspend fun openHotelInfo(fragment: Fragment, hotelData: HotelsListingToHotelInfoRoutingData) {
        withContext(dispatchers.default) {
            logUnlimited("---HotelsListingRouter->openHotelInfo->hotelData=${hotelData}")
            val intent = Intent(fragment.requireActivity(), HotelInfoActivity::class.java)

            // Only the enum's value property is stored, not the enum itself.
            intent.putExtra("KEY_FROM_WHICH_CASE_VALUE", hotelData.fromWhichCase.value)

            intent.putExtra("is_http_data", true)

            intent.putExtra("KEY_SEARCH_ID", hotelData.searchId)

            // Casting to Serializable? selects the Serializable overload of putExtra, so a null id
            // is still written as an extra holding null.
            intent.putExtra("http_hotel_id", hotelData.hotelId as Serializable?)
            intent.putExtra("key_hotel_name", hotelData.hotelName)
            // Joins country and region with a comma: Kazakhstan and Almaty give "Kazakhstan,
            // Almaty". A null part shows as the text null.
            intent.putExtra(
                "http_hotel_region",
                "${hotelData.hotelCountryName}, ${hotelData.hotelRegionName}"
            )

            intent.putExtra("http_hotel_stars", hotelData.hotelStars as Serializable?)
            intent.putExtra("http_hotel_rating", hotelData.hotelRating as Serializable?)
            intent.putExtra("http_hotel_reviews_count", hotelData.hotelReviewsCount as Serializable?)
            intent.putExtra("http_hotel_booking_reviews_count", hotelData.hotelBookingReviewsCount as Serializable?)

            // The list holds at most the first photo URL, and the extra is added only when that
            // URL is non-null.
            val photosList = arrayListOf<String>()
            hotelData.hotelFirstPhotoUrl?.let { photosList.add(it) }
            if (photosList.size > 0)
                intent.putStringArrayListExtra("http_hotel_photo_list", photosList)

            // This cast throws ClassCastException if the search params object does not implement
            // Parcelable.
            hotelData.selectedSearchParams?.let {
                intent.putExtra("http_hotel_search_params", it as Parcelable)
            }

            hotelData.selectedFilters?.let {
                logUnlimited("---HotelsListingRouter->openHotelInfo->${hotelData.selectedFilters}")
                // The map's runtime implementation must be Serializable for this cast to succeed.
                intent.putExtra("http_hotel_filter_params", it as Serializable)
            }

            intent.putExtra("KEY_ORDER_HOTEL_FLOW", hotelData.isOrderHotelFlow)
            intent.putExtra("key_from_search", true)

            intent.putExtra("key_destination", hotelData.selectedDestinationModel as Parcelable?)
            intent.putExtra("KEY_SMART_FILTER_SELECTED_TAGS", hotelData.selectedTag as Parcelable?)
            intent.putExtra("KEY_PRICE_INT", hotelData.hotelPrice as Serializable?)

            fragment.arguments?.let {
                val airlineList =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getParcelableArrayList(
                            "KEY_AIRLINE_DATA_PARCEL_LIST",
                            AirlineDataParcel::class.java
                        )
                    else
                        it.getParcelableArrayList<AirlineDataParcel>(
                            "KEY_AIRLINE_DATA_PARCEL_LIST"
                        )
            }
            // The activity starts only after every extra above has been set.
            fragment.startActivity(intent)

        }
    }

}
