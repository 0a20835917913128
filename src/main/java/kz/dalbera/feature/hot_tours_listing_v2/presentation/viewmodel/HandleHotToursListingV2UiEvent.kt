/*
 * Handles each UI event of the hot tours listing screen. Selector clicks only log analytics, while
 * apply events log and then change the shared selected-filters state. Hotel and hot tour clicks
 * first check the TTL timer, then pick a tour and load the selection data in the scope passed in.
 * They publish the result on the hotel-selected bus.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2UIEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelHotToursItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems

internal suspend fun HotToursListingV2ViewModel.handleHotToursListingV2UiEvent(
    viewModelScope: CoroutineScope,
    uiEvent: HotToursListingV2UIEvent
) {
    when (uiEvent) {

        is HotToursListingV2UIEvent.OnClickDepartSelector -> {
            hotToursListingV2AnalyticsLogger.onClickOpenDepartCitySelector()
        }

        is HotToursListingV2UIEvent.OnClickDestinationSelector -> {
            hotToursListingV2AnalyticsLogger.onClickOpenDestinationCountrySelector()
        }

        is HotToursListingV2UIEvent.OnApplySelectedDepartCity -> {
            hotToursListingV2AnalyticsLogger.onApplySelectedDepart(uiEvent.selectedDepartCityItem)

            // The update is atomic; when the current filters state is null it stays null, so a
            // depart city chosen before any filters exist is dropped.
            _selectedFiltersState.update { currentFiltersState ->
                currentFiltersState?.copy(
                    selectedDepartCityData = uiEvent.selectedDepartCityItem.mapToSelectedFilter()
                )
            }
        }

        is HotToursListingV2UIEvent.OnApplySelectedDestinationCountry -> {
            hotToursListingV2AnalyticsLogger.onApplySelectedDestination(uiEvent.selectedDestinationItems)
            applySelectedDestination(uiEvent.selectedDestinationItems)
        }

        is HotToursListingV2UIEvent.OnClickHotelAdapterItem -> {
            // A null timer job lets the click through; only a completed job emits the expired-TTL
            // error and ends the handler before any data is read.
            if (ttlTimerJob?.isCompleted == true) {
                _errorEventBus.emit(HotToursListingV2ErrorEvent.TTLTimeIsOver)
                return
            }

            // Only real hotel rows can be selected; info, loading and no-result rows end the
            // handler silently. The exhaustive when makes any new row type a compile error here.
            val selectedHotel: HotToursV2HotelsItems.HotelItem = when (uiEvent.hotelItem) {
                is HotToursV2HotelsItems.HotelItem -> uiEvent.hotelItem
                is HotToursV2HotelsItems.InfoTouristsItem -> return
                is HotToursV2HotelsItems.LoadingItem -> return
                is HotToursV2HotelsItems.NoResultItem -> return
            }

            // The hotel's first hot tour stands for the selection; a hotel with no tours stops at
            // the next check, after filters were read but before analytics is logged.
            val selectedHotTour = selectedHotel.data.hotTours.firstOrNull()
            // A null filters value is still allowed and just passes a null depart city to the
            // loader.
            val selectedFilters = selectedFiltersState.firstOrNull()
            if (selectedHotTour == null) return

            hotToursListingV2AnalyticsLogger.onApplySelectedHotel(
                selectedHotel,
                selectedHotTour
            )

            // Loading starts in the given scope and is awaited right away, so the handler suspends
            // until the data is ready, and a failure is rethrown by await.
            val getAllSelectedParamsDataDeferred = getAllSelectedParamsData(
                scope = viewModelScope,
                hotelId = selectedHotel.data.hotelId,
                selectedDepart = selectedFilters?.selectedDepartCityData,
                hotelSelectedHotTour = selectedHotTour,
            )

            _hotelItemSelectedDataBus.emit(
                value = getAllSelectedParamsDataDeferred.await()
            )
        }

        is HotToursListingV2UIEvent.OnClickHotelHotTourItem -> {
            if (ttlTimerJob?.isCompleted == true) {
                _errorEventBus.emit(HotToursListingV2ErrorEvent.TTLTimeIsOver)
                return
            }

            val selectedHotTourData: HotToursV2HotelHotToursItems.HotTourItem =
                when (val hotelHotToursItem = uiEvent.hotelHotToursItem) {
                    is HotToursV2HotelHotToursItems.HotTourItem -> hotelHotToursItem
                }
            val selectedFilters = selectedFiltersState.firstOrNull()
            // The tour item carries the hotel id as text; an id that does not parse as a Long,
            // such as "abc", makes the click do nothing.
            val parsedHotelId = selectedHotTourData.hotelId.toLongOrNull() ?: return

            hotToursListingV2AnalyticsLogger.onApplySelectedHotel(
                uiEvent.hotelItem,
                selectedHotTourData.tourData
            )

            val getAllSelectedParamsDataDeferred = getAllSelectedParamsData(
                scope = viewModelScope,
                hotelId = parsedHotelId,
                selectedDepart = selectedFilters?.selectedDepartCityData,
                hotelSelectedHotTour = selectedHotTourData.tourData,
            )

            _hotelItemSelectedDataBus.emit(
                value = getAllSelectedParamsDataDeferred.await()
            )
        }

        is HotToursListingV2UIEvent.OnNothingFound -> {
            // With no filters value, nothing is logged for the empty result.
            selectedFiltersState.firstOrNull()?.let { selectedFilters ->
                hotToursListingV2AnalyticsLogger.onNothingFoundForSelectedFilters(
                    selectedDepartCityName = selectedFilters.selectedDepartCityData.cityName,
                    selectedDestinationCountriesNames = selectedFilters.selectedDestinationCountriesData.map { it.countryName }
                )
            }
        }

        is HotToursListingV2UIEvent.OnClickUpdateData -> {
            updateAllData()
        }
    }
}
