/*
 * Closed set of error states for the hot tours listing: a no-error marker, four fixed object
 * cases, and GeneralError, which carries the exception, API route and a repeat action.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.event

sealed interface HotToursListingV2ErrorEvent {
    data object NoError : HotToursListingV2ErrorEvent

    data object NoAvailableDepartCitiesForInitialSelection : HotToursListingV2ErrorEvent

    data object NoAvailableDestinationCountriesForInitialSelection : HotToursListingV2ErrorEvent

    data object TTLTimeIsOver : HotToursListingV2ErrorEvent

    data class GeneralError(
        val errorException: Exception?,
        val apiRoute: String,
        val actionToRepeat: () -> Unit
    ) : HotToursListingV2ErrorEvent
}
