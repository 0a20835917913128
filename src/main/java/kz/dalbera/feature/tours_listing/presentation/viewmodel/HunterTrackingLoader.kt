/*
 * Wraps getTrackingTourFromStorage as a function from a Boolean flag to the stored
 * HunterTourEntity list, for use as a RepositoryRequest request.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity

internal class HunterTrackingLoader(
    private val repository: HunterRepository,
) : (Boolean) -> List<HunterTourEntity> {

    override fun invoke(p1: Boolean): List<HunterTourEntity> {
        return repository.getTrackingTourFromStorage(p1)
    }
}
