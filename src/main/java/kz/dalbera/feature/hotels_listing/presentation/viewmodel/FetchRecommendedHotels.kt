/*
 * Builds a recommended-hotels request from the last tour search parameters and a search id, then
 * streams the repository's resources into handleRecommendedHotelsResource, which writes them into
 * the recommended-hotels item state.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.request.RecommendedHotelsRequestDto
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

internal suspend fun HotelsListingViewModel.fetchRecommendedHotels(
    searchParams: TourSearchParamsModel, searchId: String
) {
    // When filterParams is null, both regionsIds and stars are sent as null; the currency is read
    // from the in-memory preference copy and falls back to "kzt".
    hotelsListingRepository.getRecommendedHotels(
        RecommendedHotelsRequestDto(
            adults = searchParams.adultsAmount,
            dateFrom = searchParams.dateFrom,
            dateTo = searchParams.dateTo,
            countryId = searchParams.countryId,
            nightsFrom = searchParams.nightsFrom,
            nightsTo = searchParams.nightsTo,
            departCityId = searchParams.departCityId,
            searchId = searchId,
            regionsIds = searchParams.filterParams?.regions,
            childAges = searchParams.childrenAges,
            stars = searchParams.filterParams?.stars,
            currency = prefsDataStore.getFirstPreferenceOnlyFromRAM(
                preferenceKey = PrefsDataStoreKeys.CURRENCY,
                defaultPreferenceValue = "kzt"
            )
        )
    ).collectLatest {
        // collectLatest cancels an unfinished handler call when a newer resource arrives, and this
        // function suspends until the repository flow completes.
        handleRecommendedHotelsResource(it)
    }
}
