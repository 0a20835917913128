package kz.dalbera.feature.hotels_listing.presentation.event

import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsUiRandomizer
import kz.dalbera.presentation.model.tour.HttpHotelModel

/**
 * Hotels listing UI events.
 */
internal sealed interface HotelsListingUIEvent {

    /**
     * User clicks on a hotel element.
     *
     * @property hotelData Hotel's listing UI model.
     */
    data class OnClickHotel(
        val hotelData: HttpHotelModel,
    ) : HotelsListingUIEvent

    /**
     * User clicks on a hotel tag.
     *
     * @property hotelData Hotel's listing UI model.
     */
    data class OnClickHotelTag(
        val hotelData: HttpHotelModel,
    ) : HotelsListingUIEvent

    /**
     * User clicks on a shorts element.
     *
     * @property posInsideBlock Element's position inside the block.
     * @property blockNumber Block's number
     * @property shortData Data model.
     * @property uiData Short's aux ui data.
     *
     */
    data class OnClickShort(
        val posInsideBlock: Int,
        val blockNumber: Int,
        val shortData: ShortDataResponseModel,
        val uiData: ShortsItemsUiRandomizer.ShortElementUiSetupData,
    ) : HotelsListingUIEvent

    /**
     * Shorts ttl has expired.
     */
    data object OnShortsTtlExpired : HotelsListingUIEvent

    /**
     * Expand help recommendations.
     */
    data object OnClickExpandRecommendations : HotelsListingUIEvent

    /**
     * User clicks on a recommended hotel element.
     *
     * @property hotelData Recommended hotel's UI data.
     */
    data class OnClickRecommendedHotel(
        val hotelData: RecommendedHotelsHotelResponseModel,
    ) : HotelsListingUIEvent

    /**
     * Shorts block is visible and user can see it.
     *
     * @property blockNumber Block's number.
     */
    data class OnShortsBlockAppeared(
        val blockNumber: Int,
    ) : HotelsListingUIEvent

    /**
     * Force sort selector on boarding has been shown.
     */
    data object OnForceSortSelectorOnBoardingShown : HotelsListingUIEvent
}
