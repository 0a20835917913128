/*
 * Carries out the side effects of each listing UI event on the view model. These include flipping
 * the recommendations expanded state, marking sort onboarding as shown, logging analytics, and
 * sending the selected hotel, tag or shorts routing data through the shared
 * _listItemSelectedTrigger. It also fetches shorts again when their TTL expires. The function
 * suspends because it emits, waits for the shorts data and awaits the country lookup. The scope
 * argument is used only to refetch shorts.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.core.logUnlimited
import kz.dalbera.feature.hotels_listing.presentation.event.HotelsListingUIEvent
import kz.dalbera.feature.hotels_listing.presentation.mapper.mapToStoriesRoutingData

internal suspend fun HotelsListingViewModel.handleUiEvent(event: HotelsListingUIEvent, scope: CoroutineScope) {
    when (event) {
        is HotelsListingUIEvent.OnClickExpandRecommendations -> {
            // update works on the current value, so clicks keep flipping isExpanded, for example
            // from false to true and back to false.
            _recommendedHotelsItemState.update { it.copy(isExpanded = !it.isExpanded)}
            hotelsListingAnalyticsLogger.logRecommendationsItemExpanded()
        }

        is HotelsListingUIEvent.OnForceSortSelectorOnBoardingShown -> {
            htKzAppPreferences.setIsSortOnboardingShown()
        }

        is HotelsListingUIEvent.OnClickRecommendedHotel -> {
            // The recommended hotel model has its own field names (name, countryName, regionName)
            // and a plain price. That is why it is mapped apart from OnClickHotel and logged with
            // isRecommended = true.
            hotelsListingAnalyticsLogger.logSelectedHotel(
                fromWhichCase = routingData?.fromWhichCase?.value,
                hotelName = event.hotelData.name,
                hotelRating = event.hotelData.rating.toString(),
                hotelStars = event.hotelData.stars.toString(),
                hotelCountryName = event.hotelData.countryName,
                hotelRegionName = event.hotelData.regionName,
                hotelPrice = event.hotelData.price.toString(),
                hotelDiscountPercent = event.hotelData.discount.toString(),
                hotelBeachType = event.hotelData.beachType,
                hotelSeaLine = event.hotelData.seaLine.toString(),
                hotelReviewsCount = event.hotelData.bookingReviewsCount.toString(),
                hotelPhotosCount = event.hotelData.photosCount.toString(),
                searchParamsModel = searchParams,
                isOrderHotelFlow = isOrderHotelFlow,
                isRecommended = true,
                isSplitRooms = searchParams?.isSplitRoom
            )
            // Logging runs before the emit, so the analytics event is recorded even if the emit
            // suspends.
            _listItemSelectedTrigger.emit(event.hotelData)
        }

        is HotelsListingUIEvent.OnClickHotel -> {
            // A listing hotel keeps its price inside a wrapper, so the logged value is read from
            // price.value.
            hotelsListingAnalyticsLogger.logSelectedHotel(
                fromWhichCase = routingData?.fromWhichCase?.value,
                hotelName = event.hotelData.hotelName,
                hotelRating = event.hotelData.rating.toString(),
                hotelStars = event.hotelData.stars.toString(),
                hotelCountryName = event.hotelData.country,
                hotelRegionName = event.hotelData.region,
                hotelPrice = event.hotelData.price.value.toString(),
                hotelDiscountPercent = event.hotelData.discount.toString(),
                hotelBeachType = event.hotelData.beachType,
                hotelSeaLine = event.hotelData.seaLine.toString(),
                hotelReviewsCount = event.hotelData.bookingReviewsCount.toString(),
                hotelPhotosCount = event.hotelData.photosCount.toString(),
                searchParamsModel = searchParams,
                isOrderHotelFlow = isOrderHotelFlow,
                isRecommended = false,
                isSplitRooms = searchParams?.isSplitRoom
            )
            _listItemSelectedTrigger.emit(event.hotelData)
        }

        is HotelsListingUIEvent.OnClickHotelTag -> {
            // A tag click sends the hotel on without any analytics logging.
            _listItemSelectedTrigger.emit(event.hotelData)
        }

        is HotelsListingUIEvent.OnClickShort -> {
            hotelsListingAnalyticsLogger.logShortClicked(
                hotelName = event.shortData.overlay.data.hotelName,
                posInsideBlock = event.posInsideBlock,
                blockNumber = event.blockNumber,
                uiData = event.uiData,
                numOfViews = event.shortData.viewCount,
            )
            // firstOrNull suspends until the flow gives its first value. If the flow completes
            // with no value, or its data is null, handling stops here, after the click has already
            // been logged.
            val shortsData = shortsDataState.firstOrNull()?.data ?: return
            // indexOf compares by equality. For results [a, b, c] a click on b gives index 1. A
            // short that is not in the list gives -1, and null results also end the handling.
            val selectedShortIndex = shortsData.results?.indexOf(event.shortData)
                ?.takeIf { it != -1 }
                ?: return

            // If there is no global destination or no depart city, the country lookup gets a null
            // id.
            val departCityId = globalDestination?.departCityModel?.id
            // The lookup returns a Deferred that is awaited only when the routing data is built,
            // so it runs while the log line is written.
            val countryName = getDepartCityCountryNameByDepartCityIdAsync(departCityId)

            logUnlimited("---HotelsListingViewModel->onUiEvent->OnClickShort->selectedShortIndex=$selectedShortIndex")
            // All the shorts data is mapped together with the clicked index, the hotel and short
            // ids, and the departure city's id, name and country. The whole shorts list is passed
            // on, not only the clicked short.
            _listItemSelectedTrigger.emit(
                shortsData.mapToStoriesRoutingData(
                    dispatchers.default,
                    FromWhichCase.FROM_STORIES_SHORTS,
                    selectedShortIndex,
                    event.shortData.overlay.data.hotelId,
                    event.shortData.id,
                    globalDestination?.departCityModel?.id,
                    globalDestination?.departCityModel?.name,
                    countryName.await(),
                )
            )
        }

        is HotelsListingUIEvent.OnShortsBlockAppeared -> {
            // Block appearance logging is handed to shortsItemsHandler, keyed by block number.
            shortsItemsHandler.logShortsBlockAppeared(event.blockNumber)
        }

        is HotelsListingUIEvent.OnShortsTtlExpired -> {
            // With no search params, expired shorts are not fetched again. Otherwise getShorts is
            // called on the given scope with the current depart city and country ids.
            searchParams?.let { searchParams ->
                scope.getShorts(
                    departCityId = searchParams.departCityId, destinationCountryId = searchParams.countryId
                )
            }
        }
    }
}
