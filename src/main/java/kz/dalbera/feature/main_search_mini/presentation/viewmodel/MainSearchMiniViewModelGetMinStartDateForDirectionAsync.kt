/*
 * Returns the given minimum date unchanged, or, when it is null, dateToolV2's result for the
 * current time string and 2.
 */
package kz.dalbera.feature.main_search_mini.presentation.viewmodel

internal suspend fun MainSearchMiniViewModel.loadMinStartDateForDirection(
    minDateForDirection: String?
): String {
    return minDateForDirection
        ?: dateToolV2.getDateShiftedToProvidedNumberOfDays(
            dateToolV2.getCurrentTime().toString(),
            2
        )
}
