package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull

import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent
import kz.dalbera.hot_tours_listing_v2.presentation.mapper.mapToSelectedModel
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.HotToursListingV2SelectedFiltersState
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.destination.HotToursListingV2SelectedDestinationCountryData

/**
 * Sets initial/default values to selected filters.
 *
 * The result is written to [selectedFiltersState] directly, in one update.
 */
internal suspend fun selectInitialFilters(
    allFiltersData: HotOffersFiltersResponseModel?,
    errorEventBus: MutableSharedFlow<HotToursListingV2ErrorEvent>,
    selectedFiltersState: MutableStateFlow<HotToursListingV2SelectedFiltersState?>,
) {
    // the first departure city is the default one
    val defaultDepartureCityData = allFiltersData?.departureCities?.firstOrNull()
        ?: run {
            // Both failure paths emit an error and return before any write, so
            // selectedFiltersState keeps its old value.
            errorEventBus.emit(
                HotToursListingV2ErrorEvent.NoAvailableDepartCitiesForInitialSelection
            )
            return
        }

    // allFiltersData is non-null from here, because the elvis branch above returned when it was
    // null.
    if (allFiltersData.destinationCountries.isEmpty()) {
        errorEventBus.emit(
            HotToursListingV2ErrorEvent.NoAvailableDestinationCountriesForInitialSelection
        )
        return
    }

    // no error
    errorEventBus.emit(HotToursListingV2ErrorEvent.NoError)

    // get prev state to read current state of the filters
    val previousSelectedFiltersState = selectedFiltersState.firstOrNull()
    // firstOrNull on a StateFlow returns the current value at once, so this does not wait for an
    // emission.
    val prevSelectedDepartCityData = previousSelectedFiltersState?.selectedDepartCityData
    val prevSelectedDestinationCountriesData =
        previousSelectedFiltersState?.selectedDestinationCountriesData

    // check prev city and select it if exist, otherwise go with the default
    val newDepartureCityData = allFiltersData
        .departureCities
        .firstOrNull {
            // With no previous city nothing matches, so the first departure city is used.
            prevSelectedDepartCityData != null && it.cityId == prevSelectedDepartCityData.cityId
        }?.run {
            this.mapToSelectedModel()
        } ?: defaultDepartureCityData.mapToSelectedModel()

    // keep the previously selected countries that are still available
    val updatedSelectedDestinationCountries:
            MutableList<HotToursListingV2SelectedDestinationCountryData> = mutableListOf()

    // previous one was not null, then we can update the list for it
    prevSelectedDestinationCountriesData?.forEach { selectedCountry ->
        allFiltersData.destinationCountries.firstOrNull { countryModel ->
            countryModel.countryId == selectedCountry.countryId
        }?.run {
            // Previously selected countries no longer offered are dropped, and the previous order
            // is kept; a null or empty previous list gives an empty one.
            updatedSelectedDestinationCountries.add(this.mapToSelectedModel())
        }
    }

    // set new values
    do {
        // The loop retries whenever another writer changes the state between the read and
        // compareAndSet. The counter always grows (null gives 1, 4 gives 5), so the new state
        // differs even when the filters match.
        val curSelectedFilterValue = selectedFiltersState.value
    } while (
        selectedFiltersState.compareAndSet(
            expect = curSelectedFilterValue,
            update = HotToursListingV2SelectedFiltersState(
                ((curSelectedFilterValue?.forceUpdateCounter) ?: 0) + 1,
                newDepartureCityData,
                updatedSelectedDestinationCountries
            )
        ).not()
    )
}
