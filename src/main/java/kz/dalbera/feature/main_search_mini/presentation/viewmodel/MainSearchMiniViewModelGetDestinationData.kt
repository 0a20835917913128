/*
 * Looks up a stored destination only when the depart city, country and region ids are all
 * non-null, passing the single region id as a one-item list; otherwise it returns null without a
 * query.
 */
package kz.dalbera.feature.main_search_mini.presentation.viewmodel

import kz.dalbera.presentation.model.destination.DestinationModel

internal suspend fun MainSearchMiniViewModel.loadDestinationData(
    departCityId: Int?,
    dirCountryId: Int?,
    dirRegionId: Int?
): DestinationModel? {

    return if (departCityId != null && dirCountryId != null && dirRegionId != null) {

        searchStartRepository.getDestinationFromDB(
            countryId = dirCountryId,
            departId = departCityId,
            regionIds = listOf(dirRegionId)
        )
    } else {
        return null
    }
}
